package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test starts as a new install would, against an empty remote database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void emptyRemoteDatabase() {
        // Clearing the whole tree before each test means the first launch finds no remote config,
        // as on a new install.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }
}
