package com.eltenia.videobuzzy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: shows the splash, prepares the installation id, the ads and the push subscriptions,
 * then opens the main page, or the item of a tapped notification given as "anId".
 */
public class VideoBuzzyActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Done before any screen opens, because favourite requests send this id.
		UniqueIDManager.init(this);
		AdvertisementManager.init();
		UserSettingsActivity.processUserSettings(this);

		Intent myIntent = new Intent(this, MainPageActivity.class);
		// Without "anId" the main page opens.
		if (getIntent().hasExtra("anId")) {
			myIntent = new Intent(this, ItemViewActivity.class);
			// An "anId" that is not an int is passed on as 0.
			myIntent.putExtra("anId", getIntent().getIntExtra("anId", 0));
		}
		// The splash only stays up while the steps above run.
		startActivity(myIntent);
		// Finished, so a tapped notification starts it again with its own "anId".
		finish();
	}
}
