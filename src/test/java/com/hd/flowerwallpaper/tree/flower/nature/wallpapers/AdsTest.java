/*
 * Drives the launcher activity yadav under Robolectric to check how the app syncs its ad rules
 * with the Firebase database, caches them in the "scary" preferences, and shows interstitials at
 * launch, while scrolling the gallery, and behind the delay screen chalet. Most tests first call
 * remoteRules, which launches once so that the defaults get published and then publishes a newer
 * branch for later launches to read. shown looks for an ad in the Robolectric log, and
 * Interstitials gives the per-placement counts. Preferences and the log carry over between
 * launches within one test, so the steps rely on their order.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Remote config sync, interstitial ads and the delay screen, from the launcher. */
public class AdsTest extends AppTest {

    /**
     * Reads the config version that the launched app stored as text under "kevalkumar". It throws
     * NumberFormatException if the key is absent, so a launch must come first. Tests publish
     * branches relative to this value, such as plus one or minus one, to make a branch newer or
     * older than the app's own.
     */
    static long configVersion() {
        return Long.parseLong(Launch.config().getString("kevalkumar", ""));
    }

    /**
     * Placement names come from the same preferences, so counts are looked up under whatever name
     * the app uses rather than under a literal.
     */
    static String placement(String key) {
        return Launch.config().getString(key, "");
    }

