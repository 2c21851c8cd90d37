package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in (stubs/) for the ad networks' full-screen ad, shared by the AdMob, Facebook and Unity
 * stand-ins: a plain screen with the word "Ad". A tap reports a click and closes the screen;
 * closing it, by a tap or by Back, reports the close.
 */
public class AdActivity extends Activity {

    private static Runnable nextTap;
    private static Runnable nextClose;

    private Runnable tap;
    private Runnable close;

    /** Opens the ad screen and tells opened; tapped may be null where the network reports no click. */
    public static void open(Context context, Runnable opened, Runnable tapped, Runnable closed) {
        nextTap = tapped;
        nextClose = closed;
        context.startActivity(new Intent(context, AdActivity.class));
        later(opened);
    }

    /** Tells a listener on the main looper, as the networks do. */
    public static void later(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tap = nextTap;
        close = nextClose;
        TextView word = new TextView(this);
        word.setText("Ad");
        word.setTextSize(48);
        word.setTextColor(Color.WHITE);
        word.setBackgroundColor(Color.DKGRAY);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tap != null) {
                    tap.run();
                }
                finish();
            }
        });
        setContentView(word);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && close != null) {
            close.run();
        }
    }
}
