package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain text screen built in code; it closes itself after the delay passed in "yorkshire", in
 * milliseconds.
 */
public class chalet extends Activity {

    long travestis;
    SharedPreferences diving;
    String yogesh, doomed;
    Bundle lawn;
    CountDownTimer countdown;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lawn = getIntent ().getExtras ();
        // With no extras there is no delay and no text, so the timer never starts and the screen
        // stays until closed.
        if (lawn == null) {
            travestis= 0;
            yogesh = "";
        } else {
            travestis = lawn.getLong("yorkshire");
            yogesh = lawn.getString("ashcroft");
        }

        diving = getSharedPreferences("scary", 0);

        doomed = diving.getString("cuff", "");
        // Sets the marker to the "parking" value, which alias.onResume accepts as a reason to stay
        // open.
        getSharedPreferences("scary", 0).edit().putString("leases", diving.getString("parking", "")).apply();
        // Must come before setContentView; requesting a window feature afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        RelativeLayout layout = new RelativeLayout(this);

        TextView prepare  = new TextView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParams);

        prepare.setText(yogesh);
        prepare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        prepare.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams inset = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // -1 is RelativeLayout.TRUE, which centres the text in the layout.
        inset.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        layout.addView(prepare, inset);

        setContentView(layout);

        // Close after the given delay and report success to the caller
        if (travestis > 0) {
            // Equal total and interval, so onTick fires only at the start and onFinish once at the
            // end.
            countdown = new CountDownTimer(travestis, travestis) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent drudge = new Intent();
                    // The extra's key comes from the stored "cuff" value; the caller reads that
                    // key to detect completion.
                    drudge.putExtra(doomed, "");
                    setResult(Activity.RESULT_OK, drudge);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null)
            countdown.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
