/*
 * Binds an array of VideoItem objects to list rows built from the same layout as the detail
 * activity, and reuses rows through a ViewHolder kept as the view tag. Each bind sets the title,
 * date, HTML body and thumbnail, wires the favorite star and the thumbnail click, and reloads the
 * Facebook like and Twitter buttons for the item's page. Toggling the star starts AsyncFavChange,
 * which sends the add or remove request in the background and then either records the new flag on
 * the item or sets the star back. setVideoList swaps the array without notifying the list, so
 * callers must call notifyDataSetChanged themselves.
 */
package com.eltenia.videobuzzy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdView;

public class ItemViewAdapter extends BaseAdapter implements Filterable {

	private LayoutInflater theInflater;
	private Context theContext;
	/**
	 * Backing array; getCount, getItem, getView and the click handlers all index into it by
	 * position.
	 */
	private VideoItem[] theVideoList;
	private static String theYouTubeString = "?v=";
	private AdvertisementManager theAdManager;
	
	static class ViewHolder { 
		TextView theTitle;
		CheckBox isFav;
		TextView theDate; 
		WebView theWebView; 
		ImageView theImage;
		FaceBookLikeView theFBLikeView;
		TwitterButtonView theTwitterView;
		AdView theBanner;
    }

	@Override
	public Filter getFilter() {
		return null;
	}
	
	public ItemViewAdapter(Context aContext, VideoItem[] aVideoList){
		theInflater = LayoutInflater.from(aContext);
		theContext = aContext;
		theVideoList = aVideoList;
		theAdManager = AdvertisementManager.getInstance();
	}
	
	@Override
	public int getCount(){
		return theVideoList.length;
	}
	
	@Override
	public Object getItem(int aPosition){
		return theVideoList[aPosition];
	}
	
	@Override
	public long getItemId(int aPosition){
		// Every row reports id 0, so positions, not ids, tell items apart here.
		return 0;
	}
	
