// Plain stand-in for the Facebook Audience Network SDK (not rebuilt): an ad handed to listeners.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
