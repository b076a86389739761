/*
 * Downloads the ad settings document and copies four children of its root into
 * AdvertisementPreferences: counter and frequency as integers, the interstitial and banner
 * switches on only when their text is exactly "1".
 */
package com.eltenia.videobuzzy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Fetches the ad preferences over HTTP; never returns null, but the defaults when the download or
 * parsing fails.
 */
public class XmlAdvertisementPrefLoader {

	public AdvertisementPreferences load() {
		AdvertisementPreferences myPrefs = new AdvertisementPreferences();
		try {
			Element myPub = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse("http://m.clipsite.example/ws/pub.php").getDocumentElement();
			myPrefs.theAdCounter = Integer.parseInt(readText(myPub, "compteur"));
			myPrefs.theAdFrequency = Integer.parseInt(readText(myPub, "frequence"));
			myPrefs.theInterSwitch = readText(myPub, "interstitiel").equals("1");
			myPrefs.theBannerSwitch = readText(myPub, "banniere").equals("1");
		} catch (Exception e) {
			e.printStackTrace();
			// A new object, not myPrefs, so a failure after some fields were set still yields pure
			// defaults.
			return new AdvertisementPreferences();
		}
		return myPrefs;
	}

	private String readText(Element anElement, String aTag) {
		// A missing tag makes item(0) null, and the resulting exception reaches the catch in load.
		return anElement.getElementsByTagName(aTag).item(0).getTextContent().trim();
	}
}
