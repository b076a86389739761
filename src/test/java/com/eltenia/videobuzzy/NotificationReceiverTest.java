/*
 * Drives the app's push handling and item launcher under Robolectric. push broadcasts a NEW_VIDEO
 * intent with a JSON payload in the com.parse.Data extra, then calls idle() before the test looks
 * at anything. notificationCount and getNotification then read what reached the shadow
 * NotificationManager. The last test calls the launcher directly with an item id. Every expected
 * title, date and URL is the item the web service returns for id 6499.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationReceiverTest extends AppTestBase {

	static Context theContext() {
		return RuntimeEnvironment.getApplication();
	}

	static void push(String aPayload) {
		theContext().sendBroadcast(new Intent("com.eltenia.videobuzzy.NEW_VIDEO").putExtra("com.parse.Data", aPayload));
		idle();
	}

	static int notificationCount() {
		return shadowOf((NotificationManager) theContext().getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void aPushPostsOneNotificationThatOpensTheItem() {
		// Two pushes leave one notification, so the second replaces the first under the same id,
		// 100, which is read back below. Its content intent carries 6499, the id of the later
		// push.
		push("{\"id\": 6497}");
		push("{\"id\": 6499}");
		assertEquals(1, notificationCount());
		Notification myNotification = shadowOf((NotificationManager) theContext().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
		assertEquals("VideoBuzzy", myNotification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Deux chats s'amusent avec un bol de croquettes", myNotification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Deux chats s'amusent avec un bol de croquettes", myNotification.tickerText.toString());
		// getSavedIntent recovers the Intent the PendingIntent was built from, so the test can
		// check its target class and its anId extra.
		Intent myOpen = shadowOf(myNotification.contentIntent).getSavedIntent();
		assertEquals(VideoBuzzyActivity.class.getName(), myOpen.getComponent().getClassName());
		assertEquals(6499, myOpen.getIntExtra("anId", 0));
	}

	@Test
	public void aPayloadThatIsNotJsonOrAnItemThatFailsToLoadPostsNothing() throws Exception {
		// Neither a payload that is not JSON nor a valid id pushed after unreachable() may leave a
		// notification.
		push("pas du json");
		unreachable();
		push("{\"id\": 6497}");
		assertEquals(0, notificationCount());
	}

	@Test
	public void theLauncherGivenAnIdOpensThatItem() throws Exception {
		// Given an anId extra, the launcher ends on ItemViewActivity for that item. Its title,
		// date, web text, picture, play intent and share intent are all checked.
		ItemViewActivity myItem = (ItemViewActivity) launch(new Intent().putExtra("anId", 6499));
		assertEquals("Deux chats s'amusent avec un bol de croquettes", ItemViewFlowActivityTest.shownTitle(myItem));
		assertEquals("2013-01-25", ((android.widget.TextView) myItem.findViewById(R.id.itemviewdate)).getText().toString());
		// The web view's data must equal the text XmlVideoItemLoader reads for the same id, so
		// both paths must parse the same response alike.
		assertEquals(new XmlVideoItemLoader().load(6499).getText(),
				shadowOf((android.webkit.WebView) myItem.findViewById(R.id.itemwebView)).getLastLoadData().data);
		ImageView myPicture = myItem.findViewById(R.id.itemviewthumbnail);
		assertNotNull(myPicture.getDrawable());
		myPicture.performClick();
		Intent myPlay = shadowOf(myItem).getNextStartedActivity();
		assertEquals("video/*", myPlay.getType());
		assertEquals(Uri.parse("http://videos.clipsite.example/chats-croquettes.mp4"), myPlay.getData());
		Intent myShare = ItemViewFlowActivityTest.share(myItem);
		assertEquals("Deux chats s'amusent avec un bol de croquettes", myShare.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.clipsite.example/video-6499.html", myShare.getStringExtra(Intent.EXTRA_TEXT));
	}
}
