/*
 * Downloads bitmaps by URL and keeps them in an in-memory map, so a repeated request for the same
 * URL skips the network.
 */
package com.eltenia.videobuzzy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ImageCache {

	HashMap<String, Bitmap> theImageCache = new HashMap<String, Bitmap>();
	
	public Bitmap getImage(String anUrl){
		Bitmap myBitmap = null;
		if (theImageCache.containsKey(anUrl)){
			myBitmap = theImageCache.get(anUrl);
		}
		// A missing entry and a stored null both lead to a download; on an exception nothing is
		// stored and null is returned.
		if (myBitmap == null){
			URL myUrl;
			try {
				myUrl = new URL(anUrl);
				InputStream in = myUrl.openStream();
				myBitmap = BitmapFactory.decodeStream(in);
				in.close();
				theImageCache.put(anUrl, myBitmap);
			} catch (Exception e) { 
				Log.e("Error", String.valueOf(e.getMessage()));  
				e.printStackTrace();  
			}
		}
		return myBitmap;
	}
}
