/*
 * Loads with no network: unlike Audience Network, loadAd succeeds at once, the placement ID is
 * ignored, and onError and onLoggingImpression are never called.
 */
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;

/**
 * Stand-in (stubs/) for Facebook Audience Network's interstitial ad: it loads at once and shows
 * the stand-in ad screen once per load; destroy unloads it.
 */
public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        AdActivity.later(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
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
                listener.onInterstitialDisplayed(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked(InterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
