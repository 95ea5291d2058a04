/*
 * Checks the gallery activity yadav as the launcher opens it: its three thumbnails, the preview of
 * the selected one, and its set-wallpaper, save and share buttons. select changes the selection
 * and waits through Launch.settle for the background decode, and colours are compared against
 * pixels of the raw images. Save and share first ask for WRITE_EXTERNAL_STORAGE, and
 * answerPermission plays the system's part. The tests then check the file in Downloads, the
 * MediaStore entry, the shared content URI and the prompt screen alias that follows.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * Each test launches afresh through Launch.gallery and reads its expected strings from the "scary"
 * preferences that the app writes.
 */
public class GalleryTest extends AppTest {

    /**
     * Looks up a raw resource by name, decodes it and takes its top-left pixel. Matching it to the
     * preview's centre holds only if the image has the same colour at both points.
     */
    static int colourOf(yadav gallery, String name) {
        int id = gallery.getResources().getIdentifier(name, "raw", gallery.getPackageName());
        return BitmapFactory.decodeResource(gallery.getResources(), id).getPixel(0, 0);
    }

    /**
     * Samples the centre pixel, which lies inside the bitmap whatever size the preview was decoded
     * at.
     */
    static int previewColour(yadav gallery) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.joan)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void launchShowsThumbnailsAndPreviewOfSelectedWallpaper() {
        // The launch settles the first decode, so the preview already shows position 0 of the
        // three.
        yadav gallery = Launch.gallery().get();

        Gallery thumbnails = gallery.findViewById(R.id.upskirt);
        assertEquals(3, thumbnails.getAdapter().getCount());
        assertEquals(0, thumbnails.getSelectedItemPosition());
        assertEquals(colourOf(gallery, "rose"), previewColour(gallery));
    }

    /**
     * Reads a raw resource whole, and try-with-resources closes the stream.
     */
    static byte[] rawBytes(yadav gallery, String name) throws Exception {
        int id = gallery.getResources().getIdentifier(name, "raw", gallery.getPackageName());
        try (InputStream in = gallery.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    static void select(yadav gallery, int position) {
        ((Gallery) gallery.findViewById(R.id.upskirt)).setSelection(position);
        // Waits for the decode that the new selection starts, so the preview can be read straight
        // afterwards.
        Launch.settle();
    }

    static void answerPermission(yadav gallery, boolean grant) {
        // The request must already have been started, and its first permission must be storage
        // writing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        String[] asked = shadowOf(gallery).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        if (grant) {
            // Granting on the application makes later permission checks pass, so later saves need
            // no new request.
            shadowOf(gallery.getApplication()).grantPermissions(asked);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Answers with the request's own code, as the system would. Every entry of the result
        // array carries the same answer.
        gallery.onRequestPermissionsResult(shadowOf(gallery).getLastRequestedPermission().requestCode,
                asked, new int[]{result, result, result});
        Launch.settle();
    }

    static File savedFile(SharedPreferences config, String name) {
        // The expected path is the Downloads folder plus a name built from four preference strings
        // around the wallpaper's name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                config.getString("thug", "") + config.getString("pulin", "") + name
                        + config.getString("synthesis", "") + config.getString("sims", ""));
    }

    @Test
    public void pickingAnotherWallpaperPreviewsItAndDropsThePendingDecode() {
        yadav gallery = Launch.gallery().get();

        // Position 1 shows sunflower once its decode has come back.
        select(gallery, 1);
        assertEquals(colourOf(gallery, "sunflower"), previewColour(gallery));

        Gallery thumbnails = gallery.findViewById(R.id.upskirt);
        // Only the main looper runs here, so the decode for position 0 is started but its result
        // is still pending when position 2 is picked.
        thumbnails.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        thumbnails.setSelection(2);
        // After settling the preview must be lavender, so the older rose decode must not land on
        // top of it.
        Launch.settle();
        assertEquals(colourOf(gallery, "lavender"), previewColour(gallery));
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageAndOpensThePrompt() {
        yadav gallery = Launch.gallery().get();
        select(gallery, 2);

        // R.id.near sets the selected wallpaper, lavender at position 2, as the system wallpaper.
        gallery.findViewById(R.id.near).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(gallery, "lavender"), wallpaper.getPixel(0, 0));
        SharedPreferences config = gallery.getSharedPreferences("scary", 0);
        // Both counters start at 0 on a fresh install and reach 1 after one set.
        assertEquals(1, config.getLong("utilized", 0));
        assertEquals(1, config.getLong("industry", 0));
        Intent prompt = shadowOf(gallery).getNextStartedActivity();
        assertEquals(alias.class.getName(), prompt.getComponent().getClassName());
        // Builds the prompt from the intent the gallery started. Its R.id.initials shows the
        // "infiniti" string.
        alias screen = Robolectric.buildActivity(alias.class, prompt).setup().get();
        assertEquals(config.getString("infiniti", null), ((TextView) screen.findViewById(R.id.initials)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenCopiesEachWallpaperToDownloads() throws Exception {
        yadav gallery = Launch.gallery().get();
        SharedPreferences config = gallery.getSharedPreferences("scary", 0);

        gallery.findViewById(R.id.severely).performClick();
        // Nothing is written before the permission is answered.
        assertFalse(savedFile(config, "rose").exists());
        answerPermission(gallery, true);

        File rose = savedFile(config, "rose");
        // Byte equality with the raw resource shows that the file is a plain copy.
        assertArrayEquals(rawBytes(gallery, "rose"), Files.readAllBytes(rose.toPath()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(gallery.getContentResolver()).getInsertStatements();
        ContentValues registered = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        assertEquals(rose.getAbsolutePath(), registered.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", registered.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Intent prompt = shadowOf(gallery).getNextStartedActivity();
        assertEquals(alias.class.getName(), prompt.getComponent().getClassName());
        assertTrue(config.getString("compressor", "").endsWith(rose.getName()));

        // Permission is already granted, so later clicks save at once, and the second rose save
        // writes over the same file.
        select(gallery, 1);
        gallery.findViewById(R.id.severely).performClick();
        assertArrayEquals(rawBytes(gallery, "sunflower"), Files.readAllBytes(savedFile(config, "sunflower").toPath()));
        select(gallery, 0);
        gallery.findViewById(R.id.severely).performClick();
        assertArrayEquals(rawBytes(gallery, "rose"), Files.readAllBytes(rose.toPath()));
        // Each of the three saves counts, the repeated rose included.
        assertEquals(3, config.getLong("assembled", 0));
    }

    @Test
    public void shareAsksForStorageThenSendsThePngThroughTheFileProvider() throws Exception {
        yadav gallery = Launch.gallery().get();
        select(gallery, 1);

        // R.id.mondo shares the selected wallpaper, sunflower at position 1.
        gallery.findViewById(R.id.mondo).performClick();
        answerPermission(gallery, true);

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        SharedPreferences config = gallery.getSharedPreferences("scary", 0);
        assertEquals(config.getString("amplitude", null), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ACTION_SEND whose data and EXTRA_STREAM are the same content URI
        // under the package name as authority, with read access granted to the receiver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getData();
        assertEquals("content", shared.getScheme());
        assertEquals(gallery.getPackageName(), shared.getAuthority());
        assertEquals(shared, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the URI back through the content resolver yields a PNG of the selected
        // wallpaper.
        try (InputStream in = gallery.getContentResolver().openInputStream(shared)) {
            Bitmap png = BitmapFactory.decodeStream(in);
            assertEquals(colourOf(gallery, "sunflower"), png.getPixel(0, 0));
        }
    }

    @Test
    public void deniedStorageLeavesTheWallpaperUnsavedAndUnshared() {
        yadav gallery = Launch.gallery().get();
        SharedPreferences config = gallery.getSharedPreferences("scary", 0);

        gallery.findViewById(R.id.severely).performClick();
        // A denied answer stops the save and leaves no file. answerPermission has already taken
        // the permission request, so nothing else was started.
        answerPermission(gallery, false);

        assertFalse(savedFile(config, "rose").exists());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }
}
