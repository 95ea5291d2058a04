/*
 * Renders the launcher screen as a smoke test: the activity is built and taken through setup,
 * Launch.settle runs, and only then is the window drawn into a bitmap.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: launches the launcher activity and writes a picture of its window to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        yadav gallery = Robolectric.buildActivity(yadav.class).setup().get();
        Launch.settle();
        View window = gallery.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored. The stream closes even if
            // compress throws, and the test asserts nothing, so it passes whenever no step throws.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
