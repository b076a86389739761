// Stand-in for Google Analytics v2 (analytics service): tracks nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
	private static final EasyTracker theInstance = new EasyTracker();

	public static EasyTracker getInstance() {
		return theInstance;
	}

	/**
	 * Empty here; the library's version reports the activity to Analytics.
	 */
	public void activityStart(Activity anActivity) {
	}

	public void activityStop(Activity anActivity) {
	}
}
