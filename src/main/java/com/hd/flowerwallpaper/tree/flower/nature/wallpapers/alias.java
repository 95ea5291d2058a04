/*
 * Prompt screen that reads all its texts, markers and ad rules from the "scary" preferences and
 * decides, in onCreate, which message to show, whether to show the rating bar and hide the
 * purchase button, and whether to load-and-show or prefetch an interstitial through Interstitials.
 * The "leases" preference works as a shared marker: screens write their own value into it, and
 * onResume compares it on return to decide whether this screen stays or finishes. The persisted
 * counters "attorney" (store-page presses) and "yarn" (button hides) carry across launches and
 * suppress the prompt once reached. The three click listeners open the store or developer page,
 * show a prefetched ad, or close the screen.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class alias extends Activity {
    private InterstitialAd convection;

    AdConfig settings;
    SharedPreferences prefs;

    /**
     * Filled from preferences in onCreate, each defaulting to "" when its key is absent.
     */
    String promptMarker, promptLoadPlacement, promptFetchPlacement, examplesSwitch, managesSwitch, developerPageMarker, storePackage, storeUriPrefix, webStorePrefix, developerPagePrefix, dailyTotalPlacement, dealing, developerFlagsFallback, purchaseSwitch;

    int developerPageFlags;

    Button purchaseButton;
    Button secondaryButton;

    /**
     * Builds a view intent from storeUriPrefix plus the package, then scans the activities that
     * resolve it and starts the first one whose package equals storePackage, pinned to that
     * component. If none matches, it opens webStorePrefix plus the package instead; that second
     * start may throw ActivityNotFoundException, which SecondaryClickListener catches.
     */
    public void openStorePage  (Context context, String appPackageName) {
        Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix + appPackageName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        boolean launchable = false;
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Starts the store in its own task, resetting that task if needed and clearing any
                // activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                launchable = true;
                break;
            }
        }
        if(!launchable) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webStorePrefix + appPackageName)));
        }
    }



    /**
     * Reads configuration and counters first, because the layout labels, visibility rules and ad
     * decisions below all depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reset so the onResume call that follows onCreate counts as 1 and is skipped by the
        // return check there.
        resumes = 0;

        settings  = new AdConfig();

        prefs=getSharedPreferences("scary", MODE_PRIVATE);

        promptMarker = prefs.getString("grade", "");
        promptLoadPlacement = prefs.getString("ashes", "");
        promptFetchPlacement = prefs.getString("downtown", "");
        delayScreenMarker = prefs.getString("parking", "");
        adShowingMarker = prefs.getString("vadiraj", "");
        developerPageMarker = prefs.getString("growers", "");
        dailyTotalPlacement = prefs.getString("woodlands", "");
        examplesSwitch = prefs.getString("examples", "");
        managesSwitch = prefs.getString("manages", "");
        storePackage = prefs.getString("nadal", "");
        empty = "";
        errorSuffix = prefs.getString("mike", "");
        shareName = prefs.getString("subscribe", "");
        nameSuffix = prefs.getString("synthesis", "");
        emergency = prefs.getString("emergency", "");
        separator = prefs.getString("factual", "");
        shareExtension = prefs.getString("length", "");
        savedExtension = prefs.getString("sims", "");
        storeUriPrefix = prefs.getString("outs", "");
        webStorePrefix = prefs.getString("bump", "");
        developerPagePrefix = prefs.getString("fossil", "");
        dealing = prefs.getString("dealing", "");
        developerFlagsFallback = prefs.getString("ironically", "");
        purchaseSwitch = prefs.getString("addict", "");
        // If both the "extraction" value and its "ironically" fallback are not integers, parseInt
        // throws and onCreate stops here.
        developerPageFlags = Integer.parseInt(prefs.getString("extraction", developerFlagsFallback));


        // Marks this screen as the current one; onResume later compares "leases" against
        // promptMarker.
        getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", promptMarker).apply();

        Gson gson = new Gson();
        // Gson returns null for an empty string, so the "mandy" entry must hold a valid AdConfig
        // JSON before this screen opens.
        AdConfig rules = gson.fromJson(prefs.getString("mandy", ""), AdConfig.class);

        // Stored counters default to 0 when absent; ratePresses and hides are the local copies that
        // the click handlers later compare and increment.
        launchSets = prefs.getLong("utilized", 0);
        launchSaves = prefs.getLong("assembled", 0);
        totalSets = prefs.getLong("industry", 0);
        totalSaves = prefs.getLong("neelmani", 0);
        launches = prefs.getLong("half", 0);
        ratePresses = prefs.getLong("attorney", 0);
        hides = prefs.getLong("yarn", 0);

        setContentView(R.layout.hurry);

        secondaryButton =  findViewById(R.id.tiger);
        secondaryButton.setText(prefs.getString("tract", ""));
        purchaseButton = findViewById(R.id.tampa);
        purchaseButton.setText(prefs.getString("westwood", ""));

        Button closeButton  = findViewById(R.id.serials);

        RatingBar ratingBar = findViewById(R.id.sluts);

        // Hidden by default and shown only in the branch that shows the "milk" text.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new alias.CloseClickListener  (this));


        secondaryButton.setOnClickListener(new alias.SecondaryClickListener(this));
        purchaseButton.setOnClickListener(new alias.PurchaseClickListener(this ));

        // AdRule splits its argument, so a null rule string is replaced with an empty one, which
        // AdRule turns into an all-zero rule.
        if(rules.rarely31 == null)
            rules.rarely31 = "";

        Interstitials.readSettings(this );
        AdRule loadRule    = new AdRule(rules.rarely31);
        // loadDue is true only while both Interstitials counts for promptLoadPlacement are below
        // the rule's limits and no "attorney" press is stored; with an all-zero rule, any count of
        // 0 or more already reaches the limit, so it stays false.
        boolean loadDue = !(Interstitials.shownToday(this, promptLoadPlacement) >= loadRule.dailyShowLimit || Interstitials.clickedToday(this, promptLoadPlacement) >= loadRule.dailyClickLimit);

        loadDue = loadDue && prefs.getLong("attorney", 0) < 1 && prefs.getBoolean("parents", false);
        // Adds the rule's threshold, frequency and daily ad limit check from Interstitials.isDue.
        loadDue = loadDue && Interstitials.isDue(this, promptLoadPlacement, loadRule.threshold, loadRule.frequency, loadRule.dailyAdLimit);

        // The "posted" text is shown if any ad was shown today on dailyTotalPlacement, a load is
        // due, a store press is stored, or there were 5 or more hides; for example, hides of 5
        // always lands here and skips the rating bar.
        if ( !(Interstitials.shownToday(this, dailyTotalPlacement) == 0) || loadDue || ratePresses >= 1 || hides >= 5) {
            TextView message = findViewById(R.id.zones);
            message.setText(prefs.getString("posted", ""));
        } else {
            TextView message = findViewById(R.id.zones);
            message.setText(prefs.getString("milk", ""));
            ratingBar.setVisibility(View.VISIBLE);
            rules = gson.fromJson(prefs.getString("mandy", ""), AdConfig.class);
            if(rules.rarely32 == null)
                rules.rarely32 = "";
            AdRule fetchRule    = new AdRule(rules.rarely32);

            // && binds tighter than ||, so the last line alone can also hide the second button:
            // totalSets + totalSaves above 15 together with launchSets + launchSaves above 1.
            if ((!prefs.getBoolean("parents", false) || Interstitials.shownToday(this, dailyTotalPlacement) == 0)
                    && (launchSets + launchSaves) > rules.clues
                    && (rules.wilkinson.equals(purchaseSwitch))
                    || (totalSets + totalSaves) > 15 && (launchSets + launchSaves) > 1) {

                purchaseButton.setVisibility(View.GONE);

                // With the purchase button gone, the secondary button is moved from right
                // alignment to the centre; addRule with 0 removes the alignment rule.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)secondaryButton.getLayoutParams();

                layoutParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                secondaryButton.setLayoutParams(layoutParams);

                editor  = prefs.edit();
                // Persists one more hide event; hides is incremented in step so the check at the
                // top of this branch sees 5 or more hides without re-reading.
                editor.putLong("yarn", prefs.getLong("yarn", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("scary", MODE_PRIVATE);

                hides++;
            }

        }
        TextView title = findViewById(R.id.msdn);
        title.setText(prefs.getString("satrijit", ""));

        TextView detail = findViewById(R.id.initials);
        detail.setText(prefs.getString("compressor", ""));

        // The network is set before loadAndShow so the request uses the rule's network, with the
        // rule's delay and the load placement.
        if (loadDue) {
            Interstitials.setNetwork(loadRule   .network);
            Interstitials.loadAndShow(loadRule.adUnitId, this  , loadRule.delay, promptLoadPlacement);
        }

        // rules is either the first parse or the one re-parsed in the else branch; both may still
        // have a null rarely32.
        if(rules.rarely32 == null)
            rules.rarely32 = "";
        AdRule fetchRule    = new AdRule(rules.rarely32);

        // Same daily-limit and preference checks as loadDue but without Interstitials.isDue, so a
        // prefetch is requested whenever the limits allow it.
        boolean fetchDue    = !(Interstitials.shownToday(this, promptFetchPlacement) >= fetchRule.dailyShowLimit || Interstitials.clickedToday(this, promptFetchPlacement) >= fetchRule.dailyClickLimit );
        fetchDue  = fetchDue && prefs.getLong("attorney", 0) < 1 && prefs.getBoolean("parents", false);

        if (fetchDue) {
            Interstitials.setNetwork(fetchRule   .network);
            Interstitials.fetch(fetchRule.adUnitId, this  , promptFetchPlacement);
        }

    }

    @Override
    protected void onDestroy() {
        // Resets the marker to this screen's value when it is destroyed.
        getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", promptMarker).apply();

        super.onDestroy();
    }



    @Override
    protected void onResume() {
        super.onResume();

        resumes++;

        // Only checked when returning to this activity, not on its first resume
        if (resumes > 1) {
            // The screen stays open only if the marker is the "parking" value, the "vadiraj" value
            // while Interstitials.shownPlacement equals promptLoadPlacement, or this screen's own
            // value; any other marker closes it.
            boolean flag = getSharedPreferences("scary", MODE_PRIVATE).getString("leases", "").equals(delayScreenMarker);
            if(!flag) {
                flag = getSharedPreferences("scary", MODE_PRIVATE).getString("leases", "").equals(adShowingMarker);
                if(flag) {
                    flag = Interstitials.shownPlacement.equals(promptLoadPlacement);
                } else {
                    flag = getSharedPreferences("scary", MODE_PRIVATE).getString("leases", "").equals(promptMarker);
                }
            }

            // On an accepted return, the prefetch check from onCreate is repeated with freshly
            // parsed rules.
            if(flag) {
                Gson gson = new Gson();
                AdConfig rules = gson.fromJson(prefs.getString("mandy", ""), AdConfig.class);
                if(rules.rarely32 == null)
                    rules.rarely32 = "";
                AdRule fetchRule    = new AdRule(rules.rarely32);
                boolean fetchDue    = !(Interstitials.shownToday(this, promptFetchPlacement) >= fetchRule.dailyShowLimit || Interstitials.clickedToday(this, promptFetchPlacement) >= fetchRule.dailyClickLimit );
                fetchDue  = fetchDue && prefs.getLong("attorney", 0) < 1 && prefs.getBoolean("parents", false);
                if(fetchDue) {
                    // When Interstitials.isFetchedReady holds, the fetch is skipped if
                    // Interstitials.fetchPlacement already equals promptFetchPlacement, which
                    // avoids repeating the same request.
                    if(Interstitials.isFetchedReady(this)) {
                        if(!Interstitials.fetchPlacement.equals(promptFetchPlacement)) {
                            // Releases the ready ad before fetching one for a different placement.
                            Interstitials.release(this );
                            Interstitials.setNetwork(fetchRule.network);
                            Interstitials.fetch(fetchRule.adUnitId, this, promptFetchPlacement);
                        }

                    } else {
                        Interstitials.setNetwork(fetchRule.network);
                        Interstitials.fetch(fetchRule.adUnitId, this, promptFetchPlacement);
                    }
                }
            }

            // Both branches reset the marker to promptMarker, so the next return is judged afresh;
            // the screen finishes only when the marker was not accepted.
            if(!flag) {
                getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", promptMarker).apply();
                finish();
            } else {
                getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", promptMarker).apply();
            }
        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Forwards every activity result, such as the RESULT_OK from chalet, to
        // Interstitials.completed.
        Interstitials.completed(requestCode, resultCode, resultData);

    }


    /**
     * Parses config when the listener is constructed in onCreate, after prefs has been set, so
     * later changes to "mandy" are not seen by this listener.
     */
    class SecondaryClickListener  implements View.OnClickListener {

        AdConfig config = new Gson().fromJson(prefs.getString("mandy", ""), AdConfig.class);

        final alias activity;
        SecondaryClickListener(alias screen ) {
            activity        = screen;

        }

        public void onClick(View view) {

            // The store page is offered only when nothing was shown today on dailyTotalPlacement,
            // no store press is stored and there were fewer than 5 hides; otherwise the developer
            // page or yadav opens.
            boolean offerStore = Interstitials.shownToday(activity, dailyTotalPlacement) == 0;

            offerStore = offerStore && activity.ratePresses < 1 && activity.hides < 5;

            if(offerStore) {
                try {
                    openStorePage(activity, activity.getPackageName());
                    activity.editor  = activity.prefs.edit();
                    // Records the press both in preferences and in ratePresses, so the onCreate
                    // check and this listener agree without re-reading.
                    activity.editor.putLong("attorney", activity.prefs.getLong("attorney", 0) + 1);
                    activity.editor.apply();
                    prefs=getSharedPreferences("scary", MODE_PRIVATE);
                    activity.ratePresses++;
                } catch(ActivityNotFoundException notFound) {
                    // If no activity can open the store page, the screen just closes.
                    activity.finish();

                }

            } else {

                // Parentheses group the parity test with the examplesSwitch match only; a match
                // with managesSwitch alone is enough.
                if (((activity.launchSets + activity.launchSaves) % 2 == 0 && config.ambulance.toLowerCase().equals(examplesSwitch)
                        || config.ambulance.toLowerCase().equals(managesSwitch))) {

                    // Developer page URI is developerPagePrefix plus the "jujhar" value, launched
                    // with the flags parsed in onCreate.
                    Intent developerPage = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPagePrefix + activity.prefs.getString("jujhar", "")));
                    developerPage.addFlags(developerPageFlags);

                    try {
                        // Sets the marker before leaving so that onResume on return accepts the
                        // developerPageMarker value only if it equals one of the three accepted
                        // values.
                        getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", developerPageMarker).apply();
                        activity.startActivity(developerPage);
                    } catch (ActivityNotFoundException notFound) {
                        activity.finish();
                    }

                } else
                    activity.startActivity(new Intent(activity, yadav.class));
            }

        }

    }


    /**
     * Parses the rules on each click, so current preference values are used.
     */
    class PurchaseClickListener  implements View.OnClickListener {
        final alias activity;
        PurchaseClickListener(alias screen ) {
            activity        = screen;


        }


        public void onClick(View view) {

            Gson gson = new Gson();
            AdConfig rules = gson.fromJson(prefs.getString("mandy", ""), AdConfig.class);

            if(rules.rarely32 == null)
                rules.rarely32 = "";
            AdRule fetchRule    = new AdRule(rules.rarely32);

            // Same limits as the onCreate check, plus Interstitials.isDue; if any of them fails,
            // the click just closes the screen.
            boolean stays = !(Interstitials.shownToday(activity, promptFetchPlacement) >= fetchRule.dailyShowLimit || Interstitials.clickedToday(activity, promptFetchPlacement) >= fetchRule.dailyClickLimit);
            stays = stays && prefs.getLong("attorney", 0) < 1 && prefs.getBoolean("parents", false);
            stays = stays && Interstitials.isDue(activity, promptFetchPlacement, fetchRule.threshold, fetchRule.frequency, fetchRule.dailyAdLimit);

            if (stays) {
                // A ready prefetched ad is shown with the rule's delay; otherwise the screen
                // closes without an ad.
                if(Interstitials.isFetchedReady(activity)) {
                    Interstitials.showFetched(activity, fetchRule.delay, promptFetchPlacement);
                } else {
                    activity.finish();
                }

            } else {
                activity.finish();
            }
        }
    }

    /**
     * Closes the screen without any ad or counter change.
     */
    class CloseClickListener  implements View.OnClickListener {

        final alias activity;

        CloseClickListener(alias screen)
        {
            activity        = screen;

        }

        public void onClick(View view) {

            activity.finish();

        }
    }

    /**
     * Loaded from preferences in onCreate; resumes is only counted in memory.
     */
    long launchSets, launchSaves, totalSets, totalSaves, launches, resumes, hides, ratePresses;
    String separator,shareExtension, empty, errorSuffix, nameSuffix,emergency,savedExtension, delayScreenMarker, adShowingMarker, shareName;
    /**
     * Shared by onCreate and SecondaryClickListener, each taking a fresh editor from prefs.edit()
     * before use.
     */
    SharedPreferences.Editor editor;


}
