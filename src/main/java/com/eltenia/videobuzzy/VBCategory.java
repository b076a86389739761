/*
 * Pairs two strings, a name and a category value, set by the constructor and read through two
 * getters.
 */
package com.eltenia.videobuzzy;

public class VBCategory {
	String theName;
	String theCategory;

	public VBCategory(String theName, String theCategory) {
		super();
		this.theName = theName;
		this.theCategory = theCategory;
	}

	public String getTheName() {
		return theName;
	}

	public String getTheCategory() {
		return theCategory;
	}
	
}
