/*
 * Plain holder of the ad counter, interval and interstitial and banner switches.
 */
package com.eltenia.videobuzzy;

public class AdvertisementPreferences {
	public int theAdCounter = 0;
	public int theAdFrequency = 0;
	public boolean theInterSwitch = true;
	public boolean theBannerSwitch = false;
}
