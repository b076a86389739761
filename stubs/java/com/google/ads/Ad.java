// Stand-in for the AdMob SDK (ad service): an ad that a listener is told about.
package com.google.ads;

public interface Ad {
}
