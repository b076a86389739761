/*
 * Checks when the Facebook like button and the Twitter tweet button, both web views, load their
 * button page again. finish loads about:blank and then reports a finished page to the view's
 * WebViewClient. The last loaded URL then shows whether the client reloaded the button (its URL)
 * or not (about:blank).
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebButtonViewsTest extends AppTestBase {

	/** Finishes loading aPage in aView, and returns what the view then has loaded last. */
	static String finish(WebView aView, String aPage) {
		aView.loadUrl("about:blank");
		shadowOf(aView).getWebViewClient().onPageFinished(aView, aPage);
		return shadowOf(aView).getLastLoadedUrl();
	}

	@Test
	public void theLikeButtonReloadsAfterALoginOrAClosedPopupOnly() {
		View myPage = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.itemviewactivity, null);
		FaceBookLikeView myView = myPage.findViewById(R.id.itemviewFBbutton);
		myView.setURL("http://www.clipsite.example/video-1.html");
		myView.load();
		String myButton = shadowOf(myView).getLastLoadedUrl();
		// The page URL is percent-encoded and appended to LIKEURL, followed by fixed send, layout,
		// show_faces and action parameters.
		assertEquals(FaceBookLikeView.LIKEURL + "http%3A%2F%2Fwww.clipsite.example%2Fvideo-1.html&send=false&layout=standard&show_faces=false&action=like", myButton);
		// A finished like.php page triggers no reload. The login widget, profile and close_popup
		// pages below each bring the button back.
		assertEquals("about:blank", finish(myView, "http://www.facebook.com/plugins/like.php?href=x"));
		assertEquals(myButton, finish(myView, "http://www.facebook.com/connect/connect_to_external_page_widget_loggedin.php?a"));
		assertEquals(myButton, finish(myView, "http://m.facebook.com/a/profile.php?b"));
		assertEquals(myButton, finish(myView, "http://www.facebook.com/plugins/close_popup.php#c"));
		// At this point the view is invisible. Finishing the button's own URL makes it visible
		// again.
		assertEquals(View.INVISIBLE, myView.getVisibility());
		finish(myView, myButton);
		assertEquals(View.VISIBLE, myView.getVisibility());
	}

	@Test
	public void theTweetButtonReloadsAfterACompletePageOnly() {
		TwitterButtonView myView = new TwitterButtonView(RuntimeEnvironment.getApplication());
		myView.setURL("http://www.clipsite.example/video-1.html");
		myView.load();
		String myButton = shadowOf(myView).getLastLoadedUrl();
		// The tweet URL carries the encoded page URL, an empty text, and fixed count, via and
		// hashtags parameters.
		assertEquals(TwitterButtonView.TWEETURL + "?url=http%3A%2F%2Fwww.clipsite.example%2Fvideo-1.html&count=horizontal&text=&via=videobuzzy&hashtags=android", myButton);
		// Unlike the like view, finishing the button's own URL does not reload it. Only the tweet
		// complete page does.
		assertEquals("about:blank", finish(myView, myButton));
		assertEquals(myButton, finish(myView, "https://twitter.com/intent/tweet/complete?x"));
	}
}
