/*
 * Drives the item flow from the main page with the service's sample data: opening a row, swiping
 * between items, loading the next page when the swipe nears the end, restoring after the list was
 * cleared, showing, playing and sharing an item, toggling favourites, and the interstitial count.
 * Helpers open a row through the list, read the shown title, fetch items from VideoListManager and
 * press the share button.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ItemViewFlowActivityTest extends AppTestBase {

	/**
	 * List positions run one ahead of the loaded items, so row 1 opens item 0 and row 8 opens item
	 * 7; follow then starts the activity the click asked for.
	 */
	static ItemViewFlowActivity openRow(MainPageActivity aMain, int aRow) throws Exception {
		aMain.getListView().performItemClick(null, aRow, 0);
		return follow(aMain);
	}

	static String shownTitle(Activity anActivity) {
		return ((TextView) anActivity.findViewById(R.id.itemviewtitle)).getText().toString();
	}

	static VideoItem item(int anIndex) {
		return VideoListManager.getInstance().getVideoList()[anIndex];
	}

	/** Clicks the share button of the shown item, and returns what it shares. */
	static Intent share(Activity anActivity) {
		// The share button is taken to be the last child of the view holding the title.
		ViewGroup myPage = (ViewGroup) anActivity.findViewById(R.id.itemviewtitle).getParent();
		myPage.getChildAt(myPage.getChildCount() - 1).performClick();
		Intent myChooser = shadowOf(anActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, myChooser.getAction());
		// The chooser wraps the actual share intent, which is what callers check.
		return myChooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void theFlowOpensOnTheRowSwipesLoadsMoreClosesAndRestores() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		ViewGroup myMenu = myMain.findViewById(R.id.categorylinear);
		// Switching to Animaux and back to Sport makes Sport the category set by a button, which
		// the flow's top bar then shows.
		myMenu.getChildAt(2).performClick();
		idle();
		myMenu.getChildAt(0).performClick();
		idle();
		ItemViewFlowActivity myFlow = openRow(myMain, 8);
		assertEquals("Sport", ((TextView) myFlow.findViewById(R.id.topbarminicategory)).getText().toString());
		assertEquals(item(7).getTitle(), shownTitle(myFlow));
		assertEquals(10, VideoListManager.getInstance().getVideoList().length);
		View myViewFlow = myFlow.findViewById(R.id.viewflow);
		// A right-to-left drag moves to the next item; reaching item 8 of 10 loads the next page,
		// taking the list to 12.
		drag(myViewFlow, 300, 200, 20, 200);
		assertEquals(item(8).getTitle(), shownTitle(myFlow));
		assertEquals(12, VideoListManager.getInstance().getVideoList().length);
		assertEquals(item(8).getTitle(), share(myFlow).getStringExtra(Intent.EXTRA_SUBJECT));
		// Two left-to-right drags go back from item 8 to item 6.
		drag(myViewFlow, 20, 200, 300, 200);
		drag(myViewFlow, 20, 200, 300, 200);
		assertEquals(item(6).getTitle(), shownTitle(myFlow));

		// A second flow on the same intent is swiped once to item 8 and its state saved; the list
		// is then emptied and the category reset, so the restored flow must rebuild category, both
		// pages and position from the saved bundle alone.
		ActivityController<ItemViewFlowActivity> myController =
				Robolectric.buildActivity(ItemViewFlowActivity.class, myFlow.getIntent()).setup();
		drag(myController.get().findViewById(R.id.viewflow), 300, 200, 20, 200);
		Bundle myState = new Bundle();
		myController.saveInstanceState(myState);
		VideoListManager.getInstance().reset();
		VideoListManager.getInstance().setCategory(new VBCategory("", ""));
		ItemViewFlowActivity myRestored = Robolectric.buildActivity(ItemViewFlowActivity.class, myFlow.getIntent()).setup(myState).get();
		idle();
		assertEquals("Sport", ((TextView) myRestored.findViewById(R.id.topbarminicategory)).getText().toString());
		assertEquals(12, VideoListManager.getInstance().getVideoList().length);
		assertEquals(item(8).getTitle(), shownTitle(myRestored));
		assertEquals(item(8).getTitle(), share(myRestored).getStringExtra(Intent.EXTRA_SUBJECT));

		ViewGroup myTopBar = (ViewGroup) myFlow.findViewById(R.id.topbarminicategory).getParent();
		// The first child of the top bar closes the flow.
		myTopBar.getChildAt(0).performClick();
		assertTrue(myFlow.isFinishing());
	}

	@Test
	public void anItemPageShowsPlaysAndSharesItsVideo() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		ItemViewFlowActivity myFlow = openRow(myMain, 1);
		VideoItem myItem = item(0);
		assertEquals("Le PSG bat Arras 4-3, les buts et le résumé", shownTitle(myFlow));
		assertEquals("2013-01-26", ((TextView) myFlow.findViewById(R.id.itemviewdate)).getText().toString());
		// The WebView receives the item's HTML text as loaded data.
		assertEquals(myItem.getText(), shadowOf((android.webkit.WebView) myFlow.findViewById(R.id.itemwebView)).getLastLoadData().data);
		assertTrue(myItem.getText().startsWith("<p>Le PSG bat Arras"));
		ImageView myPicture = myFlow.findViewById(R.id.itemviewthumbnail);
		assertNotNull(myPicture.getDrawable());
		myPicture.performClick();
		assertEquals(Uri.parse("vnd.youtube://b1An1MFwXxQ"), shadowOf(myFlow).getNextStartedActivity().getData());
		// Both social buttons load the page URL, URL-encoded, inside their query.
		assertEquals(FaceBookLikeView.LIKEURL + "http%3A%2F%2Fwww.clipsite.example%2Fvideo-6500.html&send=false&layout=button_count&show_faces=false&action=like",
				shadowOf((android.webkit.WebView) myFlow.findViewById(R.id.itemviewFBbutton)).getLastLoadedUrl());
		assertEquals(TwitterButtonView.TWEETURL + "?url=http%3A%2F%2Fwww.clipsite.example%2Fvideo-6500.html&count=horizontal&text=" + Uri.encode(myItem.getTitle()) + "&via=videobuzzy&hashtags=android",
				shadowOf((android.webkit.WebView) myFlow.findViewById(R.id.itemviewTwitterbutton)).getLastLoadedUrl());
		Intent myShare = share(myFlow);
		assertEquals(Intent.ACTION_SEND, myShare.getAction());
		assertEquals(myItem.getTitle(), myShare.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.clipsite.example/video-6500.html", myShare.getStringExtra(Intent.EXTRA_TEXT));

		drag(myFlow.findViewById(R.id.viewflow), 300, 200, 20, 200);
		myFlow.findViewById(R.id.itemviewthumbnail).performClick();
		Intent myPlay = shadowOf(myFlow).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, myPlay.getAction());
		assertEquals("video/*", myPlay.getType());
		assertEquals(Uri.parse("http://videos.clipsite.example/chats-croquettes.mp4"), myPlay.getData());
	}

	static VideoItem checkStar(Activity aFlow, boolean aSwitch) {
		((CheckBox) aFlow.findViewById(R.id.ItemViewStars)).setChecked(aSwitch);
		// Checking the box sent the favourite request; idle lets its result reach the activity
		// before item 0's flag is read.
		idle();
		return item(0);
	}

	static int favoriteCount() {
		// Page 0 of the favori category, as the service lists it.
		return new XmlVideoListLoader().loadPage(0, new VBCategory("Favoris", "favori")).length;
	}

	@Test
	public void theStarAddsAndRemovesAFavourite() throws Exception {
		ItemViewFlowActivity myFlow = openRow((MainPageActivity) launch(new Intent()), 1);
		assertTrue(checkStar(myFlow, true).isFavorite());
		assertEquals(myFlow.getString(R.string.FavAdded), ShadowToast.getTextOfLatestToast());
		assertEquals(1, favoriteCount());
		assertFalse(checkStar(myFlow, false).isFavorite());
		assertEquals(myFlow.getString(R.string.FavRemoved), ShadowToast.getTextOfLatestToast());
		assertEquals(0, favoriteCount());
	}

	@Test
	public void aRefusedOrFailedFavouriteShowsAProblem() throws Exception {
		// The extra article becomes item 0, and clearing the data property right after opening
		// drops it again, so the service refuses to make it a favourite.
		useData("article\t7000\tsport\t2013-02-01\tBientôt retirée\thttp://videos.clipsite.example/n.mp4\t<p>n</p>");
		ItemViewFlowActivity myFlow = openRow((MainPageActivity) launch(new Intent()), 1);
		System.clearProperty("clipsite.data");
		assertFalse(checkStar(myFlow, true).isFavorite());
		assertEquals(myFlow.getString(R.string.FavProblem), ShadowToast.getTextOfLatestToast());
		// Resetting the toasts means the next check cannot pass on the first problem toast.
		ShadowToast.reset();
		// An unreachable service makes the request fail, which the favourite loader reports as 1,
		// giving the same problem toast.
		unreachable();
		assertFalse(checkStar(myFlow, true).isFavorite());
		assertEquals(myFlow.getString(R.string.FavProblem), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anInterstitialShowsOnTheFirstAndEveryFrequencyThOpening() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		int[] myShown = new int[7];
		for (int i = 0; i < 7; i++) {
			openRow(myMain, 1).finish();
			myShown[i] = ShadowLog.getLogsForTag("InterstitialAd").size();
		}
		// With the service's frequency of 3, interstitials show on the first, fourth and seventh
		// openings.
		assertEquals("[1, 1, 1, 2, 2, 2, 3]", java.util.Arrays.toString(myShown));
	}
}
