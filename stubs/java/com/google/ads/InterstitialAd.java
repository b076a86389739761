// Stand-in for the AdMob SDK (ad service): there is no ad server, so a loaded interstitial arrives
// at once, and showing it writes one log line.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String theAdUnitId;
	private AdListener theListener;

	public InterstitialAd(Activity anActivity, String anAdUnitId) {
		theAdUnitId = anAdUnitId;
	}

	public void setAdListener(AdListener aListener) {
		theListener = aListener;
	}

	/**
	 * Calls onReceiveAd before returning, while the SDK reports only after a network fetch.
	 */
	public void loadAd(AdRequest aRequest) {
		if (theListener != null) {
			theListener.onReceiveAd(this);
		}
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial shown: " + theAdUnitId);
	}
}
