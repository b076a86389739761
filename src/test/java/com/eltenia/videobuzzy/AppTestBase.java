package com.eltenia.videobuzzy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.parse.PushService;

import example.clipsite.ClipsiteServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
		// Drops a data file that useData set in an earlier test.
		System.clearProperty("clipsite.data");
		// AsyncTask work runs in line; the results still go through the main looper, which idle
		// drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Singletons and static lists outlive a test in the same process, so each is emptied here;
		// reflection reaches the private ones.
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
		// Three passes, because work run in one pass can post more.
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Points the web service stand-in at a copy of its data with these lines first. */
	static void useData(String... aLines) throws IOException {
		Path myFile = Files.createTempFile("clipsite", ".txt");
		// The given lines come before the usual articles, so they are read first.
		List<String> myLines = new ArrayList<String>(Arrays.asList(aLines));
		myLines.addAll(Files.readAllLines(Paths.get("stubs/clipsite/articles.txt")));
		Files.write(myFile, myLines);
		System.setProperty("clipsite.data", myFile.toString());
	}

	/** Points the app's HTTP requests at a closed port, as when the web service is unreachable. */
	static void unreachable() throws IOException {
		// The port was free and is closed when try ends, so connections to it are refused.
		try (ServerSocket mySocket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(mySocket.getLocalPort()));
		}
	}

	/** Drags a finger over aView in twenty steps, as a swipe or a pull does. */
	static void drag(View aView, float aFromX, float aFromY, float aToX, float aToY) {
		long myStart = SystemClock.uptimeMillis();
		aView.dispatchTouchEvent(MotionEvent.obtain(myStart, myStart, MotionEvent.ACTION_DOWN, aFromX, aFromY, 0));
		for (int i = 1; i <= 20; i++) {
			// Twenty moves 10 ms apart, each 1/20 of the way; the up event at 200 ms ends the
			// gesture.
			aView.dispatchTouchEvent(MotionEvent.obtain(myStart, myStart + 10 * i, MotionEvent.ACTION_MOVE,
					aFromX + (aToX - aFromX) * i / 20, aFromY + (aToY - aFromY) * i / 20, 0));
		}
		aView.dispatchTouchEvent(MotionEvent.obtain(myStart, myStart + 200, MotionEvent.ACTION_UP, aToX, aToY, 0));
		idle();
	}

	/** Starts the launcher as the system does, and returns the screen it opens. */
	static Activity launch(Intent anIntent) throws Exception {
		// setup runs through onResume; the launcher has then asked for the next screen and
		// finished.
		Activity myLauncher = Robolectric.buildActivity(VideoBuzzyActivity.class, anIntent).setup().get();
		return follow(myLauncher);
	}

	/** Starts the activity that aFrom asked for, and returns it once its tasks have run. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity aFrom) throws Exception {
		Intent myNext = shadowOf(aFrom).getNextStartedActivity();
		// The class comes from the intent, so the caller must expect the screen it opens.
		Class<T> myClass = (Class<T>) Class.forName(myNext.getComponent().getClassName());
		T myActivity = Robolectric.buildActivity(myClass, myNext).setup().get();
		idle();
		return myActivity;
	}
}
