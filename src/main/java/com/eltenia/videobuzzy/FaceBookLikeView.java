package com.eltenia.videobuzzy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * WebView that shows a like button built from a page URL plus query options.
 */
@SuppressLint("SetJavaScriptEnabled")
public class FaceBookLikeView extends WebView {
	
	static final String LIKEURL = "http://www.facebook.com/plugins/like.php?href=";
	
	public enum LAYOUT {
		STANDARD("standard"),
		BUTTON_COUNT("button_count"),
		BOX_COUNT("box_count");

		private final String theValue;
		
		private LAYOUT(String aValue){
			this.theValue = aValue;
		}
		
		public String getValue() {
			return theValue;
		}
	}
	
	String theURL;
	boolean isSendActivated;
	LAYOUT theLayout;
	boolean isShowFacesActivated;
	
	public FaceBookLikeView(Context context) {
		super(context);
		init();
	}

	public FaceBookLikeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FaceBookLikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		theURL = "";
		isSendActivated = false;
		theLayout = LAYOUT.STANDARD;
		isShowFacesActivated = false;
		
		setWebViewClient(new LikeWebviewClient());
		WebSettings myWebSettings = this.getSettings();
		// The plugin page needs JavaScript and popups for its login flow.
		myWebSettings.setJavaScriptEnabled(true);
		myWebSettings.setAppCacheEnabled(true);
		myWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		myWebSettings.setLoadWithOverviewMode(true);
	}
	
	public void setURL(String anURL){
		theURL = anURL;
	}
	
	public void setSendBox(boolean aSwitch) {
		isSendActivated = aSwitch;
	}

	public void setLayout(LAYOUT aLayout) {
		theLayout = aLayout;
	}

	public void setShowFaces(boolean aSwitch) {
		isShowFacesActivated = aSwitch;
	}
	
	public void load(){
		loadUrl(buildURL());
	}
	
	private String buildURL(){
		// The page URL is encoded, so any & or ? in it stays inside the href parameter.
		String myURL = LIKEURL + Uri.encode(theURL);
		myURL += "&send=";
		myURL += isSendActivated ? "true" : "false";
		myURL += "&layout=";
		myURL += theLayout.getValue();
		myURL += "&show_faces=";
		myURL += isShowFacesActivated ? "true" : "false";
		myURL += "&action=like";
		return myURL;
	}

	private class LikeWebviewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {

			// These pages appear after login or when a popup closes; loading the button URL again
			// brings the like button back.
			if (url.startsWith("http://www.facebook.com/connect/connect_to_external_page_widget_loggedin.php") ||
					url.startsWith("http://m.facebook.com/a/profile.php") || 
					url.startsWith("http://www.facebook.com/plugins/close_popup.php")
			) {

				/*
		          	Acquire the updated URL for the FB Like button -- if you didn't do this, 
		          	the user would get logged into Facebook, but the webview would still contain the login
		          	screen.
				 */
				String redirectUrl = buildURL();

					
				/*
		              Set layout parameters for the webview 
				 */
				// The layout params are copied so the view keeps its size when the button is
				// loaded again.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						view.getLayoutParams());

				view.setLayoutParams(layoutParams);

				view.clearView();   
				view.loadUrl(redirectUrl);
				view.requestLayout();
				// Hidden while the button reloads; shown again once that page has finished.
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
				super.onPageFinished(view, url);
			}
		}
	}
	
}
