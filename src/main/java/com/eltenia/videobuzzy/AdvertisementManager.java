/*
 * Decides when to show a full-screen interstitial ad and whether banners are on, using ad
 * preferences loaded in the background. getInstance and init create one shared instance on first
 * use. Its constructor starts AsyncLoadPreferences, whose onPostExecute copies the loaded counter
 * and both switches into the instance. showInterAds advances a modulo counter on every call and
 * requests an interstitial only when the counter is 0, with this object as listener, so
 * onReceiveAd shows the ad once it arrives.
 */
package com.eltenia.videobuzzy;

import android.os.AsyncTask;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class AdvertisementManager implements AdListener {
	
	static AdvertisementManager theInstance = null;
	AdvertisementPreferences thePreferences = new AdvertisementPreferences();
	int theCurrentAdCounter = 0;
	boolean isInterActive = false;
	boolean isBannerActive = false;
	protected InterstitialAd interstitial;
	
	private AdvertisementManager(){
		
		// Load Preferences
		new AsyncLoadPreferences().execute();
	}
	
	public static AdvertisementManager getInstance(){
		if (theInstance == null){
			theInstance = new AdvertisementManager();
		}
		return theInstance;
	}
	
	public static void init(){
		if (theInstance == null){
			theInstance = new AdvertisementManager();
		}
		// Copies the counter from whatever preferences are held at this moment; before the
		// background load has finished, that is the default of 0.
		theInstance.theCurrentAdCounter = theInstance.thePreferences.theAdCounter;
	}
	
	public void showInterAds(ItemViewFlowActivity anActivity){
		// isInterActive stays false until the preferences task finishes, so calls made before then
		// neither request an ad nor move the counter.
		if (isInterActive == true) {
			// create the ads
			interstitial = new InterstitialAd(anActivity, "ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest();
			if (theCurrentAdCounter == 0) {
				// Begin loading your interstitial
				interstitial.setAdListener(this);
				interstitial.loadAd(adRequest);
			}
			// theAdFrequency must be at least 1 for this modulo. With a frequency of 3 and a
			// counter of 0, the first call requests an ad and the counter then runs 1, 2, 0, so
			// every third call requests one.
			theCurrentAdCounter = (theCurrentAdCounter + 1) % thePreferences.theAdFrequency;
		}
	}
	
	public boolean isBannerActive() {
		return isBannerActive;
	}
	
    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the ad that has arrived, even if showInterAds has since made another.
        ((InterstitialAd) ad).show();
    }

	@Override
	public void onDismissScreen(Ad anAd) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad anAd, AdRequest.ErrorCode anErrorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad anAd) {
		
	}

	@Override
	public void onPresentScreen(Ad anAd) {
		
	}
	
	class AsyncLoadPreferences extends AsyncTask<Void, Void, AdvertisementPreferences> {

		public AsyncLoadPreferences() {
			
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected AdvertisementPreferences doInBackground(Void... aParams) {
			XmlAdvertisementPrefLoader myLoader = new XmlAdvertisementPrefLoader();
			return myLoader.load();
		}

		@Override
		protected void onPostExecute(AdvertisementPreferences anAdsPref) {
			// onPostExecute runs on the UI thread once doInBackground returns; the loaded counter
			// replaces any value init copied earlier.
			thePreferences = anAdsPref;
			theCurrentAdCounter = anAdsPref.theAdCounter;
			isInterActive = anAdsPref.theInterSwitch;
			isBannerActive = anAdsPref.theBannerSwitch;
		}
	}
}
