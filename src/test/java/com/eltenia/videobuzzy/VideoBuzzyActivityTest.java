/*
 * Launches the app with an empty intent and checks the main page it reaches: the category bar and
 * the first page of the video list.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class VideoBuzzyActivityTest extends AppTestBase {

	@Test
	public void launcherOpensMainPageWithCategoriesAndFirstPage() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent());
		ViewGroup myMenu = myMain.findViewById(R.id.categorylinear);
		// The bar has six children, but buttons are read only at the even positions 0, 2 and 4.
		assertEquals(6, myMenu.getChildCount());
		assertEquals("Sport", ((Button) myMenu.getChildAt(0)).getText().toString());
		assertEquals("Animaux", ((Button) myMenu.getChildAt(2)).getText().toString());
		assertEquals("Insolite", ((Button) myMenu.getChildAt(4)).getText().toString());
		ListView myList = myMain.getListView();
		assertEquals(10, myMain.theAdapter.getCount());
		// The list has one header view, so the ListView's adapter puts the first video at position
		// 1. theAdapter counts only the ten videos.
		assertEquals(1, myList.getHeaderViewsCount());
		VideoItem myFirst = (VideoItem) myList.getAdapter().getItem(1);
		assertEquals("Le PSG bat Arras 4-3, les buts et le résumé", myFirst.getTitle());
		assertEquals(6500, myFirst.getVideoId());
		assertTrue(myFirst.getPicture() != null);
	}
}
