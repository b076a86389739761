// Stand-in for Parse's PushService (push service): no push server, it only keeps this process's
// channel subscriptions and the default callback activity.
package com.parse;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PushService {
	public static final Set<String> theChannels = new HashSet<String>();
	public static Class<? extends Activity> theDefaultCallback = null;

	public static synchronized Set<String> getSubscriptions(Context aContext) {
		return new HashSet<String>(theChannels);
	}

	/**
	 * The callback is ignored here, while Parse keeps it for the channel's pushes.
	 */
	public static synchronized void subscribe(Context aContext, String aChannel, Class<? extends Activity> aCallback) {
		theChannels.add(aChannel);
	}

	public static synchronized void unsubscribe(Context aContext, String aChannel) {
		theChannels.remove(aChannel);
	}

	public static synchronized void setDefaultPushCallback(Context aContext, Class<? extends Activity> aCallback) {
		theDefaultCallback = aCallback;
	}
}
