/*
 * Base type for sources that return the list of categories.
 */
package com.eltenia.videobuzzy;

import java.util.List;

public abstract class CategoryLoader {

	public abstract List<VBCategory> load();
}
