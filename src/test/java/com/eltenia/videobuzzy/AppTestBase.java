package com.eltenia.videobuzzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.parse.PushService;

import example.clipsite.ClipsiteServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the web service stand-in, runs the app's AsyncTasks in line, and resets the state that
 * Robolectric keeps in statics between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void setUpApp() throws Exception {
		ClipsiteServer.start();
		System.clearProperty("clipsite.data");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		AdvertisementManager.theInstance = null;
		Field myField = VideoListManager.class.getDeclaredField("theInstance");
		myField.setAccessible(true);
		myField.set(null, null);
		myField = MainPageActivity.class.getDeclaredField("theCatList");
		myField.setAccessible(true);
		((List<?>) myField.get(null)).clear();
		PushService.theChannels.clear();
		PushService.theDefaultCallback = null;
	}

	/** Runs what the main thread has to do, frames included. */
	static void idle() {
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Starts the launcher as the system does, and returns the screen it opens. */
	static Activity launch(Intent anIntent) throws Exception {
		Activity myLauncher = Robolectric.buildActivity(VideoBuzzyActivity.class, anIntent).setup().get();
		return follow(myLauncher);
	}

	/** Starts the activity that aFrom asked for, and returns it once its tasks have run. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity aFrom) throws Exception {
		Intent myNext = shadowOf(aFrom).getNextStartedActivity();
		Class<T> myClass = (Class<T>) Class.forName(myNext.getComponent().getClassName());
		T myActivity = Robolectric.buildActivity(myClass, myNext).setup().get();
		idle();
		return myActivity;
	}
}
