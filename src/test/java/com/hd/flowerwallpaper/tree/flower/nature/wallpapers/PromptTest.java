/*
 * Checks the prompt screen alias that the gallery opens after a wallpaper is set. It covers the
 * prompt's texts and buttons, how they change after frequent use or once "attorney" is recorded,
 * where the secondary button R.id.tiger leads, and how R.id.tampa and the remote rules rarely31
 * and rarely32 bring in interstitials. promptAfterSetting launches the gallery, clicks
 * set-wallpaper and builds the prompt from the intent the gallery started. Preferences persist
 * within a test, so earlier sets and a recorded press carry into later screens.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The prompt screen, as the gallery opens it. */
public class PromptTest extends AppTest {

    /** Sets the selected wallpaper the given number of times and opens the prompt that the last one starts. */
    static ActivityController<alias> promptAfterSetting(int times) {
        // Each call launches a new gallery, but the set counters in preferences keep adding up
        // across calls within one test.
        yadav gallery = Launch.gallery().get();
        Intent prompt = null;
        // Each click on R.id.near sets the wallpaper and starts a prompt, and only the last intent
        // is kept.
        for (int i = 0; i < times; i++) {
            gallery.findViewById(R.id.near).performClick();
            prompt = shadowOf(gallery).getNextStartedActivity();
        }
        // Settling lets the prompt's background work, and any ad it sets off, finish.
        ActivityController<alias> controller = Robolectric.buildActivity(alias.class, prompt).setup();
        Launch.settle();
        return controller;
    }

