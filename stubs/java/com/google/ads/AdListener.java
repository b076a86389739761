// Stand-in for the AdMob SDK (ad service): the callbacks of an ad's life.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad anAd);

	void onFailedToReceiveAd(Ad anAd, AdRequest.ErrorCode anError);

	void onPresentScreen(Ad anAd);

	void onDismissScreen(Ad anAd);

	void onLeaveApplication(Ad anAd);
}
