/*
 * Loads and shows interstitial ads from Admob, Facebook or Unity, keeping all state in static
 * fields, and has two flows. loadAndShow loads an ad and shows it when it is ready, while fetch
 * preloads an ad that isFetchedReady polls and showFetched shows later. Both show methods add to
 * daily "jumped" counters and then either call showAd at once or start chalet and leave showAd to
 * completed; fromScale tells showAd which set of ad objects to use. The ad callbacks add to daily
 * "hostels" counters, which shownToday and clickedToday read back, and isDue keeps a running count
 * to decide when an ad is due.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static holder for one interstitial flow at a time across three networks. The network is chosen by
 * comparing adType with names read by readSettings, so readSettings and setNetwork must both run
 * before any load, check or show.
 */
public class Interstitials {
    /**
     * Lower-cased by setNetwork and compared with equals against the stored type names, so a
     * stored name that is not already lower case can never match it. While it is null,
     * loadAndShow, fetch and isFetchedReady fail inside their try blocks and end in the catch
     * path.
     */
    private static String adType;
    /**
     * Also acts as the guard for readSettings: a missing "samba" key still stores the empty
     * string, so any completed read leaves this non-null and later calls skip the reads.
     */
    private static String facebookType;
    private static AdRequest adRequest;
    /**
     * Direct-load Admob ad; each loadAndShow replaces it, and release sets it to null.
     */
    private static InterstitialAd admobAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Activity of the most recent loadAndShow or fetch. isFetchedReady and showFetched compare its
     * class name, and the callbacks and Unity shows use it, so a later load from another activity
     * redirects those uses.
     */
    private static Activity currentActivity;
    /**
     * Request code passed to startActivityForResult by both show methods and matched by completed
     * before it shows anything.
     */
    private static int adRequestCode;
    /**
     * Starts false, so before any showLoaded call, showAd uses the fetched objects.
     */
    private static boolean fromScale;
    /**
     * Application context of the latest showFetched caller, used as the toast context in
     * isFetchedReady, showFetched and showAd.
     */
    private static Context appContext;
    public static InterstitialAd fetchedAdmobAd;
    private static com.facebook.ads.InterstitialAd fetchedFacebookAd;
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String fetchedUnityGameId = "";
    public static String fetchedUnityPlacementId = "";
    /**
     * Shared "scary" preferences, reassigned by most methods; showAd takes no activity and relies
     * on whatever value the last caller left here.
     */
    private static SharedPreferences prefs;
    private static String admobType;
    /**
     * Default for every string read and the replacement used to strip dash from date keys.
     */
    private static String empty;
    /**
     * Until readSettings sets it, it is null, and String.replace with a null target throws
     * NullPointerException in every date-key builder.
     */
    private static String dash;
    /**
     * Appended to Admob error codes and to log messages in fetch, isFetchedReady and showFetched.
     */
    private static String errorSuffix;
    private static String unityType;
    /**
     * Activity of the latest loadAndShow or fetch, used for toasts from their callbacks and as the
     * Intent context in showLoaded.
     */
    private static Context toastContext;
    private static String arialDefault;
    /**
     * Activity passed to showFetched; it starts chalet, so the result comes back to it with
     * adRequestCode.
     */
    private static Activity hostActivity;
    /**
     * Reset to zero only on the first readSettings call; both loadAndShow and fetch add one, even
     * when adType matches no network.
     */
    private static int loadCount;
    /**
     * Placement that the direct-load callbacks count clicks under; it is read when the callback
     * fires, not when the ad was requested.
     */
    public static String loadPlacement;
    /**
     * Placement of the latest showFetched or showLoaded call that got past its checks.
     */
    public static String shownPlacement;
    /**
     * Set by both loadAndShow and fetch, so it holds whichever of the two ran last.
     */
    public static String lastPlacement;
    /**
     * Placement that the fetched-ad callbacks count clicks under, read at callback time like
     * loadPlacement.
     */
    public static String fetchPlacement;

