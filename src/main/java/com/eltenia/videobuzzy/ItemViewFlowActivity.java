/*
 * Shows the shared VideoListManager's videos one per page in a swipeable ViewFlow, opening at the
 * item passed by the list screen or kept in saved state. Swiping near the end starts an
 * AsyncDataLoader that fetches the next page into the shared list and refreshes the adapter.
 * UpdateInProgress and isLastPageReached are set only in the loader's UI-thread callbacks, and
 * they stop loads from overlapping or running after an empty result. Positions are stored 1-based,
 * while ViewFlow and the list array are indexed from 0.
 */
package com.eltenia.videobuzzy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import org.taptwo.android.widget.ViewFlow;

public class ItemViewFlowActivity extends Activity {
	
	/**
	 * Keys for the state written in onSaveInstanceState and read back in onCreate; the two
	 * category strings rebuild the VBCategory.
	 */
	final static String STATE_POSITION = "position";
	final static String STATE_PAGE = "currentpage";
	final static String STATE_CATNAME = "catname";
	final static String STATE_CAT = "category";
	
	private ItemViewAdapter theAdapter;
	private ViewFlow theViewFlow;
	private Context theContext;
	
	/**
	 * 1-based index of the item on screen, updated on every switch; sharing and the restore-time
	 * reselection subtract one to index the list.
	 */
	private int theCurrentPosition;
	boolean UpdateInProgress;
	boolean isLastPageReached; 
	
	VideoListManager theVideoListManager;
	
	static final int theAdFrequency = 5;
	private static int theAdCounter = 0;
	

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.itemviewflow);
        
        theContext = this;
        
        theVideoListManager = VideoListManager.getInstance();
        
        // get the position
        int myPosition = 1;
        // On restore the singleton's category is set from the bundle, and pages are reloaded up to
        // the saved one so the saved position exists again.
        if (savedInstanceState != null) {
        	theVideoListManager.setCategory(
        			new VBCategory(savedInstanceState.getString(STATE_CATNAME), 
        					savedInstanceState.getString(STATE_CAT)));
        	myPosition = savedInstanceState.getInt(STATE_POSITION);
        	new AsyncDataLoader(theContext, savedInstanceState.getInt(STATE_PAGE)).execute();
        } else {
        	// The "position" extra must be present, because getExtras() is dereferenced without a
        	// check.
        	myPosition = getIntent().getExtras().getInt("position");
        }
        
        // update catbutton text
        TextView catTextView = (TextView) findViewById(R.id.topbarminicategory);
        catTextView.setText(theVideoListManager.getCategory().getTheName());
        
        // init viewflow and its adapter
    	theAdapter = new ItemViewAdapter(this, theVideoListManager.getVideoList());
    	theViewFlow = (ViewFlow) findViewById(R.id.viewflow);
    	// ViewFlow takes a 0-based index, so position 1 opens the first item.
    	theViewFlow.setAdapter(theAdapter, myPosition - 1);
        
        UpdateInProgress = false;
        isLastPageReached = false;
        theCurrentPosition = myPosition;
        
        theViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View v, int aPosition) {
            	// store position for scrolling purpose
            	theCurrentPosition = aPosition + 1;
            	// Example: with 20 items, switching to index 18 or 19 (greater than 17) asks for
            	// the next page; onPreExecute drops the request if a load is running or the end
            	// was reached.
            	if (aPosition > theAdapter.getCount() - 3)
                	{
                		new AsyncDataLoader(theContext).execute();
                	}
            }
        });
        
        AdvertisementManager.getInstance().showInterAds(this);
    }

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
    
    /**
     * Sends the current item's title and page URL as a plain-text ACTION_SEND through a chooser.
     */
    public void FBShareButtonClicked(View aView) {
    	// The stored position starts at 1, as the row position and the switch listener give it.
    	VideoItem myVideoItem = theVideoListManager.getVideoList()[theCurrentPosition-1];
    	
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);  
      	
        shareIntent.setType("text/plain");  
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, myVideoItem.getTitle());
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, myVideoItem.getPageUrl());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.ShareTitle)));   
    }
    
    public void TopBarBack(View aView) {
    	finish();
    }
    
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	    super.onSaveInstanceState(savedInstanceState);
	    savedInstanceState.putInt(STATE_POSITION, theCurrentPosition);
	    // The current page lets onCreate reload up to the same depth after recreation.
	    savedInstanceState.putInt(STATE_PAGE, theVideoListManager.getCurrentPage());
	    savedInstanceState.putString(STATE_CATNAME, theVideoListManager.getCategory().getTheName());
	    savedInstanceState.putString(STATE_CAT, theVideoListManager.getCategory().getTheCategory());
	}
	  
	/**
	 * Runs in one of two modes: -1 loads the next page with load(), and any other value reloads up
	 * to that page with loadUntil.
	 */
	class AsyncDataLoader extends AsyncTask<Void, Void, Integer>
	{
		Context theContext;
		int thePageUntil;
		
		public AsyncDataLoader(Context aContext)
		{
			theContext = aContext;
			thePageUntil = -1;
		}
		
		public AsyncDataLoader(Context aContext, int aPageUntil)
		{
			theContext = aContext;
			thePageUntil = aPageUntil;
		}
		
		@Override
		protected void onPreExecute()
		{
			// Only one load runs at a time, and none run after the end. A task cancelled here
			// skips doInBackground and onPostExecute, so it leaves the flags alone.
			if ((UpdateInProgress == false) && (isLastPageReached == false))
    		{
				UpdateInProgress = true;
    		}
    		else
    		{
    			this.cancel(true);
    		}
		}
		
		@Override
		protected Integer doInBackground(Void... params) {
			
			if (thePageUntil == -1)
				return theVideoListManager.load();
			else
				return theVideoListManager.loadUntil(thePageUntil);
		}
		
		@Override
	    protected void onPostExecute(Integer result) {
	       
			//check if there is more to load
			if (result>0)
			{	
				// A positive result refreshes the adapter with the grown list. Zero or less shows
				// the full-loading toast and stops swipe loads for this activity instance.
				theAdapter.setVideoList(theVideoListManager.getVideoList());
				theAdapter.notifyDataSetChanged();
			}
			else
			{
				Toast.makeText(theContext, getString(R.string.FullLoading), Toast.LENGTH_LONG).show();
				isLastPageReached = true;
			}
			// Only the restore-mode loader jumps back to the saved item, once the reloaded list
			// holds it.
			if (thePageUntil != -1)
				theViewFlow.setSelection(theCurrentPosition - 1);
			
			// The flag is cleared last so the next swipe near the end can start a load.
			UpdateInProgress = false;
		}
		
	}
    
    
}
