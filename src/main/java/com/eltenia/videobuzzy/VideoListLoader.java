package com.eltenia.videobuzzy;

/**
 * Each subclass supplies pages of video items, the first page being 0.
 */
public abstract class VideoListLoader {

	public abstract VideoItem[] loadPage(int aPage);

	/**
	 * VideoListManager calls only this form, with its current category.
	 */
	public abstract VideoItem[] loadPage(int aPage, VBCategory aCategory);
}
