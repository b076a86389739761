/*
 * Keeps push-notification subscriptions in step with the saved preferences; this runs when the
 * settings screen stops and whenever the static method is called. It walks string resources named
 * pref_Category1, pref_Category2 and so on until one is absent, and uses each resource's value as
 * a channel name. With notifications on, each channel is subscribed or unsubscribed according to
 * its own boolean preference. With them off, every listed channel that is subscribed is dropped
 * and the default callback is cleared.
 */
package com.eltenia.videobuzzy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.parse.PushService;

import java.util.Set;

public class UserSettingsActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);        
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	// Runs after the user leaves the screen, so changes made there reach the push service at
    	// that point.
    	processUserSettings(this);    	
    }
    
    public static void processUserSettings(Context aContext) {
    	SharedPreferences mySharedPrefs = PreferenceManager.getDefaultSharedPreferences(aContext);
    	// A missing preference counts as true, so with nothing saved every category gets
    	// subscribed.
    	Boolean isNotificationEnabled = mySharedPrefs.getBoolean("notifications", true);
    	   	
    	Set<String> mySetOfAllSubscriptions = PushService.getSubscriptions(aContext);
    	
    	//loop over the string resources pref_Category1, pref_Category2, ... until one is missing
    	if (isNotificationEnabled) {
	    	String myPackageName = aContext.getPackageName();
	    	PushService.setDefaultPushCallback(aContext, VideoBuzzyActivity.class);
	    	    
	    	String myCategory = "category";
	    	int i = 1;
	    	
	    	String myCurrentCategory =  "pref_Category" + String.valueOf(i);
	    	// getIdentifier returns 0 for an unknown name, and that ends the loop, so a gap in the
	    	// numbering stops it early.
	    	int myResId = aContext.getResources().getIdentifier(myCurrentCategory, "string", myPackageName);
	    	
	    	while (myResId != 0) 
	    	{
	    		// The per-category key is "category" plus the same number i, and it also defaults
	    		// to true.
	    		if (mySharedPrefs.getBoolean(myCategory + String.valueOf(i), true)) {
	    			if (!(mySetOfAllSubscriptions.contains(aContext.getResources().getString(myResId)))) {
	    				//Not yet subscribed
	    				PushService.subscribe(aContext, aContext.getResources().getString(myResId), VideoBuzzyActivity.class);
	    			}
	    		}
	    		else {
	    			if (mySetOfAllSubscriptions.contains(aContext.getResources().getString(myResId))) {
	    				//subscribed, not anymore
	    				PushService.unsubscribe(aContext, aContext.getResources().getString(myResId));
	    			}
	    		}
	    		
	    		i++;
	    		myCurrentCategory =  "pref_Category" + String.valueOf(i);
	    		myResId = aContext.getResources().getIdentifier(myCurrentCategory, "string", myPackageName);

	    	}
    	}
    	else {
    		String myPackageName = aContext.getPackageName();
	    	PushService.setDefaultPushCallback(aContext, null);
	    	    
	    	int i = 1;
	    	
	    	String myCurrentCategory =  "pref_Category" + String.valueOf(i);
	    	int myResId = aContext.getResources().getIdentifier(myCurrentCategory, "string", myPackageName);
	    	
	    	while (myResId != 0) 
	    	{
	    		if (mySetOfAllSubscriptions.contains(aContext.getResources().getString(myResId))) {
    				PushService.unsubscribe(aContext, aContext.getResources().getString(myResId));
    			}
	    		
	    		i++;
	    		myCurrentCategory =  "pref_Category" + String.valueOf(i);
	    		myResId = aContext.getResources().getIdentifier(myCurrentCategory, "string", myPackageName);

	    	}
    	}
    }
    
}
