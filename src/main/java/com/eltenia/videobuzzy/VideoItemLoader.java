package com.eltenia.videobuzzy;

/**
 * Each subclass loads one video item by its id from its own source.
 */
public abstract class VideoItemLoader {

	/**
	 * Each subclass decides what a missing or failed item gives.
	 */
	public abstract VideoItem load(int anItemId);
}
