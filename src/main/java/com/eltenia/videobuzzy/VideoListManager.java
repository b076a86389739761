package com.eltenia.videobuzzy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton holding the videos of the current category loaded so far, page after page.
 */
public class VideoListManager {

	private static VideoListManager theInstance = null;
	private VideoListLoader theLoader = new XmlVideoListLoader();
	/**
	 * The empty category until setCategory is called.
	 */
	private VBCategory theCategory = new VBCategory("", "");
	private List<VideoItem> theVideoList = new ArrayList<VideoItem>();
	private int theCurrentPage = 0;

	public static synchronized VideoListManager getInstance() {
		if (theInstance == null) {
			theInstance = new VideoListManager();
		}
		return theInstance;
	}

	/**
	 * Changing the category keeps the loaded items; reset or loadUntil starts over.
	 */
	public synchronized void setCategory(VBCategory aCategory) {
		theCategory = aCategory;
	}

	public synchronized VBCategory getCategory() {
		return theCategory;
	}

	/**
	 * A copy, so callers can keep it while later pages are added.
	 */
	public synchronized VideoItem[] getVideoList() {
		return theVideoList.toArray(new VideoItem[theVideoList.size()]);
	}

	/**
	 * Loads the next page of the current category; returns how many items it added, 0 at the end
	 * or on failure.
	 */
	public synchronized int load() {
		VideoItem[] myPage = theLoader.loadPage(theCurrentPage, theCategory);
		// A null or empty page leaves the counter alone, so the next call asks for the same page
		// again.
		if (myPage == null || myPage.length == 0) {
			return 0;
		}
		theVideoList.addAll(Arrays.asList(myPage));
		// Advanced only when a page arrived.
		theCurrentPage++;
		return myPage.length;
	}

	/**
	 * Starts again and loads the pages 0 to aPageCount-1; returns how many items are loaded.
	 */
	public synchronized int loadUntil(int aPageCount) {
		reset();
		// Keeps calling after the end; each extra call asks the loader for the same page again.
		for (int i = 0; i < aPageCount; i++) {
			load();
		}
		return theVideoList.size();
	}

	public synchronized void reset() {
		theVideoList.clear();
		theCurrentPage = 0;
	}

	public synchronized int getCurrentPage() {
		return theCurrentPage;
	}
}
