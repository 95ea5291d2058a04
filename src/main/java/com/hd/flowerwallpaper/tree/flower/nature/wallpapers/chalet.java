/*
 * Full-screen activity that shows a single centred white text and, after a given delay, returns
 * RESULT_OK to its caller and closes. The caller passes the delay in milliseconds under
 * "yorkshire" and the text under "ashcroft". On creation it writes the "parking" value into the
 * "leases" marker, which alias.onResume accepts as a valid return.
 */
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

public class chalet extends Activity {

    long delay;
    SharedPreferences prefs;
    String text, resultExtra;
    Bundle extras;
    CountDownTimer countdown;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent ().getExtras ();
        // With no extras the delay is 0, so no timer starts and the screen stays until closed
        // another way.
        if (extras == null) {
            delay= 0;
            text = "";
        } else {
            delay = extras.getLong("yorkshire");
            text = extras.getString("ashcroft");
        }

        prefs = getSharedPreferences("scary", MODE_PRIVATE);

        // The result intent carries an empty string under the key read from "cuff".
        resultExtra = prefs.getString("cuff", "");
        getSharedPreferences("scary", MODE_PRIVATE).edit().putString("leases", prefs.getString("parking", "")).apply();
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        RelativeLayout layout = new RelativeLayout(this);

        TextView label  = new TextView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParams);

        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        label.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams centered = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Centres the text in the layout.
        centered.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layout.addView(label, centered);

        setContentView(layout);

        // Close after the given delay and report success to the caller
        if (delay > 0) {
            // Interval equals the total, so onTick does nothing and onFinish fires once; a delay
            // of 1500 closes the screen after 1.5 seconds.
            countdown = new CountDownTimer(delay, delay) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent result = new Intent();
                    result.putExtra(resultExtra, "");
                    setResult(Activity.RESULT_OK, result);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling setResult and finish after the activity is
        // already destroyed.
        if (countdown != null)
            countdown.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
