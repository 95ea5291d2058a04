package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as the launcher does, and lets its background decodes and posted work finish. */
final class Launch {
    private Launch() {
    }

    static ActivityController<yadav> gallery() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<yadav> controller = Robolectric.buildActivity(yadav.class, launcher).setup();
        settle();
        return controller;
    }

    /** Runs the main looper until the decodes it started on AsyncTask's serial executor have come back. */
    static void settle() {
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
