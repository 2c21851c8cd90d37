package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in (stubs/) for AdMob's interstitial ad: it loads at once and shows the stand-in ad
 * screen once per load. A tap on that screen leaves the application, as an ad click does.
 */
public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        AdActivity.later(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.open(context, new Runnable() {
            @Override
            public void run() {
                listener.onAdOpened();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdLeftApplication();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
