/*
 * Video entry that adds to SimplifiedVideoItem a thumbnail URL and bitmap, an HTML text body and a
 * favourite flag; the constructor hands the shared fields to the parent, and only the flag changes
 * after construction, through setFavorite.
 */
package com.eltenia.videobuzzy;

import android.graphics.Bitmap;

//One video entry with its thumbnail, its HTML text and whether it is a favourite
public class VideoItem extends SimplifiedVideoItem {
	
	private String   theThumbUrl;
	private Bitmap   theThumb;
	private String   theText;
	private boolean  isFavorite;
	
	public VideoItem(int aVideoId, String aPageUrl, String aTitle, String aDate, String aThumbUrl, Bitmap aThumb, String aPictureUrl, Bitmap aPicture, String aVideoUrl, String aText) {
		super(aVideoId, aPageUrl, aTitle, aDate, aPictureUrl, aPicture, aVideoUrl);
		this.theThumbUrl = aThumbUrl;
		this.theThumb = aThumb;
		this.theText = aText;
		// Every item starts as not a favourite.
		this.isFavorite = false;
	}
	
	public String getText() {
		return theText;
	}
	
	public boolean isFavorite() {
		return isFavorite;
	}
	
	public void setFavorite(boolean aSwitch) {
		isFavorite = aSwitch;
	}
}
