/*
 * Checks paging in the VideoListManager singleton. load fetches the next page of the current
 * category and returns how many items it added. loadUntil and reset start again from the first
 * page.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VideoListManagerTest extends AppTestBase {

	@Test
	public void loadAddsTheNextPageOfTheCategoryUntilTheEnd() {
		VideoListManager myManager = VideoListManager.getInstance();
		myManager.setCategory(new VBCategory("Sport", "sport"));
		// For Sport the pages hold 10 and then 2 items, and the third load finds none. After it
		// the current page is 2, and the list keeps all 12 in order, from 6500 at index 0 to 6477
		// at index 11.
		assertEquals(10, myManager.load());
		assertEquals(2, myManager.load());
		assertEquals(0, myManager.load());
		assertEquals(2, myManager.getCurrentPage());
		assertEquals(12, myManager.getVideoList().length);
		assertEquals(6500, myManager.getVideoList()[0].getVideoId());
		assertEquals(6477, myManager.getVideoList()[11].getVideoId());
	}

	@Test
	public void loadUntilAndResetStartAgainFromTheFirstPage() {
		VideoListManager myManager = VideoListManager.getInstance();
		myManager.load();
		myManager.load();
		// The two loads before it do not change the result: loadUntil(1) leaves the first page's
		// ten items, ending with 6491 at index 9.
		assertEquals(10, myManager.loadUntil(1));
		assertEquals(1, myManager.getCurrentPage());
		assertEquals(6491, myManager.getVideoList()[9].getVideoId());
		assertEquals(26, myManager.loadUntil(3));
		myManager.reset();
		assertEquals(0, myManager.getVideoList().length);
		assertEquals(0, myManager.getCurrentPage());
		assertEquals(10, myManager.load());
		assertEquals(6500, myManager.getVideoList()[0].getVideoId());
	}
}
