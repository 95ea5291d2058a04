package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Starts the app as the launcher does, and lets its background decodes and posted work finish. */
final class Launch {
    private Launch() {
    }

    static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("scary", Context.MODE_PRIVATE);
    }

    /** The remote config's place in the database, as the launched app builds it. */
    static DatabaseReference remote() {
        // This builds the same path as the app, from two stored strings joined.
        return FirebaseDatabase.getInstance().getReference(config().getString("bhagaditya", "") + config().getString("wordpress", ""));
    }

    static RemoteConfig remoteConfig() {
        // An array is used because the anonymous listener can only capture effectively final
        // locals.
        RemoteConfig[] read = new RemoteConfig[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        // The listener is delivered on the main looper, so idle before reading. The result is null
        // if nothing is stored at the path.
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    /** Publishes, as the remote side would, the current remote config changed by rules under the given branch. */
    static void publish(long branch, Consumer<AdConfig> rules) {
        // Starting from what is stored keeps untouched rules. It fails with a NullPointerException
        // if no launch has published yet.
        RemoteConfig changed = remoteConfig();
        rules.accept(changed.jaimini);
        changed.branch = branch;
        remote().setValue(changed);
    }

    /** Lets the delay screen that host started for result run out, and hands its result back as the system would. */
    static chalet passDelayScreen(Activity host) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(chalet.class.getName(), started.intent.getComponent().getClassName());
        chalet delay = Robolectric.buildActivity(chalet.class, started.intent).setup().get();
        // This idles exactly the "yorkshire" delay, or 0 if absent, and the screen must have
        // finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started.intent.getLongExtra("yorkshire", 0)));
        assertTrue(delay.isFinishing());
        // This hands the result to the host's onActivityResult, as the system would.
        shadowOf(host).receiveResult(started.intent, shadowOf(delay).getResultCode(), shadowOf(delay).getResultIntent());
        return delay;
    }

    static ActivityController<yadav> gallery() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This checks that the launcher still resolves to yadav.
        assertEquals(yadav.class.getName(), launcher.getComponent().getClassName());
        ActivityController<yadav> controller = Robolectric.buildActivity(yadav.class, launcher).setup();
        settle();
        return controller;
    }

    /** Runs the main looper until the decodes it started on AsyncTask's serial executor have come back. */
    static void settle() {
        // Each round idles the main looper and then queues a marker on the serial executor. The
        // executor runs tasks in order, so the marker runs only after every decode queued before
        // it. Finished decodes post back to the main looper, so the loop repeats until that looper
        // stays idle; 20 s bounds a stuck decode.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            try {
                assertTrue("background work did not finish", done.await(20, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }
}
