/*
 * Shows the shared VideoListManager's videos for a chosen category in a pull-to-refresh list, with
 * category buttons built from a static category list. Startup, category taps, the favourites
 * button and pull-to-refresh all run AsyncReload, which resets the manager in the background and
 * then redraws. Scrolling within five rows of the end runs AsyncDataLoader for the next page. The
 * UpdateInProgress and isLastPageReached flags gate that paging. When a load returns nothing, the
 * loading footer is removed and, if the list is empty, an empty-favourites image takes its place.
 * Tapping a row opens ItemViewFlowActivity at that row.
 */
package com.eltenia.videobuzzy;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends ListActivity implements AbsListView.OnScrollListener
{
	private Context theContext;
	
	VideoListAdapter theAdapter;
	View theFooter;
	/**
	 * Footer image shown in place of the loading footer when a category ends with no items; it is
	 * removed again on every category change and reload.
	 */
	View theEmptyFavBackImage; 
	
	boolean UpdateInProgress;
	boolean isLastPageReached;
	
	private PullToRefreshListView thePullRefreshListView;
	private ListView theListView;
	
    VideoListManager theVideoListManager; 
	/**
	 * Static, so it outlives activity instances in the process. Categories are fetched only while
	 * it is empty, and setCategoryList only appends to it.
	 */
	private static List<VBCategory> theCatList = new ArrayList<VBCategory>();
	
	private CategoryMenuHelper theMenuHelper;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.mainpageactivity);
      
    	theContext = this;
    	theVideoListManager = VideoListManager.getInstance();
    	
        // get the category from the intent
    	Bundle myBundle = this.getIntent().getExtras();
    	// With extras but no "categoryname", the empty name is looked up and usually yields the
    	// ("", "") placeholder. Without extras, the manager keeps its current category.
    	String myCatName = ""; 
    	if (myBundle != null)
       	{
       		if (myBundle.containsKey("categoryname"))
       			myCatName = myBundle.getString("categoryname");
       		theVideoListManager.setCategory(getCategory(myCatName));
       	}
    	
    	// fill in the menu
    	theMenuHelper = new CategoryMenuHelper((ViewGroup) findViewById(R.id.categorylinear), theContext);
    	
    	// A category tap drops the empty-favourites image, highlights the button, picks the
    	// category whose name matches the button text and reloads.
    	theMenuHelper.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// here is the click management for the category buttons
    			theListView.removeFooterView(theEmptyFavBackImage);
    			Button myClickedButton = (Button)v;
    			theMenuHelper.highlightCategoryButton(myClickedButton);
    			theVideoListManager.setCategory(getCategory(myClickedButton.getText().toString()));
    			new AsyncReload().execute();
    		}
    	});
    	
    	// onPreExecute reuses the static list when it already holds categories, so a second launch
    	// builds the menu without fetching.
    	new AsyncCategoryLoader().execute();
 
    	// GuiCode for Pull to refresh listview
    	thePullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    	theListView = thePullRefreshListView.getRefreshableView();
    	
    	// Insert the footer
    	LayoutInflater myLayoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	theFooter = myLayoutInflater.inflate(R.layout.footer, null, false);
    	// The footer is not selectable and is added before setAdapter, which older ListView
    	// versions require for footers.
    	theListView.addFooterView(theFooter,null,false);    
    	
    	// The background footer imageview for empty fav
    	theEmptyFavBackImage = myLayoutInflater.inflate(R.layout.emptyfav, null, false);
    	
    	// init listview and footer
        UpdateInProgress = false;
        isLastPageReached = false;
    	theAdapter = new VideoListAdapter(this, theVideoListManager.getVideoList());
        thePullRefreshListView.getRefreshableView().setAdapter(theAdapter);
    	// Scroll callbacks drive paging through onScroll.
    	theListView.setOnScrollListener(this);
    	
    	thePullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						new AsyncReload().execute();
					}
				});
    	
    	// First load of data when starting up
    	new AsyncReload().execute();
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
    
    @Override 
	protected void onListItemClick(ListView l, View v,int position,long id){
    	super.onListItemClick(l, v , position, id);
    	
    	// The raw list position is passed on, and ItemViewFlowActivity subtracts one from it.
    	Bundle myBundle = new Bundle();
		// Value depends on header but must start at 1
		myBundle.putInt("position", position);
	
    	Intent myIntent = new Intent(this, ItemViewFlowActivity.class);
    
    	myIntent.putExtras(myBundle);
    	startActivity(myIntent);
    }

	public void onScroll(AbsListView aView, int aFirstVisibleItem,
			int aVisibleItemCount, int aTotalItemCount) {
		// Example: first visible 10, visible 8, total 22 gives 18 >= 17, so a load is requested.
		// This fires on every scroll callback near the end, and onPreExecute discards the
		// duplicates.
		boolean myLoadMore = aFirstVisibleItem + aVisibleItemCount >= aTotalItemCount-5;

		if(myLoadMore)
		{
			new AsyncDataLoader(this).execute();			
		}
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	 public static int getCategorySize()
	    {
	    	return theCatList.size();
	    }
	    
	    /**
	     * A null list is ignored, so the category list stays empty and the next
	     * AsyncCategoryLoader fetches again.
	     */
	    public static void setCategoryList(List<VBCategory> aCatList)
	    {
	    	if (aCatList != null) 
	    		theCatList.addAll(aCatList);
	    }
	    
	    /**
	     * Scans linearly for the first category with an exactly equal name. With no match, or an
	     * empty list, it returns a new ("", "") category.
	     */
	    public VBCategory getCategory(String aCatName)
	    {
	    	VBCategory myVBCategory = new VBCategory("", "");
	    	for(VBCategory i : theCatList)
	        {
	        	if (i.theName.equals(aCatName))
	        	{
	        		myVBCategory = i;
	        		break;
	        	}
	        }
	    	return myVBCategory;
	    }
	    
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		return true;
	}
	 
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		// Each menu item opens its own screen or intent, and the superclass is still called
		// afterwards.
		switch (item.getItemId()) {
		case R.id.share:
			share();
			break;
		case R.id.facebook:
			facebook();
			break;
		case R.id.twitter:
			twitter();
			break;
		case R.id.prefs:
			preferences();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	/**
	 * Favourites uses a fixed category instead of a button, so every button highlight is switched
	 * off first.
	 */
	public void onFavClick(View v)
	{
		theMenuHelper.switchOffAllButtons();
		theVideoListManager.setCategory(new VBCategory("Favoris", "favori"));
		new AsyncReload().execute();
	}
	
	private void share()
	{	
		 // Shares the app's store link as plain text through a chooser.
		 Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);  
     	
		 shareIntent.setType("text/plain");  
		 shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.ShareAppSubject));
		 shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://market.android.com/details?id=com.eltenia.videobuzzy");   
		 startActivity(Intent.createChooser(shareIntent, getString(R.string.ShareTitle)));
	}
	
	private void twitter()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/videobuzzy"));
		startActivity(browserIntent);
	}
	
	private void facebook()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/videobuzzy"));
		startActivity(browserIntent);
	}
	
	private void preferences()
	{
		Intent myIntent = new Intent(this, UserSettingsActivity.class);
		startActivity(myIntent);
	}

    /**
     * If categories are already held, onPreExecute builds the menu from them and cancels, so no
     * XML load runs. Otherwise doInBackground loads them, and onPostExecute appends them and
     * builds the menu.
     */
    public class AsyncCategoryLoader extends AsyncTask<Void, Void, List<VBCategory>>
    {
    	@Override
    	protected void onPreExecute()
    	{
    		if (MainPageActivity.getCategorySize() != 0)
    		{
    			theMenuHelper.buildCategoryMenu(theCatList);
    			this.cancel(true);
    		}
    	}
    	
    	@Override
		protected List<VBCategory> doInBackground(Void... params) {
    		
    		XmlCategoryLoader myLoader = new XmlCategoryLoader();
    		return myLoader.load();
			
		}
    	
    	@Override
        protected void onPostExecute(List<VBCategory> aCatList) {
           
    		MainPageActivity.setCategoryList(aCatList);
    		theMenuHelper.buildCategoryMenu(theCatList);
		}
    }
	
	/**
	 * Loads the next page of the current category, using the same flag gate as the item view
	 * screen.
	 */
	class AsyncDataLoader extends AsyncTask<Void, Void, Integer>
	{
		Context theContext;
		
		public AsyncDataLoader(Context aContext)
		{
			theContext = aContext;
		}
		
		@Override
		protected void onPreExecute()
		{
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
			
			return theVideoListManager.load();
		}
		
		@Override
	    protected void onPostExecute(Integer result) {
	       
			//check if there is more to load
			if (result>0)
			{	
				theAdapter.setVideoList(theVideoListManager.getVideoList());
				theAdapter.notifyDataSetChanged();
			}
			else
			{
        		// At the end of the list the toast names the category and the loading footer is
        		// dropped. An empty list also gets the empty-favourites image.
        		Toast.makeText(theContext, getString(R.string.FullLoading) + " " + theVideoListManager.getCategory().getTheName(), Toast.LENGTH_LONG).show();
        		theListView.removeFooterView(theFooter);
        		if (theVideoListManager.getVideoList().length == 0)
        			theListView.addFooterView(theEmptyFavBackImage,null,false); 
				// Further scroll loads are blocked until an AsyncReload clears this flag.
				isLastPageReached = true;
			}
			
			UpdateInProgress = false;
		}
		
	}
	
	/**
	 * Resets the shared list manager and redraws; a load or reload already running does not stop
	 * it, as the manager's methods are synchronized.
	 */
	class AsyncReload extends AsyncTask<Void, Void, Void>
	{
		public AsyncReload()
		{}
		
		@Override
		protected void onPreExecute()
		{
			// The first reload claims the flag and redraws at once from the manager's current
			// list, before the reset finishes in the background.
			if (UpdateInProgress == false)
    		{
				UpdateInProgress = true;
				theAdapter.setVideoList(theVideoListManager.getVideoList());
				theAdapter.notifyDataSetChanged();
    		}
    		else
    		{
    			// The reload still runs, so the new category is shown and the refresh completes.
    		}
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			// The reset runs off the UI thread, while the redraw waits for onPostExecute.
			theVideoListManager.reset();
			return null;
		}
		
		@Override
	    protected void onPostExecute(Void result) {
	       
			// The category loader runs again after each reload: it retries if an earlier fetch
			// returned null, or just rebuilds the menu.
			new AsyncCategoryLoader().execute();
			theAdapter.setVideoList(theVideoListManager.getVideoList());
			theAdapter.notifyDataSetChanged();
			// Call onRefreshComplete when the list has been refreshed.
			thePullRefreshListView.onRefreshComplete();
			// The empty-favourites image is added again if the fresh list turns out empty.
			theListView.removeFooterView(theEmptyFavBackImage);
			// An earlier end of list removed the loading footer, so it is put back and paging is
			// enabled again.
			if (isLastPageReached)
			{
				isLastPageReached = false;
				theListView.addFooterView(theFooter,null,false); 
			}	
			// Clearing the flag lets onScroll start page loads for the fresh list.
			UpdateInProgress = false;
		}
		
	}
	
}
