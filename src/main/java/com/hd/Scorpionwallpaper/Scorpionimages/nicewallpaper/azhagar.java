package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Audit screen started for a result by AdHelper before an ad is shown: it shows the "remodeling"
 * text for "audited" milliseconds, then returns RESULT_OK. Leaving it earlier (Back) returns
 * RESULT_CANCELED, so the waiting ad stays unshown.
 */
public class azhagar extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra("remodeling"));
        setContentView(text);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("audited", 0));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
