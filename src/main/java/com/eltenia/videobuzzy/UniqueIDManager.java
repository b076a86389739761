package com.eltenia.videobuzzy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

/**
 * Gives this installation a random id on its first launch, kept in the default preferences so it
 * survives restarts.
 */
public class UniqueIDManager {

	/**
	 * The key under which the id is kept in the default preferences.
	 */
	static final String PREF_ID = "uniqueid";
	private static String theId = null;

	public static void init(Context aContext) {
		SharedPreferences mySharedPrefs = PreferenceManager.getDefaultSharedPreferences(aContext);
		theId = mySharedPrefs.getString(PREF_ID, null);
		// Null only on the first launch, when nothing has been stored yet.
		if (theId == null) {
			theId = UUID.randomUUID().toString();
			// commit writes at once, so the id is stored before any request sends it.
			mySharedPrefs.edit().putString(PREF_ID, theId).commit();
		}
	}

	/**
	 * Null until init has run, so init must come first.
	 */
	public static String id() {
		return theId;
	}
}
