/*
 * Holds one video entry whose fields are set once in the constructor and then only read through
 * getters; the one derived value is getTitleShort, which cuts a long title to a fixed length.
 */
package com.eltenia.videobuzzy;

import android.graphics.Bitmap;

//One video entry of a list of videos
public class SimplifiedVideoItem {
	/**
	 * Number of title characters getTitleShort keeps before it appends the ellipsis.
	 */
	final static int theShortTitleSize = 45;
	
	private String   thePageUrl;
	private String   theTitle;
	private String   theDate;
	private String   thePictureUrl;
	private Bitmap thePicture;
	private String   theVideoUrl;
	private int      theVideoId;
		
	public SimplifiedVideoItem(	int aVideoId, String aPageUrl, String aTitle, String aDate, String aPictureUrl, Bitmap aBitmap, String aVideoUrl) { 
		this.theVideoId = aVideoId;
		this.thePageUrl = aPageUrl;  
		this.theTitle = aTitle;  
		this.theDate = aDate;
		this.thePictureUrl = aPictureUrl ;
		this.thePicture  = aBitmap;
		this.theVideoUrl = aVideoUrl;
	}
	
	public int getVideoId() {
		return theVideoId;
	} 

	public String getPageUrl() {
		return thePageUrl;
	} 
	
	public String getTitle() {
		return theTitle;
	} 

	/**
	 * A 50-character title gives its first 45 characters plus "...", 48 characters in all, while a
	 * title of 45 characters or fewer comes back unchanged; a null title throws
	 * NullPointerException at the length check.
	 */
	public String getTitleShort() {
		String myText = theTitle;
		if (theTitle.length() > theShortTitleSize)
			myText = theTitle.substring(0,theShortTitleSize) + "...";
		return myText;
	} 

	public String getDate() {
		return theDate;
	} 
	
	public String getPictureUrl() {
		return thePictureUrl;
	} 
		
	public Bitmap getPicture() {
		return thePicture;
	} 
	
	public String getVideoUrl() {
		return theVideoUrl;
	} 
}