    static String text(alias screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click starts nothing.
     */
    static Intent pressSecondary(alias screen) {
        screen.findViewById(R.id.tiger).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void promptAfterSettingShowsItsTextsRatingAndButtons() {
        alias screen = promptAfterSetting(1).get();
        SharedPreferences config = Launch.config();

        // Each text view shows a preference string, read the same way the app reads it.
        assertEquals(config.getString("satrijit", ""), text(screen, R.id.msdn));
        assertEquals(config.getString("infiniti", ""), text(screen, R.id.initials));
        assertEquals(config.getString("milk", ""), text(screen, R.id.zones));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sluts).getVisibility());
        assertEquals(config.getString("tract", ""), text(screen, R.id.tiger));
        assertEquals(config.getString("westwood", ""), text(screen, R.id.tampa));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tampa).getVisibility());
        assertTrue(screen.findViewById(R.id.tiger).hasOnClickListeners());
        assertTrue(screen.findViewById(R.id.tampa).hasOnClickListeners());

        // R.id.serials closes the screen.
        screen.findViewById(R.id.serials).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void frequentUseHidesThePurchaseButtonAndARecordedPressShortensTheMessage() {
        alias screen = promptAfterSetting(3).get();

        // After three sets R.id.tampa is gone and R.id.tiger moves from the right edge to the
        // centre, and "yarn" records 1.
        assertEquals(View.GONE, screen.findViewById(R.id.tampa).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.tiger).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, Launch.config().getLong("yarn", 0));

        // With "attorney" set, a prompt started without an intent shows the "posted" text and
        // hides R.id.sluts.
        Launch.config().edit().putLong("attorney", 1).apply();
        alias again = Robolectric.buildActivity(alias.class).setup().get();
        assertEquals(Launch.config().getString("posted", ""), text(again, R.id.zones));
        assertEquals(View.GONE, again.findViewById(R.id.sluts).getVisibility());
    }

    @Test
    public void secondaryButtonRatesInTheStoreAppOrOnTheWeb() {
        alias screen = promptAfterSetting(1).get();
        SharedPreferences config = Launch.config();
        // Registers an activity of the "nadal" package as the handler for the details URI, which
        // is "outs" plus the app's package, so the button can find it.
        String store = config.getString("nadal", "");
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.name = store + ".Details";
        handler.activityInfo.packageName = store;
        handler.activityInfo.applicationInfo = new ApplicationInfo();
        handler.activityInfo.applicationInfo.packageName = store;
        Intent details = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getString("outs", "") + screen.getPackageName()));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(details, handler);

        // With the handler present, the button targets its component explicitly, keeps the same
        // URI, sets the three task flags and records "attorney" as 1.
        Intent rate = pressSecondary(screen);
        assertEquals(store, rate.getComponent().getPackageName());
        assertEquals(handler.activityInfo.name, rate.getComponent().getClassName());
        assertEquals(details.getData(), rate.getData());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, rate.getFlags() & flags);
        assertEquals(1, config.getLong("attorney", 0));

        // Without the handler, the button falls back to an implicit view of the "bump" URL and
        // still records the press.
        shadowOf(screen.getPackageManager()).removeResolveInfosForIntent(details, store);
        config.edit().putLong("attorney", 0).apply();
        alias withoutStoreApp = Robolectric.buildActivity(alias.class).setup().get();
        Intent web = pressSecondary(withoutStoreApp);
        assertNull(web.getComponent());
        assertEquals(Uri.parse(config.getString("bump", "") + screen.getPackageName()), web.getData());
        assertEquals(1, config.getLong("attorney", 0));

        config.edit().putLong("attorney", 0).apply();
        // checkActivities(true) makes starting an unresolved intent fail. The screen then finishes
        // without recording the press.
        shadowOf(screen.getApplication()).checkActivities(true);
        alias withoutBrowser = Robolectric.buildActivity(alias.class).setup().get();
        assertNull(pressSecondary(withoutBrowser));
        assertTrue(withoutBrowser.isFinishing());
        assertEquals(0, config.getLong("attorney", 0));
    }

    @Test
    public void afterARecordedPressSecondaryButtonOpensTheDeveloperPageOrTheGallery() {
        alias screen = promptAfterSetting(1).get();
        SharedPreferences config = Launch.config();
        // The first press records "attorney".
        pressSecondary(screen);

        // A second press on the same screen then opens the gallery.
        Intent gallery = pressSecondary(screen);
        assertEquals(yadav.class.getName(), gallery.getComponent().getClassName());

        // After two more sets, with the press still recorded, the button opens the "fossil" page
        // for the "jujhar" string with the flags parsed from "extraction", and "leases" moves to
        // the "growers" value.
        alias afterTwoUses = promptAfterSetting(2).get();
        Intent developer = pressSecondary(afterTwoUses);
        assertEquals(Uri.parse(config.getString("fossil", "") + config.getString("jujhar", "")), developer.getData());
        assertEquals(Integer.parseInt(config.getString("extraction", "")), developer.getFlags());
        assertEquals(config.getString("growers", ""), config.getString("leases", ""));
    }

    @Test
    public void purchaseButtonShowsTheReadyPreloadedAdOrCloses() {
        alias screen = promptAfterSetting(1).get();
        // With no prompt rule published, R.id.tampa just closes the screen.
        screen.findViewById(R.id.tampa).performClick();
        assertTrue(screen.isFinishing());

        // The launch above has already published the defaults, so rarely32 is set on top of them,
        // and the next prompt fetches its ad.
        Launch.publish(AdsTest.configVersion() + 1, rules -> rules.rarely32 = "3, 0, 3, 0, 1, 1000, admob, prompt-unit");
        ActivityController<alias> withAd = promptAfterSetting(1);
        // The click shows the ad instead of closing the screen, and "leases" takes the "vadiraj"
        // value.
        withAd.get().findViewById(R.id.tampa).performClick();
        assertFalse(withAd.get().isFinishing());
        assertTrue(AdsTest.shown("prompt-unit"));
        assertEquals(Launch.config().getString("vadiraj", ""), Launch.config().getString("leases", ""));
        // Coming back from the ad closes the prompt.
        withAd.pause().resume();
        assertTrue(withAd.get().isFinishing());
    }

    @Test
    public void onReturnThePromptStaysOnlyForTheMarkersItAccepts() {
        SharedPreferences config = Launch.config();
        // Launches first so that the defaults exist to publish over.
        Launch.gallery();
        // With rarely31 set, the prompt shows its ad as soon as it opens and displays the "posted"
        // text.
        Launch.publish(AdsTest.configVersion() + 1, rules -> rules.rarely31 = "3, 0, 3, 0, 1, 1000, admob, prompt-direct");
        ActivityController<alias> controller = promptAfterSetting(1);
        assertTrue(AdsTest.shown("prompt-direct"));
        assertEquals(config.getString("posted", ""), text(controller.get(), R.id.zones));
        assertEquals(config.getString("vadiraj", ""), config.getString("leases", ""));
        // Coming back with "leases" at "vadiraj" keeps the prompt open.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        // The "parking" and "grade" values keep it open as well, and in each case "leases" is then
        // set to "grade".
        for (String kept : new String[]{"parking", "grade"}) {
            config.edit().putString("leases", config.getString(kept, "")).apply();
            controller.pause().resume();
            assertFalse(controller.get().isFinishing());
            assertEquals(config.getString("grade", ""), config.getString("leases", ""));
        }

        // Another value, here "growers", closes the prompt, and "leases" still becomes "grade".
        config.edit().putString("leases", config.getString("growers", "")).apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(config.getString("grade", ""), config.getString("leases", ""));
    }
}
