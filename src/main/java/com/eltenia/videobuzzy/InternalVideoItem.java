/*
 * Holds one video's id, title, date, picture URL and video URL, set only by the constructor and
 * read through getters, with no setters to change them later.
 */
package com.eltenia.videobuzzy;

class InternalVideoItem {

	//private fields
	private int theVideoId;
	private String theTitle;
	private String theDate;
	private String thePictureUrl;
	private String theVideoUrl;
	
	// Getters
	public int getTheVideoId() {
		return theVideoId;
	}
		
	public String getTheTitle() {
		return theTitle;
	}

	public String getTheDate() {
		return theDate;
	}

	public String getThePictureUrl() {
		return thePictureUrl;
	}
	
	public String getTheVideoUrl() {
		return theVideoUrl;
	}
	
	// constructor
	public InternalVideoItem(int aVideoId, String aTitle, String aDate, String aPictureUrl, String aVideoUrl){
		theVideoId = aVideoId;
		theTitle = aTitle;
		theDate = aDate;
		thePictureUrl = aPictureUrl;
		theVideoUrl = aVideoUrl;
	}
}
