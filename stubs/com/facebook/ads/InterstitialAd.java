// Plain stand-in for the Facebook Audience Network SDK (not rebuilt): no ad network is reached.
// A load reports success to its listener on the main thread; show logs the ad, uses it up and tells
// the listener it was displayed; destroy releases it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("InterstitialAd", "Facebook interstitial shown: " + placementId);
        if (listener != null) {
            // Never calls onInterstitialDismissed, which the SDK sends when the ad closes.
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