    /**
     * An ad counts as shown when any logged message ends in a colon, a space and its id. The log
     * grows through the whole test, so a shown id stays shown until ShadowLog.clear. For a Unity
     * id such as "1234#video", the tests look only for the part after the hash.
     */
    static boolean shown(String adId) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith(": " + adId));
    }

    /** Lays the thumbnails one after another, as a scrolling user would, until done holds (30 steps at most). */
    static void scrollUntil(yadav gallery, BooleanSupplier done) {
        // The Gallery under R.id.upskirt holds the three thumbnails.
        Gallery thumbnails = gallery.findViewById(R.id.upskirt);
        // done is checked before every step, so nothing scrolls if it already holds. i % 3 walks
        // 1, 2, 0, 1 and so on, so each step picks a different thumbnail. settle then lets that
        // selection's decode, and any ad it sets off, finish.
        for (int i = 1; i < 30 && !done.getAsBoolean(); i++) {
            thumbnails.setSelection(i % 3);
            Launch.settle();
        }
    }

    /** Launches once, so that the defaults are published, then publishes a newer branch with these rules. */
    static void remoteRules(String launchRule, String galleryRule) {
        // The first launch writes the default remote config, which publish must read before it can
        // change it.
        Launch.gallery();
        // configVersion() + 1 is newer than the stored version, so the next launch fetches it.
        // rarely21 holds the launch rule, counted under "recharge" and "woodlands", and rarely22
        // holds the gallery rule, counted under "bravo".
        Launch.publish(configVersion() + 1, rules -> {
            rules.rarely21 = launchRule;
            rules.rarely22 = galleryRule;
        });
    }

    @Test
    public void firstLaunchPublishesTheDefaultsAndCachesThem() {
        // A fresh install meets an empty database, so the launch itself publishes the defaults.
        Launch.gallery();

        RemoteConfig published = Launch.remoteConfig();
        SharedPreferences config = Launch.config();
        // Each published field mirrors a preference string, parsed as a number where the remote
        // field is a long.
        assertEquals(configVersion(), published.branch);
        assertEquals(Long.parseLong(config.getString("lease", "")), published.jaimini.apocalypse);
        assertEquals(Long.parseLong(config.getString("barney", "")), published.jaimini.tanks);
        assertEquals(config.getString("toby", ""), published.jaimini.fuzzy);
        assertEquals(config.getString("jujhar", ""), published.jaimini.sybase);
        // The fetched branch is recorded under "videogames" and the rule set is cached as Gson
        // JSON under "mandy". On first launch "quantum" is off and "parents" is on.
        assertEquals(configVersion(), config.getLong("videogames", 0));
        assertEquals(new Gson().toJson(published.jaimini), config.getString("mandy", ""));
        assertFalse(config.getBoolean("quantum", true));
        assertTrue(config.getBoolean("parents", false));
    }

    @Test
    public void newerRemoteBranchIsFetchedAndItsLaunchAdShowsThroughTheDelayScreen() {
        // The second field is 1500 here, not the 0 used elsewhere, and the launch ad waits for the
        // delay screen instead of showing at once.
        remoteRules("3, 1500, 3, 0, 1, 1000, AdMob, launch-unit", "");
        yadav gallery = Launch.gallery().get();
        SharedPreferences config = Launch.config();
        // The newer branch is stored. While the delay screen is pending, "leases" holds the
        // "parking" value.
        assertEquals(configVersion() + 1, config.getLong("videogames", 0));
        assertEquals(config.getString("parking", ""), config.getString("leases", ""));
        assertFalse(shown("launch-unit"));

        // passDelayScreen runs the delay screen for its "yorkshire" time and hands its result back
        // to the gallery. Only after that is the ad shown.
        chalet delay = Launch.passDelayScreen(gallery);

        assertTrue(shadowOf(delay).getResultIntent().hasExtra(config.getString("cuff", "")));
        assertTrue(shown("launch-unit"));
        // After the show, "leases" moves to the "vadiraj" value, and the one show is counted under
        // both launch placements.
        assertEquals(config.getString("vadiraj", ""), config.getString("leases", ""));
        assertEquals(1, Interstitials.shownToday(gallery, placement("recharge")));
        assertEquals(1, Interstitials.shownToday(gallery, placement("woodlands")));
    }

    @Test
    public void delayScreenShowsTheTextFullScreenThenReturnsOkWithTheExtra() {
        Launch.gallery();
        SharedPreferences config = Launch.config();
        // Starts the screen directly, with 2000 ms under "yorkshire" and the text under
        // "ashcroft", not through the gallery.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), chalet.class)
                .putExtra("yorkshire", 2000L).putExtra("ashcroft", "Please wait");
        chalet delay = Robolectric.buildActivity(chalet.class, start).setup().get();

        // The text is the first child of the first view under the content frame.
        ViewGroup content = delay.findViewById(android.R.id.content);
        assertEquals("Please wait", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue((delay.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(delay.getActionBar());
        assertEquals(config.getString("parking", ""), config.getString("leases", ""));
        // Two 1000 ms steps bracket the deadline. At 1000 ms the screen is still open, and at 2000
        // ms it finishes with RESULT_OK and the "cuff" extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(delay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());
        assertTrue(shadowOf(delay).getResultIntent().hasExtra(config.getString("cuff", "")));

        // Without extras the screen never finishes, even after an hour of looper time.
        chalet withoutExtras = Robolectric.buildActivity(chalet.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertFalse(withoutExtras.isFinishing());
    }

    @Test
    public void launchAdUsesTheNetworkItsRuleNamesAndCountsFinishesAgainstItsLimit() {
        // A facebook rule with 0 as its second field shows during the launch itself, with no delay
        // screen.
        remoteRules("3, 0, 3, 0, 1, 1000, facebook, fb-launch", "");
        Launch.gallery();
        assertTrue(shown("fb-launch"));

        // publish copies the current remote config, so only rarely21 changes. The Unity id splits
        // at the hash, and the log shows the part after it.
        Launch.publish(configVersion() + 2, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, Unity, 1234#video");
        yadav gallery = Launch.gallery().get();
        assertTrue(shown("video"));
        // The Unity ad's finish is counted by clickedToday under both launch placements.
        assertEquals(1, Interstitials.clickedToday(gallery, placement("recharge")));
        assertEquals(1, Interstitials.clickedToday(gallery, placement("woodlands")));
        // The only fields changed are the first, raised to 9, and the third, lowered to 1. The one
        // finish already counted today then keeps this unit from showing.
        Launch.publish(configVersion() + 3, rules -> rules.rarely21 = "9, 0, 1, 0, 1, 1000, admob, finished-today");
        Launch.gallery();
        assertFalse(shown("finished-today"));

        // admob with a zero second field also shows at launch, so nothing is started for result
        // and "leases" ends at the "vadiraj" value.
        Launch.publish(configVersion() + 4, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, admob, admob-launch");
        gallery = Launch.gallery().get();
        assertTrue(shown("admob-launch"));
        assertNull(shadowOf(gallery).getNextStartedActivityForResult());
        assertEquals(Launch.config().getString("vadiraj", ""), Launch.config().getString("leases", ""));
    }

    @Test
    public void preloadedAdShowsWhileScrollingAndReloadsOnReturn() {
        // There is only a gallery rule, with 500 as its second field. The ad is fetched at launch
        // but held back until scrolling.
        remoteRules("", "3, 500, 3, 0, 1, 1000, admob, gallery-unit");
        ActivityController<yadav> controller = Launch.gallery();
        yadav gallery = controller.get();
        assertTrue(Interstitials.isFetchedReady(gallery));
        assertFalse(shown("gallery-unit"));

        // Scrolls until the gallery starts the delay screen for result. Peeking leaves that
        // request queued for passDelayScreen.
        scrollUntil(gallery, () -> shadowOf(gallery).peekNextStartedActivityForResult() != null);
        Launch.passDelayScreen(gallery);
        assertTrue(shown("gallery-unit"));
        assertEquals(1, Interstitials.shownToday(gallery, placement("bravo")));
        // Showing uses up the fetched ad, and resuming the gallery loads a new one.
        assertFalse(Interstitials.isFetchedReady(gallery));

        controller.pause().resume();
        Launch.settle();
        assertTrue(Interstitials.isFetchedReady(gallery));
    }

    @Test
    public void preloadedUnityAdCountsItsFinishUnderTheGalleryPlacement() {
        // With a zero second field the Unity ad shows straight from scrolling, so the loop waits
        // for the log rather than for a delay screen.
        remoteRules("", "4, 0, 4, 0, 1, 1000, unity, 55#gallery-video");
        yadav gallery = Launch.gallery().get();

        scrollUntil(gallery, () -> shown("gallery-video"));
        // Both its show and its finish count under the gallery placement and none under
        // "recharge".
        assertEquals(1, Interstitials.shownToday(gallery, placement("bravo")));
        assertEquals(1, Interstitials.clickedToday(gallery, placement("bravo")));
        assertEquals(0, Interstitials.clickedToday(gallery, placement("recharge")));
    }

    @Test
    public void destroyingTheGalleryReleasesItsPreloadedAd() {
        remoteRules("", "3, 0, 3, 0, 1, 1000, facebook, fb-gallery");
        ActivityController<yadav> controller = Launch.gallery();
        assertTrue(Interstitials.isFetchedReady(controller.get()));

        // Destroying the activity releases the fetched ad, and the same instance then reports
        // nothing ready.
        controller.pause().stop().destroy();
        assertFalse(Interstitials.isFetchedReady(controller.get()));
    }

    @Test
    public void noAdOnceALimitIsReachedOrTheSessionIsLeftOut() {
        // With 1 as the first field, the first launch shows the ad and a second launch on the same
        // day leaves the count at 1.
        remoteRules("1, 0, 3, 0, 1, 1000, admob, once-a-day", "");
        yadav gallery = Launch.gallery().get();
        assertEquals(1, Interstitials.shownToday(gallery, placement("recharge")));
        Launch.gallery();
        assertEquals(1, Interstitials.shownToday(gallery, placement("recharge")));

        Launch.publish(configVersion() + 2, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, admob, after-rating");
        // A non-zero "attorney", which the prompt's secondary button records in PromptTest, is
        // enough to keep the launch ad away.
        Launch.config().edit().putLong("attorney", 1).apply();
        Launch.gallery();
        assertFalse(shown("after-rating"));

        Launch.config().edit().putLong("attorney", 0).apply();
        // "attorney" is cleared, and rarely21 still holds after-rating because publish copies the
        // current config. Setting apocalypse to 0 turns "parents" off, and the ad stays hidden.
        Launch.publish(configVersion() + 3, rules -> rules.apocalypse = 0);
        Launch.gallery();
        assertFalse(Launch.config().getBoolean("parents", true));
        assertFalse(shown("after-rating"));
    }

    @Test
    public void remoteSwitchEqualToTheConfigsTurnsOnDiagnosticsAndOffAds() {
        remoteRules("3, 0, 3, 0, 1, 1000, admob, diagnosed", "");
        // Setting fuzzy equal to the "solvent" preference turns "quantum" on and holds back the
        // launch ad that the earlier branch would show.
        Launch.publish(configVersion() + 2, rules -> rules.fuzzy = Launch.config().getString("solvent", ""));
        Launch.gallery();

        assertTrue(Launch.config().getBoolean("quantum", false));
        assertFalse(shown("diagnosed"));
    }

    @Test
    public void cacheIsKeptForTheSameBranchOr999AndUsedOfflineOnlyWhenNotOlderThanTheConfigVersion() {
        // A first field of 9 leaves room for this unit to show again on the offline launch further
        // on.
        remoteRules("9, 0, 9, 0, 1, 1000, admob, first", "");
        Launch.gallery();
        String cached = Launch.config().getString("mandy", "");

        // The published branch is the same as the cached one, so the app keeps its cache and the
        // changed rule is neither stored nor shown.
        Launch.publish(configVersion() + 1, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, admob, same-branch");
        Launch.gallery();
        assertEquals(cached, Launch.config().getString("mandy", ""));
        // Branch 999 is left alone as well, and "videogames" still names the earlier branch.
        Launch.publish(999, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, admob, branch-999");
        Launch.gallery();
        assertEquals(cached, Launch.config().getString("mandy", ""));
        assertEquals(configVersion() + 1, Launch.config().getLong("videogames", 0));
        assertFalse(shown("same-branch") || shown("branch-999"));

        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the launch has to use the cache. The log is cleared so that shown
        // sees only this launch.
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowLog.clear();
        Launch.gallery();
        assertTrue(shown("first"));

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Back online, a branch one below the config version is still fetched, because it differs
        // from the stored one.
        Launch.publish(configVersion() - 1, rules -> rules.rarely21 = "3, 0, 3, 0, 1, 1000, admob, older");
        Launch.gallery();
        assertEquals(configVersion() - 1, Launch.config().getLong("videogames", 0));
        // Offline again, the cache now holds a branch older than the config version, so it goes
        // unused and no ad shows.
        shadowOf(network).setActiveNetworkInfo(null);
        ShadowLog.clear();
        Launch.gallery();
        assertFalse(shown("older"));
    }
}
