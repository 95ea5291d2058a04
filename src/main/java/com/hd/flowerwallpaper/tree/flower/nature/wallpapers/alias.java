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

/**
 * Full-screen prompt activity whose text, targets and visibility rules all come from the "scary"
 * preferences file; the only layout resources it relies on are its own views.
 */
public class alias extends Activity {
    private InterstitialAd convection;

    AdConfig settings;
    SharedPreferences diving;

    String sequencing, meals, meetup, advertise, hays, delegates, smooth, greedy, busy, surround, kicked, haroon, paying, yakima;

    int unusual;

    Button trades;
    Button depend;

    /**
     * Opens a view intent built from the stored prefix plus appPackageName, preferring the one
     * handler whose package equals the stored package name, and otherwise falls back to a second
     * stored prefix.
     */
    public void tops  (Context context, String appPackageName) {
        Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse(greedy + appPackageName));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        boolean launchable = false;
        // Only the first matching handler is used; the loop breaks once it has been started.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(smooth)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the chosen handler in its own task and bring an existing
                // instance to the front instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                launchable = true;
                break;
            }
        }
        // When no handler matches, the fallback intent is started without a component, so the
        // system picks the handler; it can throw ActivityNotFoundException to the caller.
        if(!launchable) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(busy + appPackageName)));
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Resume counter starts at zero so the first onResume after creation is not treated as a
        // return.
        shaping = 0;

        settings  = new AdConfig();

        diving=getSharedPreferences("scary", 0);

        sequencing = diving.getString("grade", "");
        meals = diving.getString("ashes", "");
        meetup = diving.getString("downtown", "");
        authored = diving.getString("parking", "");
        jockey = diving.getString("vadiraj", "");
        delegates = diving.getString("growers", "");
        kicked = diving.getString("woodlands", "");
        advertise = diving.getString("examples", "");
        hays = diving.getString("manages", "");
        smooth = diving.getString("nadal", "");
        motive = "";
        peacock = diving.getString("mike", "");
        yosemite = diving.getString("subscribe", "");
        jerseys = diving.getString("synthesis", "");
        shockwave = diving.getString("emergency", "");
        amitabhaamitav = diving.getString("factual", "");
        shriyans = diving.getString("length", "");
        rumble = diving.getString("sims", "");
        greedy = diving.getString("outs", "");
        busy = diving.getString("bump", "");
        surround = diving.getString("fossil", "");
        haroon = diving.getString("dealing", "");
        paying = diving.getString("ironically", "");
        yakima = diving.getString("addict", "");
        // The stored "extraction" value falls back to the "ironically" string; if neither holds a
        // base-10 int, parseInt throws and creation fails.
        unusual = Integer.parseInt(diving.getString("extraction", paying));


        // Marks this screen as the current one; onResume later compares this key against known
        // values to decide whether to stay open.
        getSharedPreferences("scary", 0).edit().putString("leases", sequencing).apply();

        Gson gson = new Gson();
        // Gson returns null for an empty string, so the "mandy" entry must hold a valid AdConfig
        // JSON before this screen opens.
        AdConfig rules = gson.fromJson(diving.getString("mandy", ""), AdConfig.class);

        // Stored counters default to 0 when absent; ukraine and bulbs are the local copies that
        // the click handlers later compare and increment.
        strangers = diving.getLong("utilized", 0);
        panchanan = diving.getLong("assembled", 0);
        akshit = diving.getLong("industry", 0);
        stack = diving.getLong("neelmani", 0);
        pocket = diving.getLong("half", 0);
        ukraine = diving.getLong("attorney", 0);
        bulbs = diving.getLong("yarn", 0);

        setContentView(R.layout.hurry);

        depend =  findViewById(R.id.tiger);
        depend.setText(diving.getString("tract", ""));
        trades = findViewById(R.id.tampa);
        trades.setText(diving.getString("westwood", ""));

        Button pathway  = findViewById(R.id.serials);

        RatingBar sluts = findViewById(R.id.sluts);

        sluts.setVisibility(View.GONE);
        pathway.setOnClickListener(new alias.CloseClickListener  (this));


        depend.setOnClickListener(new alias.SecondaryClickListener(this));
        trades.setOnClickListener(new alias.PurchaseClickListener(this ));

        // AdRule splits its argument, so a null rule string is replaced with an empty one, which
        // AdRule turns into an all-zero rule.
        if(rules.rarely31 == null)
            rules.rarely31 = "";

        Interstitials.readSettings(this );
        AdRule applicable31    = new AdRule(rules.rarely31);
        // variety is true only while both Interstitials counts for meals are below the rule's limits and
        // no "attorney" press is stored; with an all-zero rule, any count of 0 or more already
        // reaches the limit, so it stays false.
        boolean variety = !(Interstitials.shownToday(this, meals) >= applicable31.dailyShowLimit || Interstitials.clickedToday(this, meals) >= applicable31.dailyClickLimit);

        variety = variety && diving.getLong("attorney", 0) < 1 && diving.getBoolean("parents", false);
        variety = variety && Interstitials.isDue(this, meals, applicable31.threshold, applicable31.frequency, applicable31.dailyAdLimit);

        // The short message is shown, without the rating bar, if any of these holds; otherwise the
        // long message and the rating bar appear.
        if ( !(Interstitials.shownToday(this, kicked) == 0) || variety || ukraine >= 1 || bulbs >= 5) {
            TextView hobart = findViewById(R.id.zones);
            hobart.setText(diving.getString("posted", ""));
        } else {
            TextView hobart = findViewById(R.id.zones);
            hobart.setText(diving.getString("milk", ""));
            sluts.setVisibility(View.VISIBLE);
            rules = gson.fromJson(diving.getString("mandy", ""), AdConfig.class);
            if(rules.rarely32 == null)
                rules.rarely32 = "";
            AdRule applicable32    = new AdRule(rules.rarely32);

            // && binds tighter than ||, so the last line alone can also hide the second button:
            // akshit + stack above 15 together with strangers + panchanan above 1.
            if ((!diving.getBoolean("parents", false) || Interstitials.shownToday(this, kicked) == 0)
                    && (strangers + panchanan) > rules.clues
                    && (rules.wilkinson.equals(yakima))
                    || (akshit + stack) > 15 && (strangers + panchanan) > 1) {

                Button tampa = findViewById(R.id.tampa);
                tampa.setVisibility(View.GONE);

                Button tiger = findViewById(R.id.tiger);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tiger.getLayoutParams();

                // Drops right alignment and centres the remaining button, since its neighbour was
                // just hidden.
                layoutParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule( RelativeLayout.CENTER_IN_PARENT, -1);
                tiger.setLayoutParams(layoutParams);

                pupil  = diving.edit();
                // Persists one more hide event; bulbs is incremented in step so the check at the
                // top of this branch sees 5 or more hides without re-reading.
                pupil.putLong("yarn", diving.getLong("yarn", 0) + 1);
                pupil.apply();
                diving = getSharedPreferences("scary", MODE_PRIVATE);

                bulbs++;
            }

        }
        TextView downtown = findViewById(R.id.msdn);
        downtown.setText(diving.getString("satrijit", ""));

        TextView proust = findViewById(R.id.initials);
        proust.setText(diving.getString("compressor", ""));

        if (variety) {
            Interstitials.setNetwork(applicable31   .network);
            Interstitials.loadAndShow(applicable31.adUnitId, this  , applicable31.delay, meals);
        }

        // Reuses rules, which the else branch may have re-parsed, so the null guard is repeated
        // here.
        if(rules.rarely32 == null)
            rules.rarely32 = "";
        AdRule applicable32    = new AdRule(rules.rarely32);

        boolean beyond    = !(Interstitials.shownToday(this, meetup) >= applicable32.dailyShowLimit || Interstitials.clickedToday(this, meetup) >= applicable32.dailyClickLimit );
        beyond  = beyond && diving.getLong("attorney", 0) < 1 && diving.getBoolean("parents", false);

        if (beyond) {
            Interstitials.setNetwork(applicable32   .network);
            Interstitials.fetch(applicable32.adUnitId, this  , meetup);
        }

    }

    @Override
    protected void onDestroy() {
        // Rewrites the marker so another screen that reads "leases" sees this screen as the last
        // one left.
        getSharedPreferences("scary", 0).edit().putString("leases", sequencing).apply();

        super.onDestroy();
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Counts resumes; a value of 1 is the first display after onCreate.
        shaping++;

        // Only checked when returning to this activity, not on its first resume
        if (shaping > 1) {
            // Repeats the outer condition, so it has no effect of its own.
            if (shaping > 1) {
                // The screen stays open only if the marker is the "parking" value, the "vadiraj"
                // value while Interstitials.shownPlacement equals meals, or this screen's own value; any other
                // marker closes it.
                boolean flag = getSharedPreferences("scary", 0).getString("leases", "").equals(authored);
                if(!flag) {
                    flag = getSharedPreferences("scary", 0).getString("leases", "").equals(jockey);
                    if(flag) {
                        boolean hariis = Interstitials.shownPlacement.equals(meals);
                        flag = hariis;
                    } else {
                        flag = getSharedPreferences("scary", 0).getString("leases", "").equals(sequencing);
                    }
                }

                if(flag) {
                    Gson gson = new Gson();
                    AdConfig rules = gson.fromJson(diving.getString("mandy", ""), AdConfig.class);
                    if(rules.rarely32 == null)
                        rules.rarely32 = "";
                    AdRule applicable32    = new AdRule(rules.rarely32);
                    boolean beyond    = !(Interstitials.shownToday(this, meetup) >= applicable32.dailyShowLimit || Interstitials.clickedToday(this, meetup) >= applicable32.dailyClickLimit );
                    beyond  = beyond && diving.getLong("attorney", 0) < 1 && diving.getBoolean("parents", false);
                    if(beyond) {
                        // When Interstitials.isFetchedReady holds, the fetch is skipped if Interstitials.fetchPlacement already
                        // equals meetup, which avoids repeating the same request.
                        if(Interstitials.isFetchedReady(this)) {
                            if(!Interstitials.fetchPlacement.equals(meetup)) {
                                Interstitials.release(this );
                                Interstitials.setNetwork(applicable32.network);
                                Interstitials.fetch(applicable32.adUnitId, this, meetup);
                            }

                        } else {
                            Interstitials.setNetwork(applicable32.network);
                            Interstitials.fetch(applicable32.adUnitId, this, meetup);
                        }
                    }
                }

                // Both branches reset the marker to this screen's value, so the next resume is
                // judged against it.
                if(!flag) {
                    getSharedPreferences("scary", 0).edit().putString("leases", sequencing).apply();
                    finish();
                } else {
                    getSharedPreferences("scary", 0).edit().putString("leases", sequencing).apply();
                }
            }
        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        Interstitials.completed(requestCode, resultCode, resultData);

    }


    class SecondaryClickListener  implements View.OnClickListener {

        /**
         * Parsed once when the listener is built, which happens in onCreate; later edits to
         * "mandy" are not seen by this listener.
         */
        AdConfig config = new Gson().fromJson(diving.getString("mandy", ""), AdConfig.class);

        final alias activity;
        SecondaryClickListener(alias pramipa ) {
            activity        = pramipa;

        }

        public void onClick(View view) {

            boolean anticipated = Interstitials.shownToday(activity, kicked) == 0;

            // The store link is offered only while no press is recorded locally and fewer than 5
            // hides have been counted.
            anticipated = anticipated && activity.ukraine < 1 && activity.bulbs < 5;

            if(anticipated) {
                try {
                    tops(activity, activity.getPackageName());
                    activity.pupil  = activity.diving.edit();
                    // Records the press both in preferences and in ukraine, so the onCreate check
                    // and this listener agree without re-reading.
                    activity.pupil.putLong("attorney", activity.diving.getLong("attorney", 0) + 1);
                    activity.pupil.apply();
                    diving=getSharedPreferences("scary", 0);
                    activity.ukraine++;
                } catch(ActivityNotFoundException notFound) {
                    activity.finish();

                }

            } else {

                // Parentheses group the parity test with the advertise match only; a match with
                // hays alone is enough.
                if (((activity.strangers + activity.panchanan) % 2 == 0 && config.ambulance.toLowerCase().equals(advertise)
                        || config.ambulance.toLowerCase().equals(hays))) {

                    Intent amazon = new Intent(Intent.ACTION_VIEW, Uri.parse(surround + activity.diving.getString("jujhar", "")));
                    // The flags come from the stored int parsed in onCreate.
                    amazon.addFlags(unusual);

                    try {
                        // Sets the marker before leaving so that onResume on return accepts the
                        // delegates value only if it equals one of the three accepted values.
                        getSharedPreferences("scary", 0).edit().putString("leases", delegates).apply();
                        activity.startActivity(amazon);
                    } catch (ActivityNotFoundException googley) {
                        activity.finish();
                    }

                } else
                    activity.startActivity(new Intent(activity, yadav.class));
            }

        }

    }


    class PurchaseClickListener  implements View.OnClickListener {
        final alias activity;
        PurchaseClickListener(alias abalimbu ) {
            activity        = abalimbu;


        }


        public void onClick(View view) {

            Gson gson = new Gson();
            AdConfig rules = gson.fromJson(diving.getString("mandy", ""), AdConfig.class);

            if(rules.rarely32 == null)
                rules.rarely32 = "";
            AdRule applicable32    = new AdRule(rules.rarely32);

            // Same limits as the onCreate check, plus Interstitials.isDue; if any of them fails, the
            // click just closes the screen.
            boolean stays = !(Interstitials.shownToday(activity, meetup) >= applicable32.dailyShowLimit || Interstitials.clickedToday(activity, meetup) >= applicable32.dailyClickLimit);
            stays = stays && diving.getLong("attorney", 0) < 1 && diving.getBoolean("parents", false);
            stays = stays && Interstitials.isDue(activity, meetup, applicable32.threshold, applicable32.frequency, applicable32.dailyAdLimit);

            if (stays) {
                if(Interstitials.isFetchedReady(activity)) {
                    Interstitials.showFetched(activity, applicable32.delay, meetup);
                } else {
                    activity.finish();
                }

            } else {
                activity.finish();
            }
        }
    }

    class CloseClickListener  implements View.OnClickListener {

        final alias activity;

        CloseClickListener(alias aldana)
        {
            activity        = aldana;

        }

        public void onClick(View view) {

            activity.finish();

        }
    }

    long strangers, panchanan, akshit, stack, pocket, shaping, bulbs, ukraine;
    String amitabhaamitav,shriyans, motive, peacock, jerseys,shockwave,rumble, authored, jockey, yosemite;
    SharedPreferences.Editor pupil;


}
