/*
 * Shows a single video in detail. onCreate reads the int extra anId from the starting intent and
 * starts AsyncLoadItem, which fetches the VideoItem off the UI thread and passes it to loadData.
 * loadData fills the title, date, HTML text and thumbnail, makes the thumbnail open a video
 * player, and points the Facebook like and Twitter buttons at the item's page URL. Analytics
 * tracking starts and stops with the activity's visible lifetime. FBShareButtonClicked reads
 * theVideoItem, which is set only once the task has finished.
 */
package com.eltenia.videobuzzy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class ItemViewActivity extends Activity {
	
	private VideoItem theVideoItem;
	private int theId;

	
	private static String theYouTubeString = "?v=";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemviewactivity);
		
		Bundle myBundle = getIntent().getExtras();

		// Bundle.getInt yields 0 when the extra is absent.
		theId = myBundle.getInt("anId");
		
		new AsyncLoadItem(theId).execute();
	}
	
	@Override
	public void onStart() {
	  super.onStart();
	  EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
	  super.onStop();
	  EasyTracker.getInstance().activityStop(this); 
	}
	
	private void loadData(){
		TextView myTitle = (TextView) findViewById(R.id.itemviewtitle);
		myTitle.setText(theVideoItem.getTitle());
		
		TextView myDate = (TextView) findViewById(R.id.itemviewdate);
		myDate.setText(theVideoItem.getDate());
		
		WebView myWebView = (WebView) findViewById(R.id.itemwebView);

		WebSettings myWebSettings = myWebView.getSettings();
		myWebSettings.setDefaultFontSize(15);
		// An initial scale of 0 leaves the zoom to the WebView's default.
		myWebView.setInitialScale(0);
		myWebSettings.setUseWideViewPort(false);
		
		myWebView.loadData(theVideoItem.getText(), "text/html", null);
		
		ImageView myPlayImage = (ImageView) findViewById(R.id.itemviewplay);
		// setAlpha takes 0 to 255 here, so 200 leaves the play icon slightly see-through.
		myPlayImage.setAlpha(200);
		
		Bitmap myBmp = theVideoItem.getPicture();
		ImageView myImageView = (ImageView) findViewById(R.id.itemviewthumbnail);
		if (myBmp != null){
			myImageView.setImageBitmap(theVideoItem.getPicture());
		}
		
		myImageView.setClickable(true);
		myImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String myVideoUrl = theVideoItem.getVideoUrl();
				Intent i = null;
				
				if (myVideoUrl.contains("www.youtube.com") && myVideoUrl.contains(theYouTubeString)){
					int myPos = myVideoUrl.lastIndexOf(theYouTubeString);
					// The id runs from "?v=" to the next parameter, if any.
					i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + myVideoUrl.substring(myPos + theYouTubeString.length()).split("&")[0]));
				}else{
					i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setDataAndType(Uri.parse(myVideoUrl), "video/*");
				}
				startActivity(i);
			}
		});
		
		FaceBookLikeView myFBLikeView = (FaceBookLikeView)findViewById(R.id.itemviewFBbutton);
		myFBLikeView.setURL(theVideoItem.getPageUrl());
		myFBLikeView.setLayout(FaceBookLikeView.LAYOUT.BUTTON_COUNT);
		myFBLikeView.load();
		
		
		TwitterButtonView myTwitterView = (TwitterButtonView)findViewById(R.id.itemviewTwitterbutton);
		myTwitterView.setURL(theVideoItem.getPageUrl());
		myTwitterView.load();
	}
	
	public void FBShareButtonClicked(View aView) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Title in email subject for chosen emails
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, theVideoItem.getTitle());

        // The shared text is the page URL
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, theVideoItem.getPageUrl());

        // Opens an Activity which allows the user to choose via various methods
        this.startActivity(Intent.createChooser(shareIntent, this.getString(R.string.ShareTitle)));
    }
	
	class AsyncLoadItem extends AsyncTask<Void, Void, VideoItem> {
		
		/**
		 * Shadows the activity's theId, so the task uses only the id it was given.
		 */
		private int theId;

		public AsyncLoadItem(int anId) {
			theId = anId;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected VideoItem doInBackground(Void... aParams) {
			XmlVideoItemLoader myLoader = new XmlVideoItemLoader();
			return myLoader.load(theId);
		}

		@Override
		protected void onPostExecute(VideoItem aVideoItem) {
			// Runs on the UI thread, which lets loadData touch the views directly.
			theVideoItem = aVideoItem;
			loadData();
		}
		
	}
}
