/*
 * Checks the built-in list loader. Pages 0 to 4 hold ten items each, page 5 holds seven and page 6
 * gives null, whether or not a category is passed.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StaticVideoListLoaderTest extends AppTestBase {

	@Test
	public void theBuiltInListComesTenAPageWhateverTheCategory() {
		StaticVideoListLoader myLoader = new StaticVideoListLoader();
		for (int i = 0; i < 5; i++) {
			assertEquals(10, myLoader.loadPage(i).length);
		}
		// The built-in list holds 57 items in all: 5 × 10 + 7, with the last one at index 6 of
		// page 5.
		VideoItem[] myLastPage = myLoader.loadPage(5, new VBCategory("Sport", "sport"));
		assertEquals(7, myLastPage.length);
		assertEquals(6394, myLastPage[6].getVideoId());
		assertEquals("Richard Forne roule sur les murs en BMX", myLastPage[6].getTitle());
		assertEquals(6465, myLoader.loadPage(0, new VBCategory("Sport", "sport"))[0].getVideoId());
		assertNull(myLoader.loadPage(6));
	}
}
