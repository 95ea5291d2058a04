package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    static int colourOf(yadav gallery, String name) {
        int id = gallery.getResources().getIdentifier(name, "raw", gallery.getPackageName());
        return BitmapFactory.decodeResource(gallery.getResources(), id).getPixel(0, 0);
    }

    static int previewColour(yadav gallery) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.joan)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void launchShowsThumbnailsAndPreviewOfSelectedWallpaper() {
        yadav gallery = Launch.gallery().get();

        Gallery thumbnails = gallery.findViewById(R.id.upskirt);
        assertEquals(3, thumbnails.getAdapter().getCount());
        assertEquals(0, thumbnails.getSelectedItemPosition());
        assertEquals(colourOf(gallery, "rose"), previewColour(gallery));
    }
}
