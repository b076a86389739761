/*
 * Checks that ImageCache does not keep a failed decode but, once a bitmap is decoded, returns that
 * same object for the URL without reading the file again.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest extends AppTestBase {

	@Test
	public void anImageIsFetchedOnceAndAFailedDecodeIsFetchedAgain() throws Exception {
		File myFile = File.createTempFile("image", ".png");
		String myUrl = myFile.toURI().toString();
		ImageCache myCache = new ImageCache();
		Files.write(myFile.toPath(), "not an image".getBytes());
		// Undecodable bytes give null, which must not be cached.
		assertNull(myCache.getImage(myUrl));
		Files.copy(Paths.get("res/drawable/icon.png"), myFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Bitmap myBitmap = myCache.getImage(myUrl);
		assertNotNull(myBitmap);
		Files.write(myFile.toPath(), "not an image".getBytes());
		// The file is junk again, so getting the same instance proves the bitmap came from the
		// cache.
		assertSame(myBitmap, myCache.getImage(myUrl));
	}
}