    /**
     * Lower-cases the name so that, for example, "Facebook" becomes "facebook" before the branch
     * comparisons; a null argument throws NullPointerException here.
     */
    public static void setNetwork(String str){
        adType = str.toLowerCase();
    }

    // Reads the network type names and request code from the stored configuration once.
    public static void readSettings(Activity activity){

        if (facebookType == null) {
            // Same "scary" file that every other method reads, so the counters and settings live
            // in one store.
            prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            // Each missing key falls back to the empty string, so a type name left unset can only
            // match an adType that is also empty.
            errorSuffix = prefs.getString("mike", empty);
            arialDefault = prefs.getString("vests", empty);
            facebookType = prefs.getString("samba", empty);
            admobType = prefs.getString("neglected", empty);
            unityType = prefs.getString("stylish", empty);
            // The request code falls back to the "vests" value. parseInt throws
            // NumberFormatException if neither stored value is numeric, and that aborts
            // readSettings before dash is set.
            adRequestCode = Integer.parseInt(prefs.getString("arial", arialDefault));
            dash = "-";
        }
    }

    /**
     * Returns today's "jumped" count for a key. showFetched and showLoaded add to this count each
     * time they try to show an ad.
     */
    public static long shownToday(Activity activity, String str){
        // java.sql.Date prints the local day as yyyy-mm-dd; after removing dash the key holds
        // yyyymmdd, so counters start over from zero on each new local day.
        String str_d = new Date(System.currentTimeMillis()).toString();
        String str_key = "jumped"+str_d.replace(dash, empty)+str;
        // Reassigns the shared prefs field as a side effect of a read-only query.
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        return prefs.getLong(str_key, 0L);
    }

    /**
     * Reads the click counter that the ad callbacks write, built from the same day string as
     * shownToday but with the "hostels" prefix; a day with no recorded click gives 0.
     */
    public static long clickedToday(Activity activity, String str){
        String str_d = new Date(System.currentTimeMillis()).toString();
        String str_key = "hostels"+str_d.replace(dash, empty)+str;
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        return prefs.getLong(str_key, 0L);
    }

    // Counts one more action for the key and tells whether an ad is due for it.
    public static Boolean isDue(Activity activity, String str, Long adThreshold, Long adFrequency, Long dailyAdLimit) {

        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String str_adKey = "kaliranjan"+str;
        // The action count key has no date in it, so it keeps growing across days and is stored
        // even when the result is false.
        Long L_action = prefs.getLong(str_adKey, 0L);
        // Incremented before the test, so the first call for a key tests a count of 1.
        L_action = L_action + 1;
        editor.putLong(str_adKey, L_action);
        editor.apply();
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        // Read only; the "pill" key is not written by any method here, so its limit depends on
        // values stored elsewhere.
        Long L_spend = prefs.getLong("pill"+str, 0L);

        // Worked example with adThreshold 3 and adFrequency 2: counts 1 to 3 fail the first test,
        // count 4 gives 0 (due), 5 gives 1 (not due), 6 gives 2 (due), so an ad falls every second
        // action after the threshold. An adFrequency of zero makes the remainder throw
        // ArithmeticException, which is not caught here.
        Long L_altAd = L_action - adThreshold - 1;

        if (L_action > adThreshold && L_altAd % adFrequency == 0 && L_spend < dailyAdLimit ) {
            return true;
        }
        return false;

    }

