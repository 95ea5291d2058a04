// Plain stand-in for the Unity Ads SDK (not rebuilt): no ad network is reached. Once initialized,
// each placement the app has asked about is reported ready to the listener and by isReady; show
// logs the ad and reports its start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final Set<String> placements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static boolean isReady(String placementId) {
        if (placementId.isEmpty()) {
            return false;
        }
        placements.add(placementId);
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            for (String placement : placements) {
                adsListener.onUnityAdsReady(placement);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!initialized || !placements.contains(placementId)) {
            return;
        }
        Log.i("UnityAds", "Unity ad shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
