// Plain stand-in for the Unity Ads SDK (not rebuilt): no ad network is reached. Each placement the
// app has asked about is loaded by the next initialize, which reports it ready to that call's
// listener; isReady is true from then on. show logs the ad and reports its start and a completed
// finish to the listener of the last initialize.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * Empty, unlike the SDK's error enum.
     */
    public enum UnityAdsError { }

    private static final Set<String> placements = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (placementId.isEmpty()) {
            return false;
        }
        placements.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placement : placements) {
                ready.add(placement);
                adsListener.onUnityAdsReady(placement);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.contains(placementId)) {
            return;
        }
        Log.i("UnityAds", "Unity ad shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        // Always COMPLETED, never SKIPPED or ERROR as in the SDK.
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