    /**
     * Loads an ad and shows it as soon as it is ready. Admob goes through showLoaded, which may put
     * the delay screen in front first. Facebook and Unity show it from their own callbacks. Each
     * call replaces the previous ad object in admobAd or facebookAd.
     */
    public static void loadAndShow(final String str, final Activity activity, final Long delay, final String placementKey){
        // Set before the try so the catch block can read the "quantum" flag; a null activity
        // throws here, outside the try.
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            loadPlacement = placementKey;
            lastPlacement = placementKey;
            // isFetchedReady treats a count of zero as "nothing requested yet".
            loadCount++;
            if (adType.equals(admobType)) {

                // A new ad object each call; the old object keeps its own listener and can still
                // fire callbacks.
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(str);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Reads the static field, so it sees whichever ad the latest loadAndShow
                        // stored, or null after release.
                        if (admobAd != null) {
                            // Passes currentActivity rather than the caller's activity, so the
                            // latest loading activity starts chalet; showLoaded also sets
                            // fromScale to true so showAd picks admobAd.
                            showLoaded(currentActivity, delay, placementKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error always goes to standard output; the toast appears only while
                        // the stored "quantum" flag is true, the same gate every toast here uses.
                        System.out.println(errorCode+errorSuffix);
                        if (prefs.getBoolean("quantum", false)) {
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String str_d = new Date(System.currentTimeMillis()).toString();
                        // Counts the click both under this placement and under the shared key
                        // stored at "woodlands", so per-placement and overall daily totals stay in
                        // step. loadPlacement is static, so a later load can change it before this
                        // callback runs.
                        String str_key = "hostels"+str_d.replace(dash, empty)+loadPlacement;
                        Long L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                        L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        editor.apply();
                        // Reassigned from currentActivity, which may belong to a later load than
                        // the one whose ad was clicked.
                        prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                // For Facebook, str is the placement id passed straight to the ad constructor.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, str);

                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("quantum", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            // Shown directly, not through showLoaded, so this path adds nothing to
                            // the "jumped" counters, ignores delay and never starts chalet.
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two click counters as the Admob branch, but triggered by a click on
                        // the ad rather than by leaving the app.
                        SharedPreferences.Editor editor = prefs.edit();
                        String str_d = new Date(System.currentTimeMillis()).toString();
                        String str_key = "hostels"+str_d.replace(dash, empty)+loadPlacement;
                        Long L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                        L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                facebookAd.loadAd();
            }
            else if(adType.equals(unityType)){
                // str must hold "gameId#placementId": "g#p" gives two parts, while "g" gives one,
                // "g#p#x" gives three, and "g#" gives one because split drops trailing empty
                // strings; any count but two leads to the "demos" toast.
                String[] pair = str.split("#");
                // Cleared first, so a malformed str leaves both ids empty instead of keeping the
                // previous ones.
                unityGameId = "";
                unityPlacementId = "";
                if(pair.length == 2){

                    unityGameId = pair[0];
                    unityPlacementId = pair[1];

                    // Initialization and its listener are set up only while the placement is not
                    // ready; the show happens from onUnityAdsReady.
                    if(!UnityAds.isReady(unityPlacementId))
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                                // Ready events for other placements are ignored, and the
                                // comparison uses the static id, which isFetchedReady may already
                                // have cleared.
                                if(s.equals(unityPlacementId))
                                    UnityAds.show(currentActivity, unityPlacementId);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR finishes both add to the two "hostels"
                                // counters; SKIPPED adds nothing.
                                if ( finishState == UnityAds.FinishState.COMPLETED ) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String str_d = new Date(System.currentTimeMillis()).toString();
                                    String str_key = "hostels"+str_d.replace(dash, empty)+loadPlacement;
                                    Long L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                                    L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);

                                } else if ( finishState == UnityAds.FinishState.SKIPPED ){
                                } else if ( finishState == UnityAds.FinishState.ERROR ) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String str_d = new Date(System.currentTimeMillis()).toString();
                                    String str_key = "hostels"+str_d.replace(dash, empty)+loadPlacement;
                                    Long L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                                    L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("quantum", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("quantum", false));
                } else {
                    if (prefs.getBoolean("quantum", false)) {
                        Toast.makeText(toastContext, prefs.getString("demos", empty), Toast.LENGTH_LONG).show();
                    }
                }

            }

        } catch(Exception err) {
            // Catches failures such as a null adType or a null dash; the message goes to standard
            // output and the toast is shown under the "quantum" gate.
            System.out.println(err.getMessage());
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(toastContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad without showing it. isFetchedReady checks readiness, and showFetched then
     * shows it through showAd. It uses separate objects (fetchedAdmobAd, fetchedFacebookAd,
     * fetchedUnityGameId/fetchedUnityPlacementId) so that a preload and a direct load do not
     * overwrite each other.
     */
    public static void fetch(final String str, final Activity activity, final String placementKey){

        // Set before the try so the catch block can read the "quantum" flag.
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;
            fetchPlacement = placementKey;
            lastPlacement = placementKey;
            loadCount++;
            if (adType.equals(admobType)) {

                fetchedAdmobAd = new InterstitialAd(activity);
                fetchedAdmobAd.setAdUnitId(str);
                adRequest = new AdRequest.Builder().build();
                fetchedAdmobAd.setAdListener(new AdListener() {
                    // Does nothing on load; readiness is found later by isFetchedReady polling
                    // isLoaded.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Fetch errors go to the "conscious" log tag instead of standard output.
                        Log.e("conscious", errorCode+errorSuffix);
                        if (prefs.getBoolean("quantum", false)) {
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String str_d = new Date(System.currentTimeMillis()).toString();
                        // Uses fetchPlacement, so preloaded-ad clicks are counted apart from
                        // direct-load clicks.
                        String str_key = "hostels"+str_d.replace(dash, empty)+fetchPlacement;
                        Long L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                        L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                fetchedAdmobAd.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                fetchedFacebookAd = new com.facebook.ads.InterstitialAd(activity, str);

                fetchedFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("conscious", adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("quantum", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Empty on purpose for a preload; showFetched decides when the ad is shown.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String str_d = new Date(System.currentTimeMillis()).toString();
                        String str_key = "hostels"+str_d.replace(dash, empty)+fetchPlacement;
                        Long L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                        L_spend = prefs.getLong(str_key, 0L);
                        editor.putLong(str_key, L_spend + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fetchedFacebookAd.loadAd();

            }

            else if(adType.equals(unityType)){
                // Same "gameId#placementId" split as loadAndShow, but a malformed value here
                // leaves the fetched ids empty without any toast.
                String[] pair = str.split("#");
                fetchedUnityGameId = "";
                fetchedUnityPlacementId = "";
                if(pair.length == 2){

                    fetchedUnityGameId = pair[0];
                    fetchedUnityPlacementId = pair[1];

                    // The listener's ready callback is empty, so initializing only prepares the
                    // placement; showAd shows it later.
                    if(!UnityAds.isReady(fetchedUnityPlacementId))
                        UnityAds.initialize(currentActivity, fetchedUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Same COMPLETED and ERROR counting as the direct-load listener,
                                // but under fetchPlacement.
                                if ( finishState == UnityAds.FinishState.COMPLETED ) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String str_d = new Date(System.currentTimeMillis()).toString();
                                    String str_key = "hostels"+str_d.replace(dash, empty)+fetchPlacement;
                                    Long L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                                    L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);

                                } else if ( finishState == UnityAds.FinishState.SKIPPED ){
                                } else if ( finishState == UnityAds.FinishState.ERROR ) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String str_d = new Date(System.currentTimeMillis()).toString();
                                    String str_key = "hostels"+str_d.replace(dash, empty)+fetchPlacement;
                                    Long L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    str_key = "hostels"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
                                    L_spend = prefs.getLong(str_key, 0L);
                                    editor.putLong(str_key, L_spend + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("scary", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("quantum", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("quantum", false));
                }

            }


            else {
                // Only fetch toasts for an adType that matches none of the three names;
                // loadAndShow shows nothing in that case.
                if (prefs.getBoolean("quantum", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("scary", Context.MODE_PRIVATE).getString("demos", empty), Toast.LENGTH_LONG).show();
                }
            }

        } catch(Exception err) {
            System.out.println(err.getMessage());
            Log.e("conscious", err.getMessage()+errorSuffix);
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(toastContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when a request was made from an activity of the same class and the fetched
     * ad of the current network reports loaded; any failure returns false.
     */
    public static boolean isFetchedReady(Activity activity){
        if (currentActivity == null)
            return false;

        if (activity == null)
            return false;

        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);

        // Compares class names, not instances, so a recreated activity of the same class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {

            // loadCount also counts direct loads, so after only loadAndShow the Admob and Facebook
            // branches still return false through their null checks.
            if(loadCount == 0)
                return false;
            if (adType.equals(admobType)) {
                if (fetchedAdmobAd == null) {
                    return false;
                }
                return fetchedAdmobAd.isLoaded();
            } else if (adType.equals(facebookType)) {
                if (fetchedFacebookAd == null) {
                    return false;
                }
                return fetchedFacebookAd.isAdLoaded();
            }
            else if(adType.equals(unityType)){
                // This clears the direct-load Unity ids, so after it a direct-load show through
                // showAd passes empty placement ids.
                unityGameId = "";
                unityPlacementId = "";

                // Tests fetchedUnityPlacementId, which is empty if fetch never parsed a valid id.
                return UnityAds.isReady(fetchedUnityPlacementId);
            }
            else {

                if (prefs.getBoolean("quantum", false)) {
                    // appContext is only set by showFetched. Before that, these toasts get a null
                    // context.
                    Toast.makeText(appContext, prefs.getString("demos", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch( Exception err){
            Log.e("conscious", err.getMessage()+errorSuffix);
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad. It is refused unless the requesting activity class matches the one
     * that loaded the ad. fromScale is set to false so that showAd picks the preloaded objects.
     */
    public static void showFetched(Activity activity, long delay, String placementKey){
        // fromScale is cleared before the try, so even a call that is refused leaves showAd set to
        // use the fetched objects.
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        fromScale = false;
        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // A null currentActivity, when nothing has been loaded, throws here and ends in the
            // catch path; a different class name shows the "simone" toast and nothing else.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())){
                if (prefs.getBoolean("quantum", false)) {
                    Toast.makeText(appContext, prefs.getString("simone", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            shownPlacement = placementKey;
            SharedPreferences.Editor editor = prefs.edit();
            String str_d = new Date(System.currentTimeMillis()).toString();
            // Shows are counted before the delay screen or showAd runs, so a count is added even
            // if showAd then finds no ad.
            String str_key = "jumped"+str_d.replace(dash, empty)+placementKey;
            Long L_spend = prefs.getLong(str_key, 0L);
            editor.putLong(str_key, L_spend + 1);
            // The second counter uses the placement stored under "woodlands" as a shared daily
            // total next to the per-placement one.
            str_key = "jumped"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
            L_spend = prefs.getLong(str_key, 0L);
            editor.putLong(str_key, L_spend + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);

            // A non-zero delay starts chalet with the delay and waits for its result, and
            // completed then calls showAd. A zero delay shows the ad at once.
            if(delay != 0){
                // The delay travels under the "yorkshire" extra and the stored "ashcroft" string
                // is passed along with it.
                Intent intent = new Intent(appContext, chalet.class);
                intent.putExtra("yorkshire", delay);
                intent.putExtra("ashcroft", prefs.getString("ashcroft", empty));
                // The result comes back to hostActivity with adRequestCode, the code completed
                // checks.
                hostActivity.startActivityForResult(intent, adRequestCode);
            }
            else
            {
                showAd();
            }

        } catch(Exception err) {
            Log.e("conscious", err.getMessage()+errorSuffix);
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the ad loaded by loadAndShow. fromScale is set to true before any failure can happen,
     * so showAd picks the direct-load objects.
     */
    public static void showLoaded(Activity activity, long delay, String placementKey){

        // fromScale is set to true right after this read, before the try, so a failure in the try
        // still leaves showAd using the direct-load objects.
        prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);
        fromScale = true;
        try {
            shownPlacement = placementKey;
            SharedPreferences.Editor editor = prefs.edit();
            String str_d = new Date(System.currentTimeMillis()).toString();
            // Same pair of "jumped" counters as showFetched, per placement and under "woodlands".
            String str_key = "jumped"+str_d.replace(dash, empty)+placementKey;
            Long L_spend = prefs.getLong(str_key, 0L);
            editor.putLong(str_key, L_spend + 1);
            str_key = "jumped"+str_d.replace(dash, empty)+prefs.getString("woodlands", empty);
            L_spend = prefs.getLong(str_key, 0L);
            editor.putLong(str_key, L_spend + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("scary", Context.MODE_PRIVATE);

            if(delay != 0){
                // Only this delayed path writes the "parking" value into "leases". showAd then
                // overwrites it with "vadiraj" when it shows the ad.
                prefs.edit().putString("leases", prefs.getString("parking", empty)).apply();
                // Unlike showFetched, this uses the loading activity's context and currentActivity
                // to start chalet.
                Intent intent = new Intent(toastContext, chalet.class);
                intent.putExtra("yorkshire", delay);
                intent.putExtra("ashcroft", prefs.getString("ashcroft", empty));
                currentActivity.startActivityForResult(intent, adRequestCode);
            }
            else
            {
                showAd();
            }

        } catch (Exception err) {
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(toastContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Drops Admob ads by nulling both references and calls destroy on any Facebook ads; Unity
     * keeps nothing to release, and a null adType makes this do nothing.
     */
    public static void release(Activity activity){

        try {
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (fetchedAdmobAd != null) {
                        fetchedAdmobAd = null;
                    }

                    if(admobAd != null)
                        admobAd = null;

                } else if (adType.equals(facebookType)) {
                    if (fetchedFacebookAd != null) {
                        fetchedFacebookAd.destroy();
                    }

                    // The Facebook fields keep their objects after destroy, so isFetchedReady can
                    // still reach them.
                    if(facebookAd != null)
                        facebookAd.destroy();

                } else if(!adType.equals(unityType)){
                    if (prefs.getBoolean("quantum", false)) {
                        Toast.makeText(activity, prefs.getString("demos", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception err) {
            Log.e("conscious", err.getMessage());
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(activity, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs showAd only when the delay screen finished with RESULT_OK for this class's request
     * code. Any other result shows nothing.
     */
    static void completed(int reqCode, int resultCode, Intent data){
        // Both conditions must hold; a cancelled delay screen or another request code leaves the
        // ad unshown.
        if(reqCode == adRequestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    // Shows the ad that was loaded by loadAndShow (directly loaded) or by fetch (preloaded).
    static void showAd(){
        try{
            // Before each show, the stored "vadiraj" value is written into "leases", replacing
            // anything showLoaded put there.
            String tag = prefs.getString("vadiraj", empty);
            if (adType.equals(admobType)) {
                // Admob and Facebook shows are skipped when the chosen object is null, for example
                // after release set the Admob fields to null.
                if(fromScale)
                {
                    if (admobAd != null) {
                        prefs.edit().putString("leases", tag).apply();
                        admobAd.show();
                    }
                }
                else
                {
                    if (fetchedAdmobAd != null) {
                        prefs.edit().putString("leases", tag).apply();
                        fetchedAdmobAd.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if(fromScale)
                {
                    if (facebookAd != null) {
                        prefs.edit().putString("leases", tag).apply();
                        facebookAd.show();
                    }
                }
                else
                {
                    if (fetchedFacebookAd != null) {
                        prefs.edit().putString("leases", tag).apply();
                        fetchedFacebookAd.show();
                    }
                }
            }
            else if (adType.equals(unityType)) {
                // Unity shows have no readiness or empty-id check; the direct-load id may already
                // be empty if isFetchedReady ran.
                if(fromScale)
                {
                    prefs.edit().putString("leases", tag).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else
                {
                    prefs.edit().putString("leases", tag).apply();
                    UnityAds.show(currentActivity, fetchedUnityPlacementId);
                }
            }else {
                if (prefs.getBoolean("quantum", false)) {
                    // An adType that matches none of the three names shows the "demos" toast with
                    // the application context from showFetched.
                    Toast.makeText(appContext, prefs.getString("demos", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception err) {
            // Catches failures such as a null adType; the message goes to the "conscious" log tag.
            Log.e("conscious", err.getMessage());
            if (prefs.getBoolean("quantum", false)) {
                Toast.makeText(appContext, err.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
