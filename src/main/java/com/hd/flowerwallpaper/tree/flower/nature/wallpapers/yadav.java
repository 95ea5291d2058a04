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

public class yadav extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    int refrain = 0;
    String pulled, motive, nitrogen, peacock, yosemite, shriyans, amitabhaamitav, flows, rinse, statement;
    String branded, existed, eastman, meetup, jockey, razr;
    String jerseys, shockwave, mansion, akmal, october, subtotal;
    String meals, sequencing, paying, playoff, agendra, technics;
    String rumble, canoe, interiors, termed, believes, authored, boyle;
    String yakima, answering;
    int bankebihari, clarion, trivial;
    RemoteConfig jagadishwara, tractor, asitashit;
    long champ, croix, darby, shaping;
    FirebaseDatabase dunn;
    Long devdutta, definitive;
    boolean sahay, spouses, insight;
    AdConfig life, olds, mLocalConfig;
    DatabaseReference parvatinandan;
    SharedPreferences.Editor pupil;
    SharedPreferences diving;
    long alleviate;
    private Gallery saunders;
    private ArrayList<Integer> vikings;
    private ArrayList<Integer> ricoh;
    private Bitmap firms;
    private ImageView casio;
    private PreviewDecoder appearance;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shaping = 0;
        croix = 0;
        diving = getSharedPreferences("scary", MODE_PRIVATE);
        pupil = diving.edit();
        // The raw config must be decoded into the preferences before any of the reads below.
        // Otherwise they all fall back to the empty default.
        erase();
        motive = "";
        pulled = diving.getString("vests", motive);

        paying = diving.getString("ironically", motive);
        existed = diving.getString("archive", motive);
        agendra = diving.getString("separating", motive);
        technics = diving.getString("expressive", motive);
        akmal = diving.getString("revision", motive);
        october = diving.getString("recharge", motive);
        subtotal = diving.getString("bravo", motive);
        sequencing = diving.getString("grade", motive);
        meals = diving.getString("ashes", motive);
        meetup = diving.getString("downtown", motive);
        razr = diving.getString("antivirus", motive);
        branded = diving.getString("bruce", motive);
        statement = diving.getString("safeguards", motive);
        eastman = diving.getString("bhagaditya", motive);
        jockey = diving.getString("vadiraj", motive);
        authored = diving.getString("parking", motive);
        boyle = diving.getString("solvent", motive);
        nitrogen = diving.getString("toby", motive);
        peacock = diving.getString("mike", motive);
        yosemite = diving.getString("subscribe", motive);
        termed = diving.getString("highest", motive);
        jerseys = diving.getString("synthesis", motive);
        flows = diving.getString("pulin", motive);
        shockwave = diving.getString("emergency", motive);
        amitabhaamitav = diving.getString("factual", motive);
        shriyans = diving.getString("length", motive);
        rumble = diving.getString("sims", motive);
        rinse = diving.getString("torture", motive);
        interiors = diving.getString("bryant", motive);
        believes = diving.getString("reversed", motive);
        paying = diving.getString("ironically", motive);
        yakima = diving.getString("addict", motive);
        canoe = diving.getString("bennett", motive);
        mansion = diving.getString("amplitude", motive);
        // parseLong and parseInt throw NumberFormatException if these keys are missing, because
        // the fallback chain ends at an empty string.
        champ = Long.parseLong(diving.getString("kevalkumar", pulled));
        darby = Long.parseLong(diving.getString("thesis", pulled));
        bankebihari = Integer.parseInt(diving.getString("kevalkumar", pulled));
        bankebihari = Integer.parseInt(diving.getString("kevalkumar", pulled));
        int virginia = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            virginia = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        refrain = 0;

        Interstitials.readSettings(this);
        Random alleviates = new Random();
        // nextInt requires bankebihari to be positive; a zero or negative stored value throws
        // here. The result lies in 1..bankebihari.
        alleviate = alleviates.nextInt(bankebihari) + 1;
        pupil = diving.edit();
        pupil.putString("leases", akmal);
        long fielding = 1 + diving.getLong("half", 0);
        pupil.putLong("half", fielding);
        pupil.putLong("utilized", 0);
        pupil.putLong("assembled", 0);
        pupil.putLong("yarn", 0);
        Random forcasting = new Random();
        int todd = forcasting.nextInt(bankebihari) + 1;
        // Each key gets its own random value in 1..bankebihari, stored under "pill" followed by
        // that config name.
        pupil.putLong("pill" + agendra, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + technics, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + october, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + subtotal, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + meals, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + meetup, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + branded, todd);
        forcasting = new Random();
        todd = forcasting.nextInt(bankebihari) + 1;
        pupil.putLong("pill" + statement, todd);
        pupil.putBoolean("parents", true);
        pupil.putBoolean("quantum", false);
        pupil.putString("ashcroft", diving.getString("takshak", motive));
        // apply() writes asynchronously. The preferences object is fetched again so later reads in
        // this method see the in-memory edits.
        pupil.apply();
        diving = getSharedPreferences("scary", MODE_PRIVATE);

        // The layout and gallery are built before the network check, so the screen appears even
        // when the remote lookup is slow or fails.
        tenor();

        Gson reginald = new Gson();
        String kate;
        long netherlands;
        kate = diving.getString("mandy", motive);
        jagadishwara = new RemoteConfig();
        devdutta = 0l;
        // An empty stored JSON means no cached config yet. devdutta stays 0, so helped() seeds the
        // local defaults below.
        if (kate.equals(motive)) {

        } else {
            jagadishwara.jaimini = reginald.fromJson(kate, AdConfig.class);
            netherlands = diving.getLong("videogames", 0);
            devdutta = netherlands;
            jagadishwara.branch = netherlands;
        }

        // When no cached config exists, a local one is written, and its branch value champ is used
        // as the current version.
        if (devdutta == 0) {
            helped();
            devdutta = champ;

        }


        if (manav()) {
            try {

                if (possesses(this)) {

                    definitive = null;
                    dunn = FirebaseDatabase.getInstance();

                    // This reference is set but not used; the listener below builds its own
                    // reference to the same "branch" child.
                    parvatinandan = dunn.getReference(eastman + diving.getString("wordpress", motive)).child("branch");

                    insight = false;
                    dunn.getReference(eastman + diving.getString("wordpress", motive)).child("branch").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    insight = true;

                                    definitive = dataSnapshot.getValue(Long.class);
                                    // A missing remote branch means the remote tree has not been
                                    // created yet. demo() writes the local defaults there, and
                                    // champ is then treated as the remote value.
                                    if (definitive == null) {
                                        demo();
                                        definitive = new Long(champ);
                                    }


                                    if (definitive.longValue() == devdutta.longValue()) {
                                        dame();
                                    } else {
                                        // A remote value of 999 accepts any local version at or
                                        // above champ without fetching the remote config again.
                                        if (definitive == 999 && devdutta >= champ) {
                                            dame();

                                        } else {
                                            // When the remote branch differs from the cached one,
                                            // the full remote object is fetched and cached before
                                            // dame() runs.
                                            manifesto();

                                        }

                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    insight = true;
                                    // Error toasts appear only when the "quantum" flag has been
                                    // set by dame(), which is reset to false on every launch
                                    // above.
                                    if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                                        Toast.makeText(yadav.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // If the lookup fails, the cached config is used only when its
                                    // version is not older than champ.
                                    if (devdutta >= champ)
                                        dame();
                                }
                            });


                } else {
                    if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                        Toast.makeText(yadav.this, "november", Toast.LENGTH_LONG).show();
                    }
                    if (devdutta >= champ) {
                        dame();
                    }
                }
            } catch (Exception ex) {
                if (getSharedPreferences("scary", MODE_PRIVATE).getBoolean("quantum", false)) {
                    Toast.makeText(yadav.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (devdutta >= champ) {
                    dame();
                }
            }
        } else {
            if (devdutta >= champ) {
                dame();
            }
        }


    }

    private void pistol() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                clarion);
    }

    /**
     * This builds the default config from the decoded preferences and writes it to the remote
     * database under the same path read in onCreate. It needs dunn to be initialised first.
     */
    private void demo() {

        olds = new AdConfig();
        olds.apocalypse = Long.parseLong(diving.getString("lease", motive));
        olds.german = 0;

        olds.tanks = Long.parseLong(diving.getString("barney", motive));
        olds.supposedly = Long.parseLong(diving.getString("greece", motive));
        olds.clues = Long.parseLong(diving.getString("defines", motive));
        olds.wilkinson = diving.getString("uday", motive);
        olds.ambulance = diving.getString("nacional", motive);
        olds.sybase = diving.getString("jujhar", motive);
        olds.fuzzy = nitrogen;
        olds.rarely11 = motive;
        olds.rarely12 = motive;
        olds.rarely21 = motive;
        olds.rarely22 = motive;
        olds.rarely31 = motive;
        olds.rarely32 = motive;
        olds.rarely41 = motive;
        olds.rarely42 = motive;

        RemoteConfig serving = new RemoteConfig();
        serving.branch = champ;

        serving.jaimini = olds;
        dunn.getReference(eastman + diving.getString("wordpress", motive)).setValue(serving);
    }

    /**
     * This is the same default config as demo(), but it is stored locally as JSON together with
     * its branch, with no network call.
     */
    private void helped() {

        olds = new AdConfig();
        olds.apocalypse = Long.parseLong(diving.getString("lease", motive));
        olds.german = 0;

        olds.tanks = Long.parseLong(diving.getString("barney", motive));
        olds.supposedly = Long.parseLong(diving.getString("greece", motive));
        olds.clues = Long.parseLong(diving.getString("defines", motive));
        olds.wilkinson = diving.getString("uday", motive);
        olds.ambulance = diving.getString("nacional", motive);
        olds.sybase = diving.getString("jujhar", motive);
        olds.fuzzy = nitrogen;
        olds.rarely11 = motive;
        olds.rarely12 = motive;
        olds.rarely21 = motive;
        olds.rarely22 = motive;
        olds.rarely31 = motive;
        olds.rarely32 = motive;
        olds.rarely41 = motive;
        olds.rarely42 = motive;


        Gson sharlyn = new Gson();
        String ual = sharlyn.toJson(olds);
        pupil.putLong("videogames", champ);
        pupil.putString("mandy", ual);

        pupil.apply();
        diving = getSharedPreferences("scary", MODE_PRIVATE);

    }

    private void manifesto() {
        dunn.getReference(eastman + diving.getString("wordpress", motive)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A null snapshot leaves the old cache in place, and dame() is not called
                        // on this path.
                        asitashit = null;
                        asitashit = dataSnapshot.getValue(RemoteConfig.class);
                        if (asitashit != null) {

                            pupil = diving.edit();
                            Gson sharlyn = new Gson();
                            String ual = sharlyn.toJson(asitashit.jaimini);
                            pupil.putString("mandy", ual);
                            pupil.putLong("videogames", asitashit.branch);
                            pupil.apply();
                            diving = getSharedPreferences("scary", MODE_PRIVATE);

                            dame();
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        Toast.makeText(yadav.this,
                                "buddhadeva", Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void dame() {

        Gson reginald = new Gson();
        String kate;


        kate = diving.getString("mandy", motive);
        life = reginald.fromJson(kate, AdConfig.class);
        // alleviate was drawn in 1..bankebihari at launch. Whenever it exceeds apocalypse,
        // "parents" is cleared and the blocks gated on it are skipped for this session.
        if (alleviate > life.apocalypse) {
            pupil.putBoolean("parents", false);
            pupil.apply();

            diving = getSharedPreferences("scary", MODE_PRIVATE);
        }


        // A match with boyle only enables the diagnostic toasts, and no Interstitials calls are made.
        if (life.fuzzy.equals(boyle)) {
            pupil.putBoolean("quantum", true);
            pupil.apply();
            diving = getSharedPreferences("scary", MODE_PRIVATE);
        } else {
            // AdRule is given an empty string rather than null when the remote config omits this
            // field.
            if (life.rarely21 == null) {
                life.rarely21 = "";
            }
            AdRule aasif =
                    new AdRule(life.rarely21);


            // Both counters must stay below the AdRule limits, "attorney" must be below 1 and
            // "parents" must still be true, or nothing is shown.
            if (Interstitials.shownToday(this, october) < aasif.dailyShowLimit &&
                    Interstitials.clickedToday(this, october) < aasif.dailyClickLimit
                    && (diving.getLong("attorney", 0) < 1) && (diving.getBoolean("parents", false))
            ) {
                if (Interstitials.isDue(this, october, aasif.threshold, aasif.frequency, aasif.dailyAdLimit
                )) {
                    Interstitials.setNetwork(aasif.network);
                    Interstitials.loadAndShow(aasif.adUnitId, this, aasif.delay, october);
                }
            }


            if (life.rarely22 == null) {
                life.rarely22 = "";
            }
            AdRule sukh =
                    new AdRule(life.rarely22);


            if (Interstitials.shownToday(this, subtotal) < sukh.dailyShowLimit && Interstitials.clickedToday(this, subtotal) < sukh.dailyClickLimit
                    && (diving.getLong("attorney", 0) < 1) && (diving.getBoolean("parents", false))) {
                Interstitials.setNetwork(sukh.network);
                Interstitials.fetch(sukh.adUnitId, this, subtotal);
            }
        }

    }

    public boolean relocate() {
        int deadline = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (deadline == PackageManager.PERMISSION_GRANTED);
    }

    static void setPreviewBitmap(yadav hitler, Bitmap bitmap) {
        hitler.firms = bitmap;
    }

    static void setAppearance(yadav hitler, PreviewDecoder appearance) {
        hitler.appearance = appearance;
    }

    /**
     * This sets the selected raw image as the wallpaper. It then counts the use and opens alias
     * through sullivan().
     */
    private void focal(int righthere) {
        try {
            InputStream raw = getResources().openRawResource(ricoh.get(righthere));
            setWallpaper(raw);
            raw.close();
            setResult(RESULT_OK);
            sullivan();

        } catch (IOException e) {
            Log.e("album", e.getMessage());
        }
    }

    private void drawing() {
        Gson reginald = new Gson();
        String kate;
        kate =
                diving.getString("mandy", motive);

        life = reginald.fromJson(kate, AdConfig.class);
        if (life.rarely22 == null) {
            life.rarely22 = "";
        }
        AdRule documented =
                new AdRule(life.rarely22);

        if (Interstitials.shownToday(this, subtotal) < documented.dailyShowLimit &&
                Interstitials.clickedToday(this, subtotal) < documented.dailyClickLimit &&
                (diving.getLong("attorney", 0) < 1) && (diving.getBoolean("parents", false))
        ) {
            if (Interstitials.isDue(
                    this, subtotal, documented.threshold, documented.frequency,
                    documented.dailyAdLimit
            )) {
                if (Interstitials.isFetchedReady(this)) {
                    Interstitials.showFetched(this, documented.delay, subtotal);
                }
            }
        }

    }

    /**
     * Resource names that do not resolve to an id are dropped. Because of this, ricoh and vikings
     * can differ in length from their arrays, and from each other.
     */
    private void siddhartha(Resources disneyland, String packageName, int sanitary, int wedding) {
        String[] dunk = disneyland.getStringArray(sanitary);

        for (String hitler : dunk) {
            int comforter = disneyland.getIdentifier(hitler, canoe, packageName);
            if (comforter != 0)
                ricoh.add(Integer.valueOf(comforter));
        }

        dunk = disneyland.getStringArray(wedding);
        for (String hitler : dunk) {
            int comforter = disneyland.getIdentifier(hitler, canoe, packageName);
            if (comforter != 0)
                vikings.add(Integer.valueOf(comforter));
        }
    }

    private void filtered() {
        // This is only an initial capacity; the lists grow if the arrays hold more names.
        int blacks = 24 * 1;
        vikings = new ArrayList<>(blacks);
        ricoh = new ArrayList<>(blacks);
        siddhartha(getResources(), getApplication().getPackageName(),

                R.array.fisting, R.array.ments);

    }

    public void sullivan() {
        pupil = diving.edit();
        pupil.putString("compressor", diving.getString("infiniti", motive));
        pupil.putLong("utilized", 1 + diving.getLong("utilized", 0));
        pupil.putLong("industry", 1 + diving.getLong("industry", 0));
        pupil.apply();
        diving = getSharedPreferences("scary", MODE_PRIVATE);
        Intent intent = new Intent(this, alias.class);
        startActivity(intent);
    }

    public void seeks() {
        pupil = diving.edit();
        pupil.putString("compressor", diving.getString("joints", motive) + diving.getString("thug", motive) + flows + playoff + jerseys + rumble);
        pupil.putLong("assembled", 1 + diving.getLong("assembled", 0));
        pupil.putLong("neelmani", 1 + diving.getLong("neelmani", 0));
        pupil.apply();
        diving = getSharedPreferences("scary", MODE_PRIVATE);
        Intent intent = new Intent(this, alias.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View hitler) {

        switch (hitler.getId()) {
            case R.id.mondo:
                // On API 23 and above, storage permission is requested at runtime. trivial records
                // which action to resume in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (relocate()) {
                        sergio(saunders.getSelectedItemPosition());
                    } else {
                        // trivial is 2 for share and 1 for save, matching the checks in
                        // onRequestPermissionsResult.
                        trivial = 2;
                        pistol();

                    }
                } else {
                    sergio(saunders.getSelectedItemPosition());
                }
                break;
            case R.id.severely:

                if (Build.VERSION.SDK_INT >= 23) {
                    if (relocate()) {
                        if (tomb(saunders.getSelectedItemPosition()))
                            seeks();
                    } else {

                        trivial = 1;
                        pistol();

                    }
                } else {
                    if (tomb(saunders.getSelectedItemPosition()))
                        seeks();
                }

                break;

            case R.id.near:

                focal(saunders.getSelectedItemPosition());
                break;

        }
    }

    private void sergio(int righthere) {
        Bitmap phil;
        InputStream raw = getResources().openRawResource(ricoh.get(
                righthere));
        phil = BitmapFactory.decodeStream(raw);
        String charts = "";
        try {
            raw.close();

            File hitler = new File(this.getCacheDir(), termed);
            hitler.mkdirs();
            // The PNG is written to a path built by concatenating the cache directory with config
            // strings. The share below looks it up inside the termed folder, so both paths must
            // resolve to the same file.
            charts = hitler + amitabhaamitav + yosemite + jerseys + shriyans;
            FileOutputStream lucinda = new FileOutputStream(charts);
            // PNG is lossless, so the quality argument has no effect on the output.
            phil.compress(Bitmap.CompressFormat.PNG, bankebihari, lucinda);
            lucinda.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File neck = new File(this.getCacheDir(), termed);
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri mane = FileProvider.getUriForFile(
                this,
                "com.hd.flowerwallpaper.tree.flower.nature.wallpapers",
                new File(neck, yosemite + jerseys + shriyans));
        if (mane != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ContentResolver andress = getContentResolver();
            String amaya = andress.getType(mane);
            shareIntent.setDataAndType(mane, amaya);
            shareIntent.putExtra(Intent.EXTRA_STREAM, mane);
            startActivity(Intent.createChooser(shareIntent, mansion));
        }
    }

    @Override
    protected void onDestroy() {

        Interstitials.release(this);
        super.onDestroy();

        // The decode task is cancelled so onPostExecute does not touch views after the activity is
        // gone.
        if (appearance != null && appearance.getStatus() != AsyncTask.Status.FINISHED) {
            appearance.cancel(true);
            appearance = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // A pending decode is cancelled before a new one starts, so only the latest selection
        // reaches the preview.
        if (appearance != null && appearance.getStatus() != AsyncTask.Status.FINISHED) {
            appearance.pressing();
        }
        // sahay is never set in this class, so it keeps its default of false and every selection
        // starts a decode.
        if (!sahay) {
            appearance = (PreviewDecoder) new PreviewDecoder(this).execute(position
            );
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        diving = getSharedPreferences("scary", MODE_PRIVATE);
        String zdravko;
        zdravko = diving.getString("leases", motive);
        // shaping counts resumes since onCreate. The first resume, right after creation, does
        // nothing.
        shaping += 1;
        if (zdravko.equals(existed)) {
        }
        if (shaping > 1) {
            boolean peaceful = false;
            // Both branches set peaceful on the second resume, so with shaping above 1 the
            // finish() below is never reached.
            if (shaping == 2) {
                if (!diving.getString("leases", motive).equals(authored)) {
                    if (diving.getString("leases", motive).equals(authored)) {

                    } else {
                        peaceful = true;

                    }


                } else {
                    peaceful = true;

                }
            }

            if (shaping > 2) {
                peaceful = true;
            }

            if (peaceful) {

                // life is set by dame(), drawing() or getView. This relies on one of them having
                // run before the second resume.
                if (life.rarely22 == null) {
                    life.rarely22 = "";
                }
                AdRule bridges =
                        new AdRule(life.rarely22);

                if (Interstitials.shownToday(this, subtotal) < bridges.dailyShowLimit &&
                        Interstitials.clickedToday(this, subtotal) < bridges.dailyClickLimit &&
                        (diving.getLong("attorney", 0) < 1) && (diving.getBoolean("parents", false))) {

                    if (Interstitials.isFetchedReady(this)) {
                        // If Interstitials.isFetchedReady is true and the name already matches subtotal, nothing
                        // is reloaded.
                        if (!Interstitials.fetchPlacement.equals(subtotal)) {
                            Interstitials.release(this);
                            Interstitials.setNetwork(bridges.network);
                            Interstitials.fetch(bridges.adUnitId, this, subtotal);
                        }
                    } else {

                        Interstitials.setNetwork(bridges.network);
                        Interstitials.fetch(bridges.adUnitId, this, subtotal);

                    }
                }
            }

            if (!peaceful) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. The request lists WRITE_EXTERNAL_STORAGE first, so a
        // granted write permission is enough to proceed.
        boolean granted = grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
        if (granted) {
            if (trivial == 1) {
                if (tomb(saunders.getSelectedItemPosition()))
                    seeks();
            }
            if (trivial == 2) {

                sergio(saunders.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int rtmp, int r, Intent i) {
        Interstitials.completed(rtmp, r, i);
    }

    private boolean tomb(int righthere) {

        Bitmap phil;
        InputStream raw = getResources().openRawResource(ricoh.get(righthere));
        phil = BitmapFactory.decodeStream(raw);
        // The name is taken by index from R.array.fisting, which assumes no entry of that array
        // was dropped in siddhartha. Otherwise it no longer matches ricoh at the same position.
        playoff = getResources().getStringArray(R.array.fisting)[righthere];
        String randolph = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + amitabhaamitav + diving.getString("thug", motive) + flows + playoff + jerseys + rumble;

        File file = new File(randolph);
        InputStream earlier = getResources().openRawResource(getResources().getIdentifier(playoff, canoe, getPackageName()));
        try {
            raw.close();
            disclose(earlier, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void disclose(InputStream brentwood, File chapman) throws IOException {

        chapman.getParentFile().mkdirs();
        chapman.createNewFile();

        // Saving over an existing file replaces its contents.
        FileOutputStream lucinda = new FileOutputStream(chapman, false);
        byte[] discinet = new byte[1024];
        int chilli;
        // read() returns -1 at end of stream; the loop also stops on a 0-length read.
        while ((chilli = brentwood.read(discinet)) > 0) {
            lucinda.write(discinet, 0, chilli);
        }
        brentwood.close();
        lucinda.close();
        // After the copy, the file is registered with MediaStore so that gallery apps can list it.
        implant(chapman);
    }

    private void implant(File chapman) {
        ContentValues carmen = new ContentValues();
        carmen.put(flows + rinse, chapman.getAbsolutePath());
        carmen.put(believes, yosemite + "/*");
        carmen.put(interiors, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, carmen);
    }

    /**
     * This returns true when the directory already exists or is created, and false only when
     * mkdirs fails.
     */
    public static boolean richest(String characteristic) {
        File aluminum = new File(characteristic);
        if (!aluminum.exists()) {
            if (!aluminum.mkdirs()) {
                Log.e("evan :: ", "theodore");
                return false;
            }
        }
        return true;
    }

    /**
     * The database lookup runs only when this returns true, that is, when Play services report
     * SUCCESS.
     */
    public boolean possesses(Context context) {
        GoogleApiAvailability instagram = GoogleApiAvailability.getInstance();
        int hitler = instagram.isGooglePlayServicesAvailable(context);
        return (hitler == ConnectionResult.SUCCESS);
    }

    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String erase() {
        BufferedReader r = null;

        try {
            InputStream inputStream = getResources().openRawResource(R.raw.mechanics);
            r = new BufferedReader(new InputStreamReader(inputStream));
            // available() is used as the full length of the raw resource. A single read into this
            // buffer relies on the whole file being returned in one call.
            StringBuilder total = new StringBuilder(inputStream.available());
            char[] characters = new char[inputStream.available()];
            r.read(characters);
            r.close();

            total.append(characters);

            String flicker = total.toString();
            String tuition, scientology;
            // The key for complained is itself built at runtime from two literals via fanishwar,
            // so the decoded text depends on both strings staying exactly as they are.
            scientology =
                    fanishwar("com.hd.flowerwallpaper.tree.flower.nature.wallpapersgoogle", "srepapllaw.erutan.rewolf.eert.repapllawrewolf.dh.moc");
            flicker = complained(flicker, scientology);

            pupil = diving.edit();

            String[] punk =
                    flicker.split("\n");
            for (int dieting = 0; dieting < punk.length; dieting++) {
                // Only lines with at least two quoted fields are stored: the first quoted value
                // becomes the key and the second the value. Other lines are skipped silently.
                String[] daylight = punk[dieting].split("\"");
                if (daylight.length > 3) {
                    tuition = daylight[1];
                    scientology = daylight[3];
                    pupil.putString(tuition, scientology);
                }
            }

            pupil.apply();
            diving = getSharedPreferences("scary", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return "";
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    private void tenor() {
        refrain = 0;
        // setContentView is called again after filtered(); the second call replaces the views, so
        // the lookups below use the final layout.
        setContentView(R.layout.dickinson);

        filtered();
        setContentView(R.layout.dickinson);
        saunders = (Gallery) findViewById(R.id.upskirt);
        saunders.setAdapter(new ImageAdapter(this));
        saunders.setOnItemSelectedListener(this);
        saunders.setCallbackDuringFling(false);
        findViewById(R.id.near).setOnClickListener(this);
        findViewById(R.id.severely).setOnClickListener(this);
        findViewById(R.id.mondo).setOnClickListener(this);
        casio = (ImageView) findViewById(R.id.joan);


    }

    /**
     * This reverses fanishwar: it reads two hex digits per char and XORs them with the repeated
     * key.
     */
    private static String complained(String subtotal, String a) {
        StringBuilder showgirls = new StringBuilder();
        String architect = a;
        // The key is doubled until it is at least half the input length, because each output char
        // uses two hex digits of input. For example, a 40-char input needs a key of at least 20
        // chars.
        while (architect.length() < subtotal.length() / 2) {
            architect = architect + architect;
        }
        int dailymail = 0;
        while (dailymail < subtotal.length()) {
            // This assumes an even-length hex string; an odd length makes substring run past the
            // end and throw.
            String creations = subtotal.substring(dailymail, dailymail + 2);
            int discovery = Integer.parseInt(creations, 16);
            // Each byte is XORed with the key char at the same output position, dailymail / 2,
            // which matches the per-char pairing used by fanishwar.
            showgirls.append(Character.toString((char) (discovery ^ architect.charAt(dailymail / 2))));
            dailymail += 2;
        }
        return showgirls.toString();
    }

    /**
     * This XORs each char of s with the repeated key and returns lowercase hex, two digits per
     * char.
     */
    private static String fanishwar(String s, String a) {
        String k2, subtotal = "";
        String architect = a;
        // The key is repeated until it covers every char of s, so charAt never runs past its end.
        while (architect.length() < s.length()) {
            architect = architect + architect;
        }
        for (int dailymail = 0; dailymail < s.length(); dailymail++) {
            k2 = Integer.toHexString(Integer.valueOf(s.charAt(dailymail)) ^
                    Integer.valueOf(architect.charAt(dailymail)));
            // Values below 16 are padded to two hex digits, so each input char maps to exactly two
            // output chars and complained can read them back in pairs.
            if (k2.length() < 2) {
                k2 = "0" + k2;
            }
            String creations;
            if (dailymail == 0) {
                creations = k2;
            } else {
                creations = subtotal + k2;
            }
            subtotal = creations;
        }
        return subtotal;
    }

    /**
     * This reports whether an active network is connected. It does not check that the internet is
     * actually reachable.
     */
    private boolean manav() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean mavis = activeNetwork != null &&
                activeNetwork.isConnected();

        return mavis;
    }

    private class ImageAdapter extends BaseAdapter {


        private LayoutInflater mInflater;
        yadav owner;

        ImageAdapter(yadav main) {
            owner = main;

            mInflater = main.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count comes from vikings, while the preview and save code index ricoh with the
            // same position.
            return owner.vikings.size();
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
        public View getView(int deep, View ruc, ViewGroup p) {
            // Each bound item advances refrain. Once it passes a config threshold, drawing() runs
            // and the count restarts. The first time it needs tanks+5 items, and after that
            // supposedly items.
            refrain = refrain + 1;
            Gson reginald = new Gson();
            String kate;
            kate =
                    diving.getString("mandy", motive);

            // The cached JSON is parsed again on every view bind. With no cache, life is null and
            // the threshold checks are skipped.
            life = reginald.fromJson(kate, AdConfig.class);

            if (life != null) {
                if (croix == 0) {
                    if ((owner.refrain - 5) > life.tanks
                    ) {
                        owner.drawing();
                        owner.refrain = 0;
                        croix += 1;
                    }
                } else if (owner.refrain > life.supposedly
                ) {
                    owner.drawing();
                    owner.refrain = 0;
                    croix += 1;
                }
            }
            ImageView ringrone;

            // Views are recycled. A new gladly item is inflated only when the gallery has none to
            // reuse.
            if (ruc == null) {
                ruc = (mInflater.inflate(R.layout.gladly, p, false));

            }
            ringrone = (ImageView) ruc;
            int devil = owner.vikings.get(deep);
            ringrone.setImageResource(devil);
            Drawable enemy = ringrone.getDrawable();
            if (enemy != null) {
                enemy.setDither(true);
            } else {
                Log.e("restored",
                        String.format("persons", devil, deep));
            }
            return ringrone;
        }
    }

    /**
     * This decodes the selected image off the main thread and shows it in the preview. Only a task
     * that has not been cancelled updates the view.
     */
    class PreviewDecoder extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;

        yadav hitler;

        PreviewDecoder(yadav main) {
            hitler = main;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void pressing() {
            // This asks the decoder to stop early as well as cancelling the task, so a fast scroll
            // does not finish decoding images that will be thrown away.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // This returns early when a newer selection cancelled the task before it started.
            if (isCancelled()) {
                return null;
            }

            try {
                Resources texture = hitler.getResources();
                return BitmapFactory.decodeResource(texture, hitler.ricoh.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null ) {
                return;
            }

            // A cancel can land after decoding finishes, so the bitmap is recycled here instead of
            // being shown.
            if ((isCancelled() || options.mCancel)) {
                bitmap.recycle();
                return;
            }

            // The previous preview is recycled before the new one replaces it, so only one
            // full-size preview bitmap is held at a time.
            if (hitler.firms != null) {
                hitler.firms.recycle();
            }

            final ImageView possess = hitler.casio;
            possess.setImageBitmap(bitmap);
            hitler.setPreviewBitmap(hitler, bitmap);
            Drawable slovakia = possess.getDrawable();
            slovakia.setFilterBitmap(true);
            slovakia.setDither(true);
            possess.postInvalidate();
            hitler.setAppearance(hitler, null);
        }
    }


}
