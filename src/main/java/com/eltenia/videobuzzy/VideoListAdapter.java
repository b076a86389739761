/*
 * Backs a list view with an array of video items, inflating R.layout.listitem for each row and
 * filling in the short title, the date and the picture. setVideoList only swaps the array
 * reference without notifying the list, so the caller must refresh it; getCount reads the array's
 * length, so the array must not be null.
 */
package com.eltenia.videobuzzy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of R.layout.listitem a video: its picture, short title and date.
 */
public class VideoListAdapter extends BaseAdapter {

	private LayoutInflater theInflater;
	private VideoItem[] theVideoList;

	public VideoListAdapter(Context aContext, VideoItem[] aVideoList) {
		theInflater = LayoutInflater.from(aContext);
		theVideoList = aVideoList;
	}

	public void setVideoList(VideoItem[] aVideoList) {
		theVideoList = aVideoList;
	}

	@Override
	public int getCount() {
		return theVideoList.length;
	}

	@Override
	public Object getItem(int aPosition) {
		return theVideoList[aPosition];
	}

	@Override
	public long getItemId(int aPosition) {
		// The position doubles as the id, so ids change when the array is swapped.
		return aPosition;
	}

	@Override
	public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
		if (aConvertView == null) {
			aConvertView = theInflater.inflate(R.layout.listitem, aParent, false);
		}
		VideoItem myVideo = theVideoList[aPosition];
		((TextView) aConvertView.findViewById(R.id.lineItemTitle)).setText(myVideo.getTitleShort());
		((TextView) aConvertView.findViewById(R.id.lineItemdate)).setText(myVideo.getDate());
		Bitmap myBmp = myVideo.getPicture();
		ImageView myThumb = (ImageView) aConvertView.findViewById(R.id.lineItemThumb);
		if (myBmp != null) {
			myThumb.setImageBitmap(myBmp);
		} else {
			// Clearing the image keeps a recycled row from showing the picture of the item it
			// showed before.
			myThumb.setImageDrawable(null);
		}
		return aConvertView;
	}
}
