/*
 * Builds a category menu on a bare LinearLayout and checks where the buttons sit and how the
 * highlight moves: the first button starts highlighted, a highlighted button is selected and not
 * clickable, a button outside the layout is ignored, and the highlight, or its absence after
 * switchOffAllButtons, survives a rebuild.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CategoryMenuHelperTest extends AppTestBase {

	/**
	 * Steps by two so only buttons are checked; aChild -1 matches none, so every button must then
	 * be unselected and clickable.
	 */
	static void assertHighlighted(LinearLayout aLayout, int aChild) {
		for (int i = 0; i < aLayout.getChildCount(); i += 2) {
			assertEquals(i == aChild, aLayout.getChildAt(i).isSelected());
			assertEquals(i != aChild, aLayout.getChildAt(i).isClickable());
		}
	}

	@Test
	public void buttonsSitAtEvenChildrenAndTheHighlightSurvivesARebuild() {
		LinearLayout myLayout = new LinearLayout(RuntimeEnvironment.getApplication());
		CategoryMenuHelper myHelper = new CategoryMenuHelper(myLayout, myLayout.getContext());
		List<VBCategory> myCategories = Arrays.asList(new VBCategory("Sport", "sport"),
				new VBCategory("Animaux", "animaux"), new VBCategory("Insolite", "insolite"));
		myHelper.buildCategoryMenu(myCategories);
		// Three categories give six children, each button followed by a view that is not a button.
		assertEquals(6, myLayout.getChildCount());
		assertEquals("Insolite", ((Button) myLayout.getChildAt(4)).getText().toString());
		assertFalse(myLayout.getChildAt(5) instanceof Button);
		assertHighlighted(myLayout, 0);
		myHelper.highlightCategoryButton((Button) myLayout.getChildAt(4));
		assertHighlighted(myLayout, 4);
		myHelper.highlightCategoryButton(new Button(myLayout.getContext()));
		assertHighlighted(myLayout, 4);
		myHelper.buildCategoryMenu(myCategories);
		assertHighlighted(myLayout, 4);
		myHelper.switchOffAllButtons();
		assertHighlighted(myLayout, -1);
		myHelper.buildCategoryMenu(myCategories);
		assertHighlighted(myLayout, -1);
		assertTrue(myLayout.getChildAt(0).isClickable());
	}
}