	protected void setVideoList(VideoItem[] aVideoList){
		theVideoList = aVideoList;
	}
	
	
	@Override
	public View getView(final int aPosition, View aConvertView, ViewGroup aParent){
		ViewHolder myHolder;
		// A new row is inflated and its child views looked up once; a recycled row brings back its
		// holder through getTag.
		if (aConvertView == null){
			aConvertView = theInflater.inflate(R.layout.itemviewactivity, null);
			myHolder = new ViewHolder();
			myHolder.theTitle = (TextView) aConvertView.findViewById(R.id.itemviewtitle);
			myHolder.isFav = (CheckBox) aConvertView.findViewById(R.id.ItemViewStars);
			myHolder.theDate = (TextView) aConvertView.findViewById(R.id.itemviewdate);
			myHolder.theWebView = (WebView) aConvertView.findViewById(R.id.itemwebView);
			myHolder.theImage = (ImageView) aConvertView.findViewById(R.id.itemviewthumbnail);
			
			myHolder.theFBLikeView = (FaceBookLikeView)aConvertView.findViewById(R.id.itemviewFBbutton);
			myHolder.theTwitterView = (TwitterButtonView)aConvertView.findViewById(R.id.itemviewTwitterbutton);
			
			aConvertView.setTag(myHolder);			
		} else{
			myHolder = (ViewHolder)aConvertView.getTag();
		}
		
		VideoItem myVideo = theVideoList[aPosition];
		myHolder.theTitle.setText(myVideo.getTitle());
		// detach the listener of a recycled view so setting the state does not change another item
		myHolder.isFav.setOnCheckedChangeListener(null);
		myHolder.isFav.setChecked(myVideo.isFavorite());
		myHolder.isFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// aPosition is captured per bind, so the task updates the item this view currently
				// shows; a star set back to the stored flag after a failure sends nothing.
				if (isChecked != theVideoList[aPosition].isFavorite())
					new AsyncFavChange(theContext, buttonView, aPosition).execute();
			  }
		});
			
		myHolder.theDate.setText(myVideo.getDate());
		// Blanks a recycled WebView so the previous item's text does not stay visible while the
		// new HTML loads.
		myHolder.theWebView.clearView();
		
		WebSettings myWebSettings = myHolder.theWebView.getSettings();
		myWebSettings.setDefaultFontSize(15);
		myHolder.theWebView.setInitialScale(0);
		myWebSettings.setUseWideViewPort(false);
		myHolder.theWebView.loadData(myVideo.getText(), "text/html", null);
		
		// The play icon is not kept in the holder, so it is looked up on every bind.
		ImageView myPlayImage = (ImageView) aConvertView.findViewById(R.id.itemviewplay);
		myPlayImage.setAlpha(200); 
		
		
		Bitmap myBmp = myVideo.getPicture();
		if (myBmp != null){
			myHolder.theImage.setImageBitmap(myVideo.getPicture());
		}else{
			// Clearing the image keeps a recycled row from showing the previous item's thumbnail
			// when this item has none.
			myHolder.theImage.setImageDrawable(null);
		}
		myHolder.theImage.setClickable(true);
		myHolder.theImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The array is read at click time, so after setVideoList a click opens whichever
				// item is then at this position.
				String myVideoUrl = theVideoList[aPosition].getVideoUrl();
				Intent i = null;
				
				if (myVideoUrl.contains("www.youtube.com") && myVideoUrl.contains(theYouTubeString)){
					int myPos = myVideoUrl.lastIndexOf(theYouTubeString);
					// The id runs from "?v=" to the next parameter, if any.
					i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + myVideoUrl.substring(myPos + theYouTubeString.length()).split("&")[0]));
				}else{
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setDataAndType(Uri.parse(myVideoUrl), "video/*");
				}
				theContext.startActivity(i);
			}
		}); 
		
		myHolder.theFBLikeView.setURL(myVideo.getPageUrl());
		myHolder.theFBLikeView.setLayout(FaceBookLikeView.LAYOUT.BUTTON_COUNT);
		myHolder.theFBLikeView.load();
		
		myHolder.theTwitterView.setURL(myVideo.getPageUrl());
		myHolder.theTwitterView.setText(myVideo.getTitle());
		myHolder.theTwitterView.load();

		return aConvertView;
	}
	
	class AsyncFavChange extends AsyncTask<Void, Void, Integer> {
		
		CompoundButton theButton;
		Context theContext;
		VideoItem theVideo;
		
		public AsyncFavChange(Context aContext, CompoundButton aButton, int aPosition) {
			theContext = aContext;
			theButton = aButton;
			// The item is captured now, so the result is applied to this item even if the row is
			// rebound to another before the task ends.
			theVideo = theVideoList[aPosition]; 
		}
	
		@Override
		protected void onPreExecute() {
			// The star is made unclickable while the request runs, so taps on it start no second
			// request until the result is back.
			theButton.setClickable(false);
		}
	
		@Override
		protected Integer doInBackground(Void... aParams) {
			// The star's state picks the request: checked adds the favorite, unchecked removes it.
			if (theButton.isChecked() == true){
				return new XmlFavoriteLoader().addFav(theVideo.getVideoId());
			} else {
				return new XmlFavoriteLoader().delFav(theVideo.getVideoId());
			}
		}
	
		@Override
		protected void onPostExecute(Integer aResult) {
			theButton.setClickable(true);
			// 0 means success; on failure the checkbox is set back to the item's favorite flag.
			if (aResult == 0){
				// The item's flag is changed only after a successful result, so it reflects the
				// last change the request accepted.
				theVideo.setFavorite(theButton.isChecked());
				if(theButton.isChecked()){
					Toast myToast = Toast.makeText(theContext, theContext.getString(R.string.FavAdded), Toast.LENGTH_LONG);
					myToast.setGravity(Gravity.TOP, 0, 40);
					myToast.show();
				}else{
					Toast myToast = Toast.makeText(theContext, theContext.getString(R.string.FavRemoved), Toast.LENGTH_LONG);
					myToast.setGravity(Gravity.TOP, 0, 40);
					myToast.show();
				}
			}else{
				// The item's flag was left unchanged, so this puts the star back to the last state
				// recorded on the item.
				theButton.setChecked(theVideo.isFavorite());
				Toast.makeText(theContext, theContext.getString(R.string.FavProblem), Toast.LENGTH_LONG).show();
			}
		}
	}

}
