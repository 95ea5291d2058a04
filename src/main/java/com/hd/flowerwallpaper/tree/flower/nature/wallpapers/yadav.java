/*
 * The activity shows a Gallery of bundled wallpaper thumbnails with a large preview of the
 * selected image, and three buttons that share, save to Downloads or set the image as wallpaper.
 * At startup loadConfig() turns a bundled raw resource into SharedPreferences "scary", and
 * onCreate then copies many of those strings into fields used as preference keys, placement names,
 * file-name pieces and MediaStore column names. An AdConfig is cached as JSON under "mandy" with
 * its version under "videogames". onCreate compares that version with a "branch" value in Firebase
 * Realtime Database, refreshes the cache when needed, and then applyConfig() decides which
 * Interstitials calls to make. loadConfig() must run before any of those preference reads, and
 * every later reader of "mandy" parses the cache again instead of sharing one parsed copy.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * One instance serves as the gallery's selection listener and as the click listener for all three
 * buttons, so onItemSelected and onClick both act on the same fields.
 */
public class yadav extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Counts getView calls since the last gallery check. showGallery() resets it, and so does each
     * threshold hit in ImageAdapter.getView.
     */
    int boundItems = 0;
    /**
     * These strings stay null until onCreate reads them from the preferences written by
     * loadConfig(), so every method that uses them depends on onCreate having run first.
     */
    String fallbackNumber, empty, defaultSwitch, errorSuffix, shareName, shareExtension, separator, joiner, dataColumnTail, safeguardsPlacement;
    String brucePlacement, archiveMarker, databasePath, promptFetchPlacement, adShowingMarker, antivirus;
    String nameSuffix, emergency, chooserTitle, galleryMarker, launchPlacement, galleryPlacement;
    String promptLoadPlacement, promptMarker, developerFlagsFallback, wallpaperName, separatingPlacement, expressivePlacement;
    String savedExtension, imageType, dateTakenColumn, shareFolder, mimeTypeColumn, delayScreenMarker, diagnosticsSwitch;
    String purchaseSwitch, answering;
    /**
     * drawBound is both the upper bound for the random draws and the quality argument in share().
     * permissionRequestCode is never assigned here, so requests go out with code 0.
     */
    int drawBound, permissionRequestCode, pendingAction;
    RemoteConfig cachedConfig, tractor, fetchedConfig;
    /**
     * galleryAdChecks decides which threshold getView uses: tanks before the first check,
     * supposedly after it. resumes counts onResume calls since onCreate.
     */
    long configVersion, galleryAdChecks, thesis, resumes;
    FirebaseDatabase database;
    /**
     * Boxed Longs, so null can mean the remote value has not been read or does not exist.
     */
    Long cachedBranch, remoteBranch;
    boolean skipPreview, spouses, remoteAnswered;
    /**
     * rules holds the AdConfig most recently parsed from "mandy". applyConfig, checkGalleryAd,
     * getView and onResume all overwrite or read it.
     */
    AdConfig rules, defaults, mLocalConfig;
    DatabaseReference branchRef;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Drawn once per onCreate in 1..drawBound and compared with rules.apocalypse in applyConfig().
     */
    long sessionDraw;
    private Gallery gallery;
    /**
     * Both lists are indexed by the same gallery position. The adapter counts thumbnailIds, and
     * preview, share, save and wallpaper read imageIds.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;
    /**
     * The bitmap currently shown in preview. PreviewDecoder recycles it when a newer one replaces
     * it.
     */
    private Bitmap previewBitmap;
    private ImageView preview;
    /**
     * The preview task in flight. It is null when none has started or after one finishes and
     * clears itself.
     */
    private PreviewDecoder decoder;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Counters are reset per creation, so the getView thresholds and onResume's resume count
        // start over whenever the activity is recreated.
        resumes = 0;
        galleryAdChecks = 0;
        prefs = getSharedPreferences("scary", MODE_PRIVATE);
        editor = prefs.edit();
        // loadConfig() writes the preference keys read below, so it must come before them.
        loadConfig();
        empty = "";
        // fallbackNumber is the default for the numeric keys below. If neither the key nor the
        // fallback holds a parseable number, parseLong throws and onCreate stops there.
        fallbackNumber = prefs.getString("vests", empty);

        developerFlagsFallback = prefs.getString("ironically", empty);
        archiveMarker = prefs.getString("archive", empty);
        separatingPlacement = prefs.getString("separating", empty);
        expressivePlacement = prefs.getString("expressive", empty);
        galleryMarker = prefs.getString("revision", empty);
        launchPlacement = prefs.getString("recharge", empty);
        galleryPlacement = prefs.getString("bravo", empty);
        promptMarker = prefs.getString("grade", empty);
        promptLoadPlacement = prefs.getString("ashes", empty);
        promptFetchPlacement = prefs.getString("downtown", empty);
        antivirus = prefs.getString("antivirus", empty);
        brucePlacement = prefs.getString("bruce", empty);
        safeguardsPlacement = prefs.getString("safeguards", empty);
        databasePath = prefs.getString("bhagaditya", empty);
        adShowingMarker = prefs.getString("vadiraj", empty);
        delayScreenMarker = prefs.getString("parking", empty);
        diagnosticsSwitch = prefs.getString("solvent", empty);
        defaultSwitch = prefs.getString("toby", empty);
        errorSuffix = prefs.getString("mike", empty);
        shareName = prefs.getString("subscribe", empty);
        shareFolder = prefs.getString("highest", empty);
        nameSuffix = prefs.getString("synthesis", empty);
        joiner = prefs.getString("pulin", empty);
        emergency = prefs.getString("emergency", empty);
        separator = prefs.getString("factual", empty);
        shareExtension = prefs.getString("length", empty);
        savedExtension = prefs.getString("sims", empty);
        dataColumnTail = prefs.getString("torture", empty);
        dateTakenColumn = prefs.getString("bryant", empty);
        mimeTypeColumn = prefs.getString("reversed", empty);
        purchaseSwitch = prefs.getString("addict", empty);
        imageType = prefs.getString("bennett", empty);
        chooserTitle = prefs.getString("amplitude", empty);
        // configVersion and drawBound both come from "kevalkumar". A stored "5" gives
        // configVersion 5 and random draws in 1..5.
        configVersion = Long.parseLong(prefs.getString("kevalkumar", fallbackNumber));
        thesis = Long.parseLong(prefs.getString("thesis", fallbackNumber));
        drawBound = Integer.parseInt(prefs.getString("kevalkumar", fallbackNumber));
        int versionCode = 0;
        // Only the own package is looked up. On NameNotFoundException the trace is printed and
        // versionCode stays 0.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boundItems = 0;

        // Interstitials.readSettings(this) runs before every other Interstitials call in this
        // class.
        Interstitials.readSettings(this);
        Random sessionRandom = new Random();
        // nextInt requires drawBound to be positive; a zero or negative stored value throws
        // here. The result lies in 1..drawBound.
        sessionDraw = sessionRandom.nextInt(drawBound) + 1;
        // A fresh editor batches all the launch-state writes below, and a single apply() at the
        // end commits them together.
        editor = prefs.edit();
        editor.putString("leases", galleryMarker);
        // "half" counts launches across sessions. A stored 3 becomes 4.
        long launches = 1 + prefs.getLong("half", 0);
        editor.putLong("half", launches);
        // "utilized" and "assembled" are zeroed per launch and incremented by
        // openPromptAfterSetting/openPromptAfterSaving, while "industry" and "neelmani" are never
        // reset here and keep accumulating.
        editor.putLong("utilized", 0);
        editor.putLong("assembled", 0);
        editor.putLong("yarn", 0);
        // With drawBound 5, each of the eight "pill" keys below gets an independent value from 1
        // to 5.
        Random random = new Random();
        int draw = random.nextInt(drawBound) + 1;
        // Each key gets its own random value in 1..drawBound, stored under "pill" followed by
        // that config name.
        editor.putLong("pill" + separatingPlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + expressivePlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + launchPlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + galleryPlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + promptLoadPlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + promptFetchPlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + brucePlacement, draw);
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("pill" + safeguardsPlacement, draw);
        // "parents" starts true each launch and can only be cleared by applyConfig(). "quantum"
        // starts false, which turns the error toasts off.
        editor.putBoolean("parents", true);
        editor.putBoolean("quantum", false);
        // Copies the "takshak" value to "ashcroft" on every launch.
        editor.putString("ashcroft", prefs.getString("takshak", empty));
        editor.apply();
        // prefs is fetched again after apply() so later reads see the values just written.
        prefs = getSharedPreferences("scary", MODE_PRIVATE);

        // showGallery() runs after imageType has been read, because addResourceIds needs it to
        // resolve resource names.
        showGallery();

        Gson gson = new Gson();
        String json;
        long branch;
        json = prefs.getString("mandy", empty);
        cachedConfig = new RemoteConfig();
        cachedBranch = 0L;
        // An empty stored JSON means no cached config yet. cachedBranch stays 0, so cacheDefaults()
        // seeds the local defaults below.
        if (json.equals(empty)) {

        } else {
            cachedConfig.jaimini = gson.fromJson(json, AdConfig.class);
            // A missing "videogames" reads as 0, which the check below treats the same as having
            // no cache.
            branch = prefs.getLong("videogames", 0);
            cachedBranch = branch;
            cachedConfig.branch = branch;
        }

        // When no cached config exists, a local one is written, and its branch value configVersion
        // is used as the current version.
        if (cachedBranch == 0) {
            cacheDefaults();
            cachedBranch = configVersion;

        }


        // With no active network, only the cached config can be applied, and only when it is not
        // older than configVersion.
        if (isConnected()) {
            try {

                // Firebase is touched only when Play services reports SUCCESS. Any other status
                // falls back to the cached config.
                if (playServicesAvailable(this)) {

                    remoteBranch = null;
                    database = FirebaseDatabase.getInstance();

                    branchRef = database.getReference(databasePath + prefs.getString("wordpress", empty)).child("branch");

                    remoteAnswered = false;
                    // The node path is databasePath followed by the "wordpress" preference.
                    // publishDefaults and fetchRemoteConfig build the same path, so the branch
                    // read here and the node written or fetched there refer to one tree. The
                    // listener fires once.
                    database.getReference(databasePath + prefs.getString("wordpress", empty)).child("branch").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered = true;

                                    // getValue(Long.class) yields null when the branch child does
                                    // not exist.
                                    remoteBranch = dataSnapshot.getValue(Long.class);
                                    // A missing remote branch means the remote tree has not been
                                    // created yet. publishDefaults() writes the local defaults
                                    // there, and configVersion is then treated as the remote value.
                                    if (remoteBranch == null) {
                                        publishDefaults();
                                        remoteBranch = configVersion;
                                    }


                                    // Comparing longValue() avoids == on two boxed Longs, which
                                    // would compare object identity rather than numbers.
                                    if (remoteBranch.longValue() == cachedBranch.longValue()) {
                                        applyConfig();
                                    } else {
                                        // A remote value of 999 accepts any local version at or
                                        // above configVersion without fetching the remote config
                                        // again.
                                        if (remoteBranch == 999 && cachedBranch >= configVersion) {
                                            applyConfig();

                                        } else {
                                            // When the remote branch differs from the cached one,
                                            // the full remote object is fetched and cached before
                                            // applyConfig() runs.
                                            fetchRemoteConfig();

                                        }

                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    remoteAnswered = true;
                                    // Error toasts appear only when the "quantum" flag has been
                                    // set by applyConfig(), which is reset to false on every launch
                                    // above.
                                    if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                                        Toast.makeText(yadav.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // If the lookup fails, the cached config is used only when its
                                    // version is not older than configVersion.
                                    if (cachedBranch >= configVersion)
                                        applyConfig();
                                }
                            });


                } else {
                    if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                        Toast.makeText(yadav.this, "november", Toast.LENGTH_LONG).show();
                    }
                    if (cachedBranch >= configVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception ex) {
                if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                    Toast.makeText(yadav.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedBranch >= configVersion) {
                    applyConfig();
                }
            }
        } else {
            if (cachedBranch >= configVersion) {
                applyConfig();
            }
        }


    }

    /**
     * Results arrive in onRequestPermissionsResult, which checks only the first grant result, the
     * one for WRITE_EXTERNAL_STORAGE.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * This builds the default config from the decoded preferences and writes it to the remote
     * database under the same path read in onCreate. It needs database to be initialised first.
     */
    private void publishDefaults() {

        defaults = new AdConfig();
        // Each numeric field needs its preference to hold a parseable number. An unparseable
        // string throws NumberFormatException before anything is written.
        defaults.apocalypse = Long.parseLong(prefs.getString("lease", empty));
        defaults.german = 0;

        defaults.tanks = Long.parseLong(prefs.getString("barney", empty));
        defaults.supposedly = Long.parseLong(prefs.getString("greece", empty));
        defaults.clues = Long.parseLong(prefs.getString("defines", empty));
        defaults.wilkinson = prefs.getString("uday", empty);
        defaults.ambulance = prefs.getString("nacional", empty);
        defaults.sybase = prefs.getString("jujhar", empty);
        // fuzzy is set to defaultSwitch, so the diagnostics branch in applyConfig() is taken only
        // if the stored "toby" and "solvent" strings are equal.
        defaults.fuzzy = defaultSwitch;
        // All rarely fields start empty, so every AdRule built from these defaults is built from
        // "".
        defaults.rarely11 = empty;
        defaults.rarely12 = empty;
        defaults.rarely21 = empty;
        defaults.rarely22 = empty;
        defaults.rarely31 = empty;
        defaults.rarely32 = empty;
        defaults.rarely41 = empty;
        defaults.rarely42 = empty;

        // setValue replaces the whole node, branch included, so a later read of the branch child
        // returns configVersion.
        RemoteConfig published = new RemoteConfig();
        published.branch = configVersion;

        published.jaimini = defaults;
        database.getReference(databasePath + prefs.getString("wordpress", empty)).setValue(published);
    }

    /**
     * This is the same default config as publishDefaults(), but it is stored locally as JSON
     * together with its branch, with no network call.
     */
    private void cacheDefaults() {

        defaults = new AdConfig();
        defaults.apocalypse = Long.parseLong(prefs.getString("lease", empty));
        defaults.german = 0;

        defaults.tanks = Long.parseLong(prefs.getString("barney", empty));
        defaults.supposedly = Long.parseLong(prefs.getString("greece", empty));
        defaults.clues = Long.parseLong(prefs.getString("defines", empty));
        defaults.wilkinson = prefs.getString("uday", empty);
        defaults.ambulance = prefs.getString("nacional", empty);
        defaults.sybase = prefs.getString("jujhar", empty);
        defaults.fuzzy = defaultSwitch;
        defaults.rarely11 = empty;
        defaults.rarely12 = empty;
        defaults.rarely21 = empty;
        defaults.rarely22 = empty;
        defaults.rarely31 = empty;
        defaults.rarely32 = empty;
        defaults.rarely41 = empty;
        defaults.rarely42 = empty;


        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // The branch and the JSON go into the same apply() batch, so the cache and its version are
        // always written together.
        editor.putLong("videogames", configVersion);
        editor.putString("mandy", json);

        editor.apply();
        prefs = getSharedPreferences("scary", MODE_PRIVATE);

    }

    /**
     * Reads the whole config node once. On success it replaces the cached JSON and branch with the
     * remote ones and then calls applyConfig(), so the cache is never left holding the old JSON
     * with a new branch.
     */
    private void fetchRemoteConfig() {
        database.getReference(databasePath + prefs.getString("wordpress", empty)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A null snapshot leaves the old cache in place, and applyConfig() is not
                        // called on this path.
                        fetchedConfig = null;
                        // The snapshot is mapped onto RemoteConfig, so its field names must match
                        // the keys of the remote node.
                        fetchedConfig = dataSnapshot.getValue(RemoteConfig.class);
                        if (fetchedConfig != null) {

                            editor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(fetchedConfig.jaimini);
                            editor.putString("mandy", json);
                            editor.putLong("videogames", fetchedConfig.branch);
                            editor.apply();
                            prefs = getSharedPreferences("scary", MODE_PRIVATE);

                            applyConfig();
                        }


                    }

                    // A failed fetch only shows a toast. applyConfig() is not called, so no
                    // Interstitials calls happen this session.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        Toast.makeText(yadav.this,
                                "buddhadeva", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Reads the config from "mandy" rather than from a field, so it sees whichever of
     * cacheDefaults or fetchRemoteConfig wrote last. onCreate makes sure "mandy" is filled before
     * any path reaches here.
     */
    private void applyConfig() {

        Gson gson = new Gson();
        String json;


        json = prefs.getString("mandy", empty);
        rules = gson.fromJson(json, AdConfig.class);
        // sessionDraw was drawn in 1..drawBound at launch. Whenever it exceeds apocalypse,
        // "parents" is cleared and the blocks gated on it are skipped for this session.
        if (sessionDraw > rules.apocalypse) {
            editor.putBoolean("parents", false);
            editor.apply();

            prefs = getSharedPreferences("scary", MODE_PRIVATE);
        }


        // A match with diagnosticsSwitch only enables the diagnostic toasts, and no Interstitials
        // calls are made.
        if (rules.fuzzy.equals(diagnosticsSwitch)) {
            editor.putBoolean("quantum", true);
            editor.apply();
            prefs = getSharedPreferences("scary", MODE_PRIVATE);
        } else {
            // AdRule is given an empty string rather than null when the remote config omits this
            // field.
            if (rules.rarely21 == null) {
                rules.rarely21 = "";
            }
            // The launch placement settings (limits, threshold, frequency, network, unit id,
            // delay) all come from parsing the rarely21 string.
            AdRule launchRule =
                    new AdRule(rules.rarely21);


            // Both counters must stay below the AdRule limits, "attorney" must be below 1 and
            // "parents" must still be true, or nothing is shown.
            if (Interstitials.shownToday(this, launchPlacement) < launchRule.dailyShowLimit &&
                    Interstitials.clickedToday(this, launchPlacement) < launchRule.dailyClickLimit
                    && (prefs.getLong("attorney", 0) < 1) && (prefs.getBoolean("parents", false))
            ) {
                // isDue is a second gate after the daily limits. setNetwork is called before
                // loadAndShow so the load uses this rule's network.
                if (Interstitials.isDue(this, launchPlacement, launchRule.threshold, launchRule.frequency, launchRule.dailyAdLimit
                )) {
                    Interstitials.setNetwork(launchRule.network);
                    Interstitials.loadAndShow(launchRule.adUnitId, this, launchRule.delay, launchPlacement);
                }
            }


            if (rules.rarely22 == null) {
                rules.rarely22 = "";
            }
            AdRule galleryRule =
                    new AdRule(rules.rarely22);


            // At this point the gallery placement is only fetched, not shown. Showing it is left
            // to checkGalleryAd() or onResume through the fetched state.
            if (Interstitials.shownToday(this, galleryPlacement) < galleryRule.dailyShowLimit && Interstitials.clickedToday(this, galleryPlacement) < galleryRule.dailyClickLimit
                    && (prefs.getLong("attorney", 0) < 1) && (prefs.getBoolean("parents", false))) {
                Interstitials.setNetwork(galleryRule.network);
                Interstitials.fetch(galleryRule.adUnitId, this, galleryPlacement);
            }
        }

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, although three permissions are requested.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters that PreviewDecoder uses to write the owner's private fields.
     */
    static void setPreviewBitmap(yadav gallery, Bitmap bitmap) {
        gallery.previewBitmap = bitmap;
    }

    static void setDecoder(yadav gallery, PreviewDecoder decoder) {
        gallery.decoder = decoder;
    }

    /**
     * This sets the selected raw image as the wallpaper. It then counts the use and opens alias
     * through openPromptAfterSetting().
     */
    private void setAsWallpaper(int position) {
        try {
            // Context.setWallpaper reads the stream directly, so the raw bytes of the full image
            // become the wallpaper.
            InputStream raw = getResources().openRawResource(imageIds.get(position));
            setWallpaper(raw);
            raw.close();
            // If an IOException occurs, the stream is not closed, the result is not set and alias
            // is not opened. The error is only logged.
            setResult(RESULT_OK);
            openPromptAfterSetting();

        } catch (IOException e) {
            Log.e("album", e.getMessage());
        }
    }

    /**
     * Parses the cache again and shows a previously fetched gallery interstitial if every gate
     * passes. It never fetches one itself, so it relies on applyConfig() or onResume having
     * fetched earlier.
     */
    private void checkGalleryAd() {
        Gson gson = new Gson();
        String json;
        json =
                prefs.getString("mandy", empty);

        rules = gson.fromJson(json, AdConfig.class);
        if (rules.rarely22 == null) {
            rules.rarely22 = "";
        }
        AdRule galleryRule =
                new AdRule(rules.rarely22);

        if (Interstitials.shownToday(this, galleryPlacement) < galleryRule.dailyShowLimit &&
                Interstitials.clickedToday(this, galleryPlacement) < galleryRule.dailyClickLimit &&
                (prefs.getLong("attorney", 0) < 1) && (prefs.getBoolean("parents", false))
        ) {
            if (Interstitials.isDue(
                    this, galleryPlacement, galleryRule.threshold, galleryRule.frequency,
                    galleryRule.dailyAdLimit
            )) {
                if (Interstitials.isFetchedReady(this)) {
                    Interstitials.showFetched(this, galleryRule.delay, galleryPlacement);
                }
            }
        }

    }

    /**
     * Resource names that do not resolve to an id are dropped. Because of this, imageIds and
     * thumbnailIds can differ in length from their arrays, and from each other.
     */
    private void addResourceIds(Resources resources, String packageName, int imageArray, int thumbnailArray) {
        String[] names = resources.getStringArray(imageArray);

        for (String name : names) {
            // getIdentifier uses imageType as the resource type and returns 0 when no resource has
            // that name, which is what the id check filters.
            int id = resources.getIdentifier(name, imageType, packageName);
            if (id != 0)
                imageIds.add(id);
        }

        names = resources.getStringArray(thumbnailArray);
        for (String name : names) {
            int id = resources.getIdentifier(name, imageType, packageName);
            if (id != 0)
                thumbnailIds.add(id);
        }
    }

    private void loadWallpaperIds() {
        // 24 is only the initial capacity. The lists grow to however many names resolve.
        int capacity = 24;
        thumbnailIds = new ArrayList<>(capacity);
        imageIds = new ArrayList<>(capacity);
        // R.array.fisting lists the full images and R.array.ments the thumbnails, which fill
        // imageIds and thumbnailIds respectively.
        addResourceIds(getResources(), getApplication().getPackageName(),

                R.array.fisting, R.array.ments);

    }

    /**
     * Copies "infiniti" into "compressor" and increments the per-session "utilized" and the
     * lifetime "industry" counters before starting alias. For example, "utilized" goes from 0 to
     * 1.
     */
    public void openPromptAfterSetting() {
        editor = prefs.edit();
        editor.putString("compressor", prefs.getString("infiniti", empty));
        editor.putLong("utilized", 1 + prefs.getLong("utilized", 0));
        editor.putLong("industry", 1 + prefs.getLong("industry", 0));
        editor.apply();
        prefs = getSharedPreferences("scary", MODE_PRIVATE);
        Intent intent = new Intent(this, alias.class);
        startActivity(intent);
    }

    public void openPromptAfterSaving() {
        editor = prefs.edit();
        // Builds "compressor" from the same pieces as save()'s file name, but with "joints" in
        // place of the Downloads path. It reads wallpaperName, so it must only be called after a
        // successful save().
        editor.putString("compressor", prefs.getString("joints", empty) + prefs.getString("thug", empty) + joiner + wallpaperName + nameSuffix + savedExtension);
        editor.putLong("assembled", 1 + prefs.getLong("assembled", 0));
        editor.putLong("neelmani", 1 + prefs.getLong("neelmani", 0));
        editor.apply();
        prefs = getSharedPreferences("scary", MODE_PRIVATE);
        Intent intent = new Intent(this, alias.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        // mondo shares, severely saves and near sets the wallpaper, all for the gallery's current
        // selection.
        switch (view.getId()) {
            case R.id.mondo:
                // On API 23 and above, storage permission is requested at runtime. pendingAction
                // records which action to resume in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        // pendingAction is 2 for share and 1 for save, matching the checks in
                        // onRequestPermissionsResult.
                        pendingAction = 2;
                        requestStoragePermission();

                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.severely:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (save(gallery.getSelectedItemPosition()))
                            openPromptAfterSaving();
                    } else {

                        pendingAction = 1;
                        requestStoragePermission();

                    }
                } else {
                    if (save(gallery.getSelectedItemPosition()))
                        openPromptAfterSaving();
                }

                break;

            case R.id.near:

                // Setting the wallpaper reads only app resources, so no storage permission is
                // requested.
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;

        }
    }

    private void share(int position) {
        Bitmap bitmap;
        // The full image is decoded here, not the thumbnail, so the shared PNG has the image's
        // full resolution.
        InputStream raw = getResources().openRawResource(imageIds.get(
                position));
        bitmap = BitmapFactory.decodeStream(raw);
        String path = "";
        try {
            raw.close();

            File folder = new File(this.getCacheDir(), shareFolder);
            // The result of mkdirs is ignored. If the folder cannot be made, FileOutputStream
            // throws and the method returns before the chooser.
            folder.mkdirs();
            // The PNG is written to a path built by concatenating the cache directory with config
            // strings. The share below looks it up inside shareFolder, so both paths must
            // resolve to the same file.
            path = folder + separator + shareName + nameSuffix + shareExtension;
            FileOutputStream out = new FileOutputStream(path);
            // PNG is lossless, so the quality argument drawBound does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File folder = new File(this.getCacheDir(), shareFolder);
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for this authority.
        Uri uri = FileProvider.getUriForFile(
                this,
                "com.hd.flowerwallpaper.tree.flower.nature.wallpapers",
                new File(folder, shareName + nameSuffix + shareExtension));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentResolver resolver = getContentResolver();
            String type = resolver.getType(uri);
            shareIntent.setDataAndType(uri, type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // Interstitials.release runs before super.onDestroy().
        Interstitials.release(this);
        super.onDestroy();

        // Cancelling makes AsyncTask skip onPostExecute, so a late decode does not write into a
        // destroyed activity's views.
        if (decoder != null && decoder.getStatus() != AsyncTask.Status.FINISHED) {
            decoder.cancel(true);
            decoder = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // cancelDecode stops both the BitmapFactory decode and the task, so only the latest
        // selection reaches the preview.
        if (decoder != null && decoder.getStatus() != AsyncTask.Status.FINISHED) {
            decoder.cancelDecode();
        }
        // skipPreview is never set in this class, so it keeps its default of false and every
        // selection starts a decode.
        if (!skipPreview) {
            decoder = (PreviewDecoder) new PreviewDecoder(this).execute(position
            );
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // prefs is fetched again because other activities may have changed "scary" while this one
        // was paused.
        prefs = getSharedPreferences("scary", MODE_PRIVATE);
        String marker;
        marker = prefs.getString("leases", empty);
        // resumes counts the resumes since onCreate. The first resume, right after creation, does
        // nothing.
        resumes += 1;
        if (marker.equals(archiveMarker)) {
        }
        // The first resume follows onCreate directly. Later resumes follow a return from alias,
        // the share chooser or the permission dialog.
        if (resumes > 1) {
            boolean stays = false;
            // Both branches set stays on the second resume, so with resumes above 1 the
            // finish() below is never reached.
            if (resumes == 2) {
                if (!prefs.getString("leases", empty).equals(delayScreenMarker)) {
                    if (prefs.getString("leases", empty).equals(delayScreenMarker)) {

                    } else {
                        stays = true;

                    }


                } else {
                    stays = true;

                }
            }

            if (resumes > 2) {
                stays = true;
            }

            if (stays) {

                // rules is set by applyConfig(), checkGalleryAd() or getView. This relies on one of
                // them having run before the second resume.
                if (rules.rarely22 == null) {
                    rules.rarely22 = "";
                }
                AdRule galleryRule =
                        new AdRule(rules.rarely22);

                // Same gate as applyConfig(): both daily counters below their limits, "attorney"
                // below 1 and "parents" still true.
                if (Interstitials.shownToday(this, galleryPlacement) < galleryRule.dailyShowLimit &&
                        Interstitials.clickedToday(this, galleryPlacement) < galleryRule.dailyClickLimit &&
                        (prefs.getLong("attorney", 0) < 1) && (prefs.getBoolean("parents", false))) {

                    if (Interstitials.isFetchedReady(this)) {
                        // If Interstitials.isFetchedReady is true and the name already matches
                        // galleryPlacement, nothing is reloaded.
                        if (!Interstitials.fetchPlacement.equals(galleryPlacement)) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(galleryRule.network);
                            Interstitials.fetch(galleryRule.adUnitId, this, galleryPlacement);
                        }
                    } else {

                        Interstitials.setNetwork(galleryRule.network);
                        Interstitials.fetch(galleryRule.adUnitId, this, galleryPlacement);

                    }
                }
            }

            if (!stays) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, and only the first result, the one for WRITE, decides.
        boolean granted = grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (granted) {
            if (pendingAction == 1) {
                if (save(gallery.getSelectedItemPosition()))
                    openPromptAfterSaving();
            }
            if (pendingAction == 2) {

                share(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to Interstitials.completed, whatever the request
        // code.
        Interstitials.completed(requestCode, resultCode, data);
    }

    private boolean save(int position) {

        Bitmap bitmap;
        InputStream raw = getResources().openRawResource(imageIds.get(position));
        bitmap = BitmapFactory.decodeStream(raw);
        // The name is taken by index from R.array.fisting, which assumes no entry of that array was
        // dropped in addResourceIds. Otherwise it no longer matches imageIds at the same position.
        wallpaperName = getResources().getStringArray(R.array.fisting)[position];
        // Saves into the public Downloads folder under a name made of separator, "thug", joiner,
        // wallpaperName, nameSuffix and savedExtension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("thug", empty) + joiner + wallpaperName + nameSuffix + savedExtension;

        File file = new File(path);
        // The copied bytes come from the resource found by name, not from the decoded bitmap, so
        // the file holds the raw resource bytes unchanged.
        InputStream source = getResources().openRawResource(getResources().getIdentifier(wallpaperName, imageType, getPackageName()));
        try {
            raw.close();
            copy(source, file);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns false on IOException, so the callers skip openPromptAfterSaving.
            return false;
        }

        return true;
    }

    /**
     * Creates the parent folders and the file, copies in 1 KB chunks, then registers the file in
     * MediaStore. The copy loop ends when read returns -1 at the end of the stream.
     */
    public void copy(InputStream in, File file) throws IOException {

        file.getParentFile().mkdirs();
        file.createNewFile();

        // Saving over an existing file replaces its contents.
        FileOutputStream out = new FileOutputStream(file, false);
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        out.close();
        addToMediaStore(file);
    }

    /**
     * Inserts a MediaStore image row pointing at the file's absolute path. The column names come
     * from preference strings, with the path column formed as joiner + dataColumnTail, and the
     * taken time is the current time in milliseconds.
     */
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(joiner + dataColumnTail, file.getAbsolutePath());
        values.put(mimeTypeColumn, shareName + "/*");
        values.put(dateTakenColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the path already exists or mkdirs succeeds, and false only when mkdirs
     * fails.
     */
    public static boolean makeFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.e("evan :: ", "theodore");
                return false;
            }
        }
        return true;
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Statuses such as missing or update required return
     * false.
     */
    public boolean playServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        return availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String loadConfig() {
        BufferedReader reader = null;

        try {
            // inputStream.available() is used as the size of the whole resource, and one read()
            // call fills the char buffer.
            InputStream inputStream = getResources().openRawResource(R.raw.mechanics);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder(inputStream.available());
            char[] characters = new char[inputStream.available()];
            reader.read(characters);
            reader.close();

            total.append(characters);

            String text = total.toString();
            String name, value;
            // fanishwar turns the two constants into a hex string, and complained then uses that
            // hex string as the key to turn the resource text into the key/value lines parsed
            // below.
            value =
                    fanishwar("com.hd.flowerwallpaper.tree.flower.nature.wallpapersgoogle", "srepapllaw.erutan.rewolf.eert.repapllawrewolf.dh.moc");
            text = complained(text, value);

            editor = prefs.edit();

            String[] lines =
                    text.split("\n");
            // Each line is split on double quotes. A line like "a":"b" splits into "", "a", ":",
            // "b", so parts[1] is the name and parts[3] the value. Lines with fewer than four
            // parts are skipped.
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    name = parts[1];
                    value = parts[3];
                    editor.putString(name, value);
                }
            }

            editor.apply();
            prefs = getSharedPreferences("scary", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // The return value is always the empty string, on success and on IOException alike.
        return "";
    }

    private void showGallery() {
        boundItems = 0;
        // setContentView is called again after loadWallpaperIds(); the second call replaces the
        // views, so the lookups below use the final layout.
        setContentView(R.layout.dickinson);

        loadWallpaperIds();
        setContentView(R.layout.dickinson);
        gallery = findViewById(R.id.upskirt);
        // The adapter reads the thumbnailIds that loadWallpaperIds just filled, so the order of
        // these calls matters.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks during fling off, onItemSelected fires only when a fling settles, which
        // avoids starting a decode for every item passed.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.near).setOnClickListener(this);
        findViewById(R.id.severely).setOnClickListener(this);
        findViewById(R.id.mondo).setOnClickListener(this);
        // The preview ImageView must be set before any PreviewDecoder finishes, because
        // onPostExecute writes into it.
        preview = findViewById(R.id.joan);


    }

    /**
     * Expects an even-length hex string. Each two-digit pair becomes one byte, XORed with the
     * repeated key, giving one output char per pair. An odd length makes substring throw at the
     * last pair.
     */
    private static String complained(String hex, String key) {
        StringBuilder text = new StringBuilder();
        String repeatedKey = key;
        // The key is doubled until it covers hex.length() / 2 chars. For example, a 3-char key and
        // 20 hex digits need 10 chars, so it becomes 6, then 12.
        while (repeatedKey.length() < hex.length() / 2) {
            repeatedKey = repeatedKey + repeatedKey;
        }
        int i = 0;
        while (i < hex.length()) {
            String pair = hex.substring(i, i + 2);
            int code = Integer.parseInt(pair, 16);
            // Each byte is XORed with the key char at the same output position, i / 2,
            // which matches the per-char pairing used by fanishwar.
            text.append(Character.toString((char) (code ^ repeatedKey.charAt(i / 2))));
            i += 2;
        }
        return text.toString();
    }

    /**
     * XORs each char of s with the char at the same index in the repeated key and appends it as
     * two hex digits. For example, 'A' (0x41) with 'B' (0x42) gives 0x03, written "03".
     */
    private static String fanishwar(String s, String key) {
        String digits, hex = "";
        String repeatedKey = key;
        while (repeatedKey.length() < s.length()) {
            repeatedKey = repeatedKey + repeatedKey;
        }
        for (int i = 0; i < s.length(); i++) {
            digits = Integer.toHexString(Integer.valueOf(s.charAt(i)) ^
                    Integer.valueOf(repeatedKey.charAt(i)));
            // Single-digit results are left-padded so each char takes exactly two digits, which
            // complained relies on when reading pairs. Chars whose XOR exceeds 0xFF produce more
            // than two digits.
            if (digits.length() < 2) {
                digits = "0" + digits;
            }
            String joined;
            // Both branches give the same result, because hex starts out empty.
            if (i == 0) {
                joined = digits;
            } else {
                joined = hex + digits;
            }
            hex = joined;
        }
        return hex;
    }

    private boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Binds thumbnails to the Gallery and, as items are bound, triggers checkGalleryAd() at
     * config-set intervals.
     */
    private class ImageAdapter extends BaseAdapter {


        private LayoutInflater mInflater;
        yadav owner;

        ImageAdapter(yadav main) {
            owner = main;

            mInflater = main.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count comes from thumbnailIds, while the preview and save code index imageIds
            // with the same position.
            return owner.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each bound item advances boundItems. Once it passes a config threshold,
            // checkGalleryAd() runs and the count restarts. The first time it needs tanks+5 items,
            // and after that supposedly items.
            boundItems = boundItems + 1;
            Gson gson = new Gson();
            String json;
            json =
                    prefs.getString("mandy", empty);

            // The cached JSON is parsed again on every view bind. With no cache, rules is null and
            // the threshold checks are skipped.
            rules = gson.fromJson(json, AdConfig.class);

            if (rules != null) {
                // With tanks 10, the first check happens on the 16th bind. With supposedly 8 after
                // that, each later check happens on the 9th bind since the last reset.
                if (galleryAdChecks == 0) {
                    if ((owner.boundItems - 5) > rules.tanks
                    ) {
                        owner.checkGalleryAd();
                        owner.boundItems = 0;
                        galleryAdChecks += 1;
                    }
                } else if (owner.boundItems > rules.supposedly
                ) {
                    owner.checkGalleryAd();
                    owner.boundItems = 0;
                    galleryAdChecks += 1;
                }
            }
            ImageView image;

            // convertView is reused when the Gallery supplies one, so only the first binds
            // inflate.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gladly, parent, false);

            }
            // The cast requires the root of the gladly layout to be an ImageView.
            image = (ImageView) convertView;
            int resId = owner.thumbnailIds.get(position);
            image.setImageResource(resId);
            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("restored",
                        String.format("persons", resId, position));
            }
            return image;
        }
    }

    /**
     * Decodes the full image for one gallery position on a background thread and puts the result
     * into preview. The owner's previewBitmap and decoder fields are updated only on the main
     * thread in onPostExecute.
     */
    class PreviewDecoder extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;

        yadav owner;

        PreviewDecoder(yadav main) {
            owner = main;
            options = new BitmapFactory.Options();
            // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 image needs 8,294,400 bytes. That
            // is why an OutOfMemoryError is caught below.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode sets options.mCancel, which onPostExecute checks alongside
            // isCancelled().
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                Resources resources = owner.getResources();
                return BitmapFactory.decodeResource(resources, owner.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null ) {
                return;
            }

            // A bitmap decoded after cancellation is recycled at once instead of being shown.
            if ((isCancelled() || options.mCancel)) {
                bitmap.recycle();
                return;
            }

            // The old bitmap is recycled before the view receives the new one, so it must not be
            // shown anywhere else.
            if (owner.previewBitmap != null) {
                owner.previewBitmap.recycle();
            }

            final ImageView view = owner.preview;
            view.setImageBitmap(bitmap);
            setPreviewBitmap(owner, bitmap);
            Drawable drawable = view.getDrawable();
            // Filtering and dithering smooth the full-size bitmap as the ImageView scales it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Clearing decoder means the next selection does not try to cancel a finished task.
            setDecoder(owner, null);
        }
    }


}
