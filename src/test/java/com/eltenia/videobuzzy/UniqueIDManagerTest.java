/*
 * Checks that UniqueIDManager.init keeps the same id across repeated calls while the default
 * shared preferences are intact. After they are cleared, init produces a different id.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

@SuppressWarnings("deprecation")
public class UniqueIDManagerTest extends AppTestBase {

	@Test
	public void theIdIsKeptAcrossRestartsUntilThePreferencesGo() {
		Context myContext = RuntimeEnvironment.getApplication();
		UniqueIDManager.init(myContext);
		String myId = UniqueIDManager.id();
		UniqueIDManager.init(myContext);
		assertEquals(myId, UniqueIDManager.id());
		// commit() writes at once, so the init call below already sees the cleared preferences.
		PreferenceManager.getDefaultSharedPreferences(myContext).edit().clear().commit();
		UniqueIDManager.init(myContext);
		assertNotEquals(myId, UniqueIDManager.id());
	}
}
