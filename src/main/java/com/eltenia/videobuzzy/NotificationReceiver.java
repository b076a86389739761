/*
 * Handles a push broadcast whose "com.parse.Data" extra holds JSON with an integer "id". It loads
 * that video item in the background through XmlVideoItemLoader, then posts a notification with the
 * item's title and picture that opens VideoBuzzyActivity with the id. Malformed JSON or a missing
 * "id" ends in a swallowed JSONException, so nothing is shown.
 */
package com.eltenia.videobuzzy;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver{

	/**
	 * Kept from onReceive because onPostExecute needs a context for the notification service and
	 * intents.
	 */
	Context theContext = null;
	
	@Override
	public void onReceive(Context aContext, Intent anIntent) {
		theContext = aContext;
		int myId;
		try {
			JSONObject json = new JSONObject(anIntent.getExtras().getString("com.parse.Data"));
			myId = json.getInt("id");
			new AsyncLoadItem(myId).execute();
		} catch (JSONException e) {}
	}
	
	class AsyncLoadItem extends AsyncTask<Void, Void, VideoItem>
	{
		private int theId;
		
		public AsyncLoadItem(int anId)
		{
			theId = anId;
		}
		
		@Override
		protected void onPreExecute()
		{
			
		}
		
		@Override
		protected VideoItem doInBackground(Void... params) {
			XmlVideoItemLoader myLoader = new XmlVideoItemLoader();
			// The id passed to the loader is the one parsed from the push payload.
			return myLoader.load(theId);
		}
		
		@Override
	    protected void onPostExecute(VideoItem aVideoItem) {
	       
			// An item that failed to load, as when the network is down, gets no notification.
			if (aVideoItem == null)
				return;
			// A fixed id means each new notification replaces the previous one instead of
			// stacking.
			int notificationId = 100;  
			NotificationManager mNotifyMgr =  (NotificationManager) theContext.getSystemService(Context.NOTIFICATION_SERVICE);  
			Intent myTmpIntent = new Intent(theContext, VideoBuzzyActivity.class);
			myTmpIntent.putExtra("anId", theId);
			// If VideoBuzzyActivity is already running, CLEAR_TOP with SINGLE_TOP brings that
			// instance forward and hands it the intent, rather than starting a second copy.
			myTmpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
	                   | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites its
			// extras, so it always carries the latest id.
			PendingIntent pIntent = PendingIntent.getActivity(theContext, 0, myTmpIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			// Tapping the notification opens the item and dismisses it; DEFAULT_ALL uses the
			// system sound, vibration and lights.
			NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(theContext)    
			                                 .setContentTitle("VideoBuzzy")
			                                 .setContentText(aVideoItem.getTitle())  
			                                 .setAutoCancel(true)
			                                 .setLargeIcon(aVideoItem.getPicture())
			                                 .setSmallIcon(R.drawable.icon)  
			                                 .setTicker(aVideoItem.getTitle())
			                                 .setContentIntent(pIntent)
			                                 .setDefaults(NotificationCompat.DEFAULT_ALL);      
			                                      
			mNotifyMgr.notify(notificationId, mBuilder.build());   
		}
		
	}

}
