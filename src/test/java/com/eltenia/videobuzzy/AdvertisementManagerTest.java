/*
 * Checks the interstitial counter: when off, nothing shows and the counter stays 0; with frequency
 * 2 and counter 1, ads show on the second and fourth calls.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdvertisementManagerTest extends AppTestBase {

	static int shownAfter(AdvertisementManager aManager) {
		aManager.showInterAds(null);
		// The log count is cumulative, so each result is a running total of ads shown.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void theCounterCyclesOverTheFrequencyAndNothingShowsWhenInterstitialsAreOff() {
		AdvertisementManager myManager = AdvertisementManager.getInstance();
		// Lets the preference download finish, so the frequency read from the service is 3.
		idle();
		assertEquals(3, myManager.thePreferences.theAdFrequency);
		myManager.isInterActive = false;
		assertEquals(0, shownAfter(myManager));
		assertEquals(0, myManager.theCurrentAdCounter);
		myManager.isInterActive = true;
		myManager.thePreferences.theAdFrequency = 2;
		myManager.theCurrentAdCounter = 1;
		assertEquals(0, shownAfter(myManager));
		assertEquals(1, shownAfter(myManager));
		assertEquals(1, shownAfter(myManager));
		assertEquals(2, shownAfter(myManager));
	}
}
