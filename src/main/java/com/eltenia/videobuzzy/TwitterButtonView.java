package com.eltenia.videobuzzy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Webview to host Twitter's tweet button
 */
@SuppressLint("SetJavaScriptEnabled")
public class TwitterButtonView extends WebView {
	
	/**
	 * The tweet button page is loaded from this URL, with its options passed as query parameters
	 * by buildURL.
	 */
	static final String TWEETURL = 
			"https://platform.twitter.com/widgets/tweet_button.html";

	/**
	 * Starts as an empty string in init, so a button loaded before setURL or setText still builds
	 * a complete URL.
	 */
	String theURL;
	String theText;
	
	public TwitterButtonView(Context context) {
		super(context);
		init();
	}
	
	public TwitterButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public TwitterButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * All three constructors call this, so the settings apply however the view is inflated or
	 * created. JavaScript must be enabled, because the tweet button page runs as a script widget.
	 */
	private void init() {
		theURL = "";
		theText = "";
		setWebViewClient(new TweetWebviewClient());
		
		WebSettings myWebSettings = getSettings();
		myWebSettings.setJavaScriptEnabled(true);		
		myWebSettings.setAppCacheEnabled(true);
		myWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		
		// Lets the widget open its tweet window from script.
		myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		myWebSettings.setLoadWithOverviewMode(true);
	}
	
	/**
	 * Takes effect only at the next load(); a button already on screen keeps its old URL.
	 */
	public void setURL(String anURL) {
		theURL = anURL;
	}

	public void setText(String aText) {
		theText = aText;
	}
	
	//will first display the button. 
	//Once a page whose URL contains 'complete' has finished loading, 'onPageFinished'
	//reloads the button page to display it again
	public void load() {
		// Call after setURL and setText; the query string is built from whatever they hold at this
		// moment.
		loadUrl(buildURL());
	}
	
	private String buildURL() {
		// The values are encoded, so spaces or '&' in them stay inside their parameters.
		return TWEETURL + "?url=" + Uri.encode(theURL) + "&count=horizontal" + "&text=" + Uri.encode(theText) + "&via=videobuzzy&hashtags=android";
	}
	
	/**
	 * Restores the button once the tweet flow ends, so the view does not stay on the page that
	 * confirms the tweet was sent.
	 */
	private class TweetWebviewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			
			// Any page URL containing "complete" triggers the reload, so that substring must not
			// occur in the button page's own URL, or it would reload endlessly.
			if (url.contains("complete")) {
				String redirectUrl = buildURL();
				// Clears the old page first so its content is not shown while the button reloads.
				view.clearView();
				view.loadUrl(redirectUrl);
			}
			else {
				super.onPageFinished(view, url); 
			}
		}
	}
}
