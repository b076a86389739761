// Stand-in for the AdMob SDK (ad service): the banner view's type only.
package com.google.ads;

/**
 * Not a View, unlike the SDK's AdView, which is a layout.
 */
public class AdView {
}
