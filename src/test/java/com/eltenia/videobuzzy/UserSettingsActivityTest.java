/*
 * Checks how the settings drive the push subscriptions, read from PushService's static channel set
 * and default callback. Launching the app leaves every name in ALL subscribed, with
 * VideoBuzzyActivity as callback. Opening the settings from the options menu and unchecking one
 * category drops that category, as checked after pause and stop. processUserSettings can also be
 * called directly on preferences written beforehand.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;

import com.parse.PushService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@SuppressWarnings("deprecation")
public class UserSettingsActivityTest extends AppTestBase {

	/**
	 * The nine category names expected as channels after launch. The settings screen shows ten
	 * preferences, the notifications checkbox among them.
	 */
	static final Set<String> ALL = new HashSet<String>(Arrays.asList(
			"Insolite", "Sport", "Animaux", "Musique", "Humour", "Fail", "People", "Auto", "Jeux"));

	@Test
	public void leavingTheSettingsSyncsTheChannels() throws Exception {
		MainPageActivity myMain = (MainPageActivity) launch(new android.content.Intent());
		assertEquals(ALL, PushService.theChannels);
		assertEquals(VideoBuzzyActivity.class, PushService.theDefaultCallback);
		// A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill, so R.id.prefs can be
		// found and selected.
		Menu myMenu = new PopupMenu(myMain, myMain.getListView()).getMenu();
		myMain.onCreateOptionsMenu(myMenu);
		myMain.onMenuItemSelected(0, myMenu.findItem(R.id.prefs));
		ActivityController<UserSettingsActivity> myController = Robolectric.buildActivity(
				UserSettingsActivity.class, shadowOf(myMain).getNextStartedActivity()).setup();
		UserSettingsActivity mySettings = myController.get();
		assertEquals(10, mySettings.getPreferenceScreen().getPreferenceCount());
		assertTrue(((CheckBoxPreference) mySettings.findPreference("notifications")).isChecked());
		CheckBoxPreference myCategory3 = (CheckBoxPreference) mySettings.findPreference("category3");
		assertEquals("Animaux", myCategory3.getTitle().toString());
		myCategory3.setChecked(false);
		// The channels are compared only after pause and stop, when leaving the settings must have
		// synced them.
		myController.pause().stop();
		Set<String> myExpected = new HashSet<String>(ALL);
		myExpected.remove("Animaux");
		assertEquals(myExpected, PushService.theChannels);
	}

	@Test
	public void notificationsOffUnsubscribesEveryCategoryAndOnResubscribesTheChecked() {
		Context myContext = RuntimeEnvironment.getApplication();
		// Autre matches no category preference. Turning notifications off removes every category
		// but must leave Autre, as the assertion below shows.
		PushService.theChannels.add("Autre");
		PreferenceManager.getDefaultSharedPreferences(myContext).edit()
				.putBoolean("notifications", false).putBoolean("category2", false).commit();
		UserSettingsActivity.processUserSettings(myContext);
		assertEquals(new HashSet<String>(Arrays.asList("Autre")), PushService.theChannels);
		assertNull(PushService.theDefaultCallback);
		PreferenceManager.getDefaultSharedPreferences(myContext).edit().putBoolean("notifications", true).commit();
		UserSettingsActivity.processUserSettings(myContext);
		// With notifications on again, the eight categories still checked are resubscribed and
		// Autre stays: 8 + 1 = 9. Because category2 was unchecked, Sport is missing, so category2
		// is Sport.
		assertEquals(9, PushService.theChannels.size());
		assertFalse(PushService.theChannels.contains("Sport"));
		assertEquals(VideoBuzzyActivity.class, PushService.theDefaultCallback);
	}
}
