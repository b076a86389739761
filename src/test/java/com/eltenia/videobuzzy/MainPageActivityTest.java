/*
 * Tests the main page against the service's sample data: paging on scroll until a page adds
 * nothing, the empty state when the service is unreachable, category and favourites buttons,
 * pull-to-refresh, the options menu and getCategory. Footers are read from the list's
 * HeaderViewListAdapter, and rows straight from the activity's own adapter.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainPageActivityTest extends AppTestBase {

	static List<View> footers(ListView aList) {
		HeaderViewListAdapter myAdapter = (HeaderViewListAdapter) aList.getAdapter();
		List<View> myViews = new ArrayList<View>();
		// Footers come after the headers and the wrapped items; getView at those positions hands
		// back the footer views themselves, so contains can match them by identity.
		for (int i = myAdapter.getHeadersCount() + myAdapter.getWrappedAdapter().getCount(); i < myAdapter.getCount(); i++) {
			myViews.add(myAdapter.getView(i, null, aList));
		}
		return myViews;
	}

	static void scrollToEnd(ListView aList) {
		// Selecting the last data row, with footers excluded, brings the list to its end, which
		// triggers the next load.
		aList.setSelection(aList.getCount() - aList.getFooterViewsCount() - 1);
		idle();
	}

	static VideoItem row(MainPageActivity aMain, int aPosition) {
		// The activity's own adapter has no header, so positions here start at the first item.
		return (VideoItem) aMain.theAdapter.getItem(aPosition);
	}

	@Test
	public void scrollingLoadsTheNextPagesUntilTheEnd() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		ListView myList = myMain.getListView();
		// The default category pages as 10, 10 and 6 items: a short page still keeps the footer
		// and shows no toast; only the next scroll, which adds nothing, removes it and toasts
		// FullLoading, a space and the category name, empty here.
		scrollToEnd(myList);
		assertEquals(20, myMain.theAdapter.getCount());
		assertEquals(6481, row(myMain, 19).getVideoId());
		scrollToEnd(myList);
		assertEquals(26, myMain.theAdapter.getCount());
		assertTrue(footers(myList).contains(myMain.theFooter));
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		scrollToEnd(myList);
		assertEquals(26, myMain.theAdapter.getCount());
		assertFalse(footers(myList).contains(myMain.theFooter));
		assertEquals(myMain.getString(R.string.FullLoading) + " ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anUnreachableServiceLeavesTheListEmpty() throws Exception {
		unreachable();
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		// With no page loaded the list stays empty and both the end toast and the empty-favourites
		// image appear.
		assertEquals(0, myMain.theAdapter.getCount());
		assertEquals(myMain.getString(R.string.FullLoading) + " ", ShadowToast.getTextOfLatestToast());
		assertTrue(footers(myMain.getListView()).contains(myMain.theEmptyFavBackImage));
	}

	@Test
	public void aCategoryButtonHighlightsAndReloadsThatCategory() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		ViewGroup myMenu = myMain.findViewById(R.id.categorylinear);
		assertTrue(myMenu.getChildAt(0).isSelected());
		// Child 2 is the second category button, Animaux; once chosen it is selected and
		// unclickable while the first button turns back on.
		myMenu.getChildAt(2).performClick();
		idle();
		assertTrue(myMenu.getChildAt(2).isSelected());
		assertFalse(myMenu.getChildAt(2).isClickable());
		assertFalse(myMenu.getChildAt(0).isSelected());
		assertTrue(myMenu.getChildAt(0).isClickable());
		// Animaux has 8 items, newest first, and reaching their end toasts its name.
		assertEquals(8, myMain.theAdapter.getCount());
		assertEquals(6499, row(myMain, 0).getVideoId());
		assertEquals(6475, row(myMain, 7).getVideoId());
		scrollToEnd(myMain.getListView());
		assertEquals(myMain.getString(R.string.FullLoading) + " Animaux", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCategoryTappedWhileAPageLoadsIsStillReloaded() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		// Reaching the end starts a page load whose result waits on the main looper; the category
		// tap must still reload Animaux instead of being dropped or mixed with that page.
		myMain.onScroll(myMain.getListView(), 0, 10, 11);
		((ViewGroup) myMain.findViewById(R.id.categorylinear)).getChildAt(2).performClick();
		idle();
		assertEquals(8, myMain.theAdapter.getCount());
		assertEquals(6499, row(myMain, 0).getVideoId());
	}

	@Test
	public void theFavouritesButtonListsThisInstallationsFavourites() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		// 0 means the service accepted the favourite.
		assertEquals(0, new XmlFavoriteLoader().addFav(6490));
		assertEquals(0, new XmlFavoriteLoader().addFav(6497));
		myMain.findViewById(R.id.fav).performClick();
		idle();
		// The favourites come back most recently added first, and no category button stays
		// selected.
		assertEquals(2, myMain.theAdapter.getCount());
		assertEquals(6497, row(myMain, 0).getVideoId());
		assertEquals(6490, row(myMain, 1).getVideoId());
		ViewGroup myMenu = myMain.findViewById(R.id.categorylinear);
		for (int i = 0; i < myMenu.getChildCount(); i++) {
			assertFalse(myMenu.getChildAt(i).isSelected());
		}
		assertFalse(footers(myMain.getListView()).contains(myMain.theEmptyFavBackImage));
	}

	@Test
	public void noFavouritesShowsTheEmptyFavouritesImage() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		myMain.findViewById(R.id.fav).performClick();
		idle();
		assertEquals(0, myMain.theAdapter.getCount());
		assertTrue(footers(myMain.getListView()).contains(myMain.theEmptyFavBackImage));
		// A second tap reloads the empty favourites without adding the image a second time.
		myMain.findViewById(R.id.fav).performClick();
		idle();
		assertEquals(1, Collections.frequency(footers(myMain.getListView()), myMain.theEmptyFavBackImage));
	}

	@Test
	public void pullingDownReloadsTheCategoryFromItsFirstPage() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		scrollToEnd(myMain.getListView());
		assertEquals(20, myMain.theAdapter.getCount());
		// New data with article 7000 first is served only from now on, so the refresh must fetch
		// it.
		useData("article\t7000\tsport\t2013-02-01\tUne nouvelle vidéo\thttp://videos.clipsite.example/n.mp4\t<p>n</p>");
		myMain.getListView().setSelection(0);
		idle();
		PullToRefreshListView myPull = myMain.findViewById(R.id.pull_refresh_list);
		// Dragging down from the top of the list pulls to refresh, which reloads only page 0: the
		// 20 loaded items become 10, headed by 7000, and the spinner stops.
		drag(myPull, 100, 20, 100, 700);
		assertEquals(10, myMain.theAdapter.getCount());
		assertEquals(7000, row(myMain, 0).getVideoId());
		assertFalse(myPull.isRefreshing());
	}

	@Test
	public void theOptionsMenuSharesAndOpensPagesAndSettings() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		// A PopupMenu just supplies an empty Menu to inflate the options into.
		Menu myMenu = new PopupMenu(myMain, myMain.getListView()).getMenu();
		assertTrue(myMain.onCreateOptionsMenu(myMenu));
		myMain.onMenuItemSelected(0, myMenu.findItem(R.id.share));
		Intent myChooser = shadowOf(myMain).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, myChooser.getAction());
		Intent myShare = myChooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, myShare.getAction());
		assertEquals(myMain.getString(R.string.ShareAppSubject), myShare.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text ends with the app's store link for its package.
		assertTrue(myShare.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.eltenia.videobuzzy"));
		myMain.onMenuItemSelected(0, myMenu.findItem(R.id.facebook));
		Intent myPage = shadowOf(myMain).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, myPage.getAction());
		// The two social items open their pages with ACTION_VIEW, and prefs opens
		// UserSettingsActivity.
		assertEquals(Uri.parse("http://www.facebook.com/videobuzzy"), myPage.getData());
		myMain.onMenuItemSelected(0, myMenu.findItem(R.id.twitter));
		assertEquals(Uri.parse("https://twitter.com/videobuzzy"), shadowOf(myMain).getNextStartedActivity().getData());
		myMain.onMenuItemSelected(0, myMenu.findItem(R.id.prefs));
		assertEquals(UserSettingsActivity.class.getName(), shadowOf(myMain).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void getCategoryFindsANameOrGivesTheEmptyCategory() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		// A known name gives its category; an unknown one gives a category with empty name and
		// code, not null.
		assertEquals("animaux", myMain.getCategory("Animaux").getTheCategory());
		assertEquals("", myMain.getCategory("Cuisine").getTheCategory());
		assertEquals("", myMain.getCategory("Cuisine").getTheName());
	}
}
