/*
 * Fills a given layout with one inflated button per category, each followed by a separator view,
 * and tracks which button shows as selected. buildCategoryMenu empties the layout and rebuilds it,
 * so setOnClickListener must be called first for the new buttons to get that listener.
 * Highlighting works by child index in the layout, where separators count too, so the category at
 * list position n sits at index 2n.
 */
package com.eltenia.videobuzzy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

public class CategoryMenuHelper {

	private ViewGroup theLayout;
	private Context theContext;
	private View.OnClickListener theOnClickListener;
	/**
	 * Child index of the highlighted button, or -1 after switchOffAllButtons.
	 */
	private int theHighlightedButtonPos;

	public CategoryMenuHelper(ViewGroup aLayout, Context aContext) {
		theLayout = aLayout;
		theContext = aContext;
		theOnClickListener = null;
		theHighlightedButtonPos = 0;
	}

	public void setOnClickListener(View.OnClickListener theOnClickListener) {
		this.theOnClickListener = theOnClickListener;
	}

	public void addCategoryButton(String aName) {
		LayoutInflater myInflater = LayoutInflater.from(theContext);
		Button myButton = (Button)myInflater.inflate(R.layout.categorybutton, theLayout, false);
		myButton.setText(aName);
		// The listener is read when each button is made; a later setOnClickListener does not reach
		// buttons that already exist.
		myButton.setOnClickListener(theOnClickListener);
		theLayout.addView(myButton);
	}

	public void addSeparator() {
		LayoutInflater myInflater = LayoutInflater.from(theContext);
		View myView = myInflater.inflate(R.layout.categoryseparator, theLayout, false);
		theLayout.addView(myView);
	}

	public void buildCategoryMenu(List<VBCategory> aCatList) {
		theLayout.removeAllViewsInLayout();
		for (VBCategory i : aCatList){
			addCategoryButton(i.getTheName());
			addSeparator();
		}
		// Restores the previous highlight after a rebuild; on the first build the index is 0,
		// which selects the first category.
		highlightCategoryButton(theHighlightedButtonPos);
	}

	public void clearCategoryMenu() {
		theLayout.removeAllViews();
	}

	public void highlightCategoryButton(Button aButton){
		int myPosition = theLayout.indexOfChild(aButton);
		highlightCategoryButton(myPosition);
	}

	public void highlightCategoryButton(int aPosition) {
		// getChildAt returns null for an index outside the layout, such as -1, so such a position
		// leaves the current highlight as it is.
		Button myButtonH = (Button)theLayout.getChildAt(aPosition);
		Button myButton = (Button)theLayout.getChildAt(theHighlightedButtonPos);
		if (myButtonH != null){
			if (myButton != null){
				myButton.setPressed(false);
				myButton.setSelected(false);
				myButton.setClickable(true);
			}
			// The highlighted button is made unclickable, so tapping the current category again
			// does nothing.
			myButtonH.setClickable(false);
			myButtonH.setPressed(true);
			myButtonH.setSelected(true);
			theHighlightedButtonPos = aPosition;
		}
	}
	
	public void switchOffAllButtons(){
		Button myButton = (Button)theLayout.getChildAt(theHighlightedButtonPos);
		if (myButton != null){
			myButton.setPressed(false);
			myButton.setSelected(false);
			myButton.setClickable(true);
		}
		theHighlightedButtonPos = -1;
	}
}
