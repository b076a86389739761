package com.eltenia.videobuzzy;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start: runs the launcher under Robolectric against the web service stand-in, follows
 * it to the main screen and prints what is on it. Its name keeps it out of the default test run.
 */
public class VideoBuzzyStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new Intent(Intent.ACTION_MAIN));
		ViewGroup myMenu = myMain.findViewById(R.id.categorylinear);
		StringBuilder myScreen = new StringBuilder("\n== VideoBuzzy ==\nCatégories :");
		// Steps by 2 because only the even-indexed children are category buttons.
		for (int i = 0; i < myMenu.getChildCount(); i += 2) {
			myScreen.append(" [").append(((Button) myMenu.getChildAt(i)).getText()).append("]");
		}
		myScreen.append("\n");
		for (int i = 0; i < myMain.theAdapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each item.
			View myRow = myMain.theAdapter.getView(i, null, myMain.getListView());
			myScreen.append(((TextView) myRow.findViewById(R.id.lineItemTitle)).getText()).append("  ")
					.append(((TextView) myRow.findViewById(R.id.lineItemdate)).getText()).append("\n");
		}
		System.out.println(myScreen);
	}
}
