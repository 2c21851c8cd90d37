package com.unity3d.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in (stubs/) for Unity Ads: initialize keeps each listener given and tells them that every
 * placement asked about with isReady is ready; show opens the stand-in ad screen, and closing it
 * finishes the ad as watched to the end.
 */
public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    /**
     * Unlike Unity Ads, which downloads ads for the game ID, this ignores gameId and testMode,
     * readies only placements already passed to isReady, and never reports onUnityAdsError.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
        AdActivity.later(new Runnable() {
            @Override
            public void run() {
                for (String placementId : new ArrayList<>(asked)) {
                    if (ready.add(placementId)) {
                        for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                            each.onUnityAdsReady(placementId);
                        }
                    }
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        AdActivity.open(activity, new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                    each.onUnityAdsStart(placementId);
                }
            }
        }, null, new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                    each.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }
}
