/*
 * Static, process-wide controller that loads and shows interstitials from AdMob, Facebook Audience
 * Network or Unity Ads, choosing the SDK by comparing the name from setNetwork with network names
 * that initPrefs reads from the "dealt" preferences. Daily show and click counters live in those
 * preferences under keys built from a prefix, the day with dashes removed, and a slot id, with a
 * second total keyed by the "layup" value. loadInterstitialAd shows its ad as soon as it is ready,
 * while loadAdSilent preloads into separate fields that isAdLoaded checks and launchAdActivity
 * shows. A nonzero audit id routes the show through the azhagar activity, and handleResult shows
 * the ad once it returns RESULT_OK. Calls must run as initPrefs, setNetwork, a load, then a show.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so there is one latest load, one pending show and one set of callbacks per
 * process; every method reads and overwrites the same fields.
 */
public class AdHelper {

    /**
     * Re-fetched from the given activity at the start of most methods; the ad callbacks read
     * whichever instance was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Activity from the latest load call; isAdLoaded and launchAdActivity compare its class name
     * with the caller's, and send starts azhagar from it.
     */
    private static Activity currentActivity;
    private static Activity launchActivity;
    /**
     * Request code for starting azhagar, parsed in initPrefs; handleResult ignores results that
     * carry any other code.
     */
    private static int activityRequestCode;

    /**
     * toastContext is the activity of the latest load; appContext is set only by launchAdActivity
     * and is the context for toasts in isAdLoaded, showLoadedAd and launchAdActivity.
     */
    private static Context toastContext;
    private static Context appContext;

    /**
     * Number of load calls; isAdLoaded reports false while it is 0. It is reset only on the first
     * initPrefs call.
     */
    private static int loadCount = 0;

    /**
     * Lower-cased name from setNetwork; every load, check, show and destroy path branches on
     * equals against the three names below.
     */
    private static String network;

    /**
     * Set by initPrefs; every dated key strips dateDash from the day string, so date-keyed reads
     * and writes depend on initPrefs having run.
     */
    private static String dateDash;
    private static String defaultValue;
    private static String errorTag;
    private static String masteryFallback;

    /**
     * Network names read from preferences in initPrefs; the one equal to network decides which SDK
     * branch runs, tested in the order AdMob, Facebook, Unity.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;

    private static AdRequest adRequest;
    /**
     * Slot of the latest loadInterstitialAd call; its click callbacks read this field when they
     * fire, so a newer load for another slot changes which key they increment.
     */
    public static String slotId;
    public static String currentSlot;
    /**
     * Slot of the latest loadAdSilent call, read the same way by the preload click callbacks.
     */
    public static String warmSlot;
    public static String placement;
    /**
     * True after send and false after launchAdActivity; showLoadedAd uses it to choose between the
     * loadInterstitialAd instances and the loadAdSilent ones.
     */
    private static boolean sending;

    /**
     * Game and placement from the latest loadInterstitialAd Unity id; isAdLoaded clears both.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";

    /**
     * Game and placement from the latest loadAdSilent Unity id; isAdLoaded reports the readiness
     * of this placement.
     */
    public static String unityGameIdWarm = "";
    public static String unityPlacementIdWarm = "";

    /**
     * Instances without the WithListener suffix come from loadAdSilent and are shown only on
     * request; the WithListener ones come from loadInterstitialAd.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitialWithListener;
    private static InterstitialAd fbInterstitial;
    private static InterstitialAd fbInterstitialWithListener;

    /**
     * Must be called before any load, check or show: with a null network the equals calls throw,
     * and those methods catch and report it. The branch tests use case-sensitive equals against
     * the stored names as read.
     */
    public static void setNetwork(String name) {
        network = name.toLowerCase();
    }

    /**
     * Reads the network names, error suffix and request code from the "dealt" preferences. The
     * null check on facebookNetwork lets the body run once per process, because after the first
     * run that field holds a string, even if it is empty.
     */
    public static void initPrefs(Activity currentActivity) {
        if (facebookNetwork == null) {
            prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
            AdHelper.loadCount = 0;
            defaultValue = "";
            errorTag = prefs.getString("clarion", defaultValue);
            masteryFallback = prefs.getString("october", defaultValue);
            facebookNetwork = prefs.getString("align", defaultValue);
            admobNetwork = prefs.getString("liberation", defaultValue);
            unityNetwork = prefs.getString("operations", defaultValue);
            // Falls back to the "october" string when "mastery" is absent; if the chosen string is
            // not an integer, parseInt throws NumberFormatException out of this method.
            activityRequestCode = Integer.parseInt(prefs.getString("mastery", masteryFallback));
            dateDash = "-";
        }
    }

    /**
     * Returns how many ads were shown for this slot today (the "meredith" count), or 0 if none.
     * The day is part of the key, so the count starts from 0 each date without being reset.
     */
    public static long getShowCount(Activity currentActivity, String slotId) {
        // java.sql.Date prints the day as yyyy-mm-dd, so removing the dashes gives an eight-digit
        // day stamp; the key joins "meredith", that stamp and the slot id with no separator.
        // dateDash is null until initPrefs runs.
        Date today = new Date(System.currentTimeMillis());
        String todayDate = today.toString().replace(dateDash,defaultValue);
        String showCountKey = "meredith" + todayDate + slotId;
        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
        return prefs.getLong(showCountKey, 0);
    }

    /**
     * Same as getShowCount but for clicks (the "smtp" counter), which the listeners below increment.
     */
    public static long getClickCount(Activity currentActivity, String slotId) {
        // Uses the same day stamp as getShowCount; the keys it reads are incremented by the click
        // callbacks in the two load methods.
        Date today = new Date(System.currentTimeMillis());
        String todayDate = today.toString().replace(dateDash,defaultValue);
        String clickCountKey = "smtp" + todayDate + slotId;
        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
        return prefs.getLong(clickCountKey, 0);
    }

    /**
     * Advances a per-slot call counter and decides whether this call should show an ad. Example
     * with threshold 3, interval 2, frequency 5 and "cameras" at 0: calls 1 to 3 return false,
     * call 4 gives milestonesForAd 0 and true, call 5 gives 1 and false, and call 6 gives 2 and
     * true.
     */
    public static Boolean shouldShowAd(Activity currentActivity, String slotId, Long threshold, Long interval, Long frequency) {
        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String milestonesKeyInSlot = "milestones" + slotId;
        // The counter is stored before the decision, so every call moves the schedule forward,
        // whether or not it returns true.
        Long milestones = prefs.getLong(milestonesKeyInSlot, 0) + 1;
        editor.putLong(milestonesKeyInSlot, milestones);
        editor.apply();

        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
        Long cameras = prefs.getLong("cameras" + slotId,0);
        // The -1 makes the first call past the threshold land on 0, which passes the interval
        // test. The && chain evaluates the modulo only once milestones exceeds the threshold, and
        // from then on an interval of 0 throws ArithmeticException.
        Long milestonesForAd = milestones - threshold - 1;

        // Show once past the threshold, then every "interval" calls, while under the cap
        if (milestones > threshold && milestonesForAd % interval == 0 && cameras < frequency) {
            return true;
        }
        return false;
    }

    /**
     * Loads an interstitial for slotId and shows it once it is ready, leaving the preloaded
     * instances that isAdLoaded checks untouched. The AdMob path goes through send, which counts a
     * show and may route through azhagar, while the Facebook and Unity paths call show directly
     * from their callbacks.
     */
    public static void loadInterstitialAd(String networkAdUnitId, Activity currentActivity, Long auditId, String slotId) {

        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

        // Any exception here, including one from a null network, is printed and also toasted when
        // the "twiki" flag is true; nothing is rethrown.
        try {
            AdHelper.currentActivity = currentActivity;
            toastContext = currentActivity;

            AdHelper.slotId = slotId;
            AdHelper.currentSlot = slotId;
            AdHelper.loadCount = AdHelper.loadCount + 1;

            if (AdHelper.network.equals(admobNetwork)) {
                // AdMob interstitial
                AdHelper.admobInterstitialWithListener = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                AdHelper.admobInterstitialWithListener.setAdUnitId(networkAdUnitId);
                AdHelper.adRequest = new AdRequest.Builder().build();

                AdHelper.admobInterstitialWithListener.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The null check stops the callback from showing after destroyAd has
                        // cleared the field.
                        if (admobInterstitialWithListener != null) {
                            // Passes the slotId captured by this call, not the static field, as
                            // the placement whose show is counted.
                            send(AdHelper.currentActivity, auditId, slotId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorTag);
                        // Error toasts appear only when the "twiki" preference is true; the
                        // message is printed either way.
                        if (prefs.getBoolean("twiki", false)) {
                            Toast.makeText(toastContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts a click as two increments under today's day stamp, one for the
                        // slot and one for the "layup" value; a missing key reads as 0, so the
                        // first click stores 1.
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String todayDate = today.toString().replace(dateDash,defaultValue);

                        // Reads the static slotId at callback time.
                        String clickSlotKey = "smtp" + todayDate + AdHelper.slotId;
                        editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                        String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                        editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                        editor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                // Start loading the ad now.
                AdHelper.admobInterstitialWithListener.loadAd(adRequest);
            } else if (AdHelper.network.equals(facebookNetwork)) {
                // Facebook Audience Network interstitial
                if (AdHelper.fbInterstitialWithListener != null) {
                    AdHelper.fbInterstitialWithListener.destroy();
                }
                AdHelper.fbInterstitialWithListener = new InterstitialAd(currentActivity, networkAdUnitId);

                AdHelper.fbInterstitialWithListener.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}


                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String todayDate = today.toString().replace(dateDash,defaultValue);

                        String clickSlotKey = "smtp" + todayDate + AdHelper.slotId;
                        editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                        String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                        editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                        editor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("twiki", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (AdHelper.fbInterstitialWithListener != null) {
                            AdHelper.fbInterstitialWithListener.show();
                        }

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                // load the ad
                AdHelper.fbInterstitialWithListener.loadAd();
            } else if (AdHelper.network.equals(unityNetwork)) {
                // Initialize Unity Ads SDK

                String[] split = networkAdUnitId.split("#");
                AdHelper.unityGameId = "";
                AdHelper.unityPlacementId = "";

                if (split.length == 2) {

                    AdHelper.unityGameId = split[0];
                    AdHelper.unityPlacementId = split[1];

                    // If the placement is already ready, it is shown at once without initializing
                    // again.
                    if (!UnityAds.isReady(AdHelper.unityPlacementId)) {

                        // The last argument passes the "twiki" flag as the SDK's test-mode
                        // setting.
                        UnityAds.initialize(AdHelper.currentActivity, AdHelper.unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the placement requested here is shown, not every placement
                                // that reports ready. It is read from split, as isAdLoaded clears
                                // unityPlacementId.
                                if (s.equals(split[1])) {
                                    UnityAds.show(AdHelper.currentActivity, split[1]);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both increment the click counters under the
                                // static slotId; SKIPPED records nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date today = new Date(System.currentTimeMillis());
                                    String todayDate = today.toString().replace(dateDash,defaultValue);

                                    String clickSlotKey = "smtp" + todayDate + AdHelper.slotId;
                                    editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                                    String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                                    editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                                    editor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor1 = prefs.edit();
                                    Date today1 = new Date(System.currentTimeMillis());
                                    String todayDate1 = today1.toString().replace(dateDash,defaultValue);

                                    String clickSlotKey1 = "smtp" + todayDate1 + AdHelper.slotId;
                                    editor1.putLong(clickSlotKey1, prefs.getLong(clickSlotKey1, 0) + 1);

                                    String clickTotalKey1 = "smtp" + todayDate1 + prefs.getString("layup", defaultValue);
                                    editor1.putLong(clickTotalKey1, prefs.getLong(clickTotalKey1, 0) + 1);

                                    editor1.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("twiki", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("twiki", false));
                    } else {
                        UnityAds.show(AdHelper.currentActivity, AdHelper.unityPlacementId);
                    }

                } else {
                    if (prefs.getBoolean("twiki", false)) {
                        Toast.makeText(toastContext, prefs.getString("pertaining", defaultValue), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Preloads an interstitial for slotId without showing it; the instance waits until isAdLoaded
     * reports it ready and launchAdActivity has it shown through showLoadedAd. Its click callbacks
     * count under warmSlot.
     */
    public static void loadAdSilent(String networkAdUnitId, Activity currentActivity, String slotId) {

        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

        try {
            AdHelper.currentActivity = currentActivity;
            toastContext = currentActivity;

            AdHelper.warmSlot = slotId;
            AdHelper.currentSlot = slotId;

            // The counter is shared with loadInterstitialAd, so either kind of load clears the
            // loadCount check in isAdLoaded.
            AdHelper.loadCount = AdHelper.loadCount + 1;

            if (AdHelper.network.equals(admobNetwork)) {
                // AdMob interstitial
                AdHelper.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                AdHelper.admobInterstitial.setAdUnitId(networkAdUnitId);

                AdHelper.adRequest = new AdRequest.Builder().build();

                AdHelper.admobInterstitial.setAdListener(new AdListener() {
                    // Left empty: a preloaded ad is shown only when showLoadedAd is called.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("string", errorCode + errorTag);
                        if (prefs.getBoolean("twiki", false)) {
                            Toast.makeText(toastContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String todayDate = today.toString().replace(dateDash,defaultValue);

                        String clickSlotKey = "smtp" + todayDate + warmSlot;
                        editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                        String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                        editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                        editor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                AdHelper.admobInterstitial.loadAd(adRequest);
            } else if (AdHelper.network.equals(facebookNetwork)) {
                // Facebook Audience Network interstitial
                if (AdHelper.fbInterstitial != null) {
                    AdHelper.fbInterstitial.destroy();
                }
                AdHelper.fbInterstitial = new InterstitialAd(currentActivity, networkAdUnitId);

                AdHelper.fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }


                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date today = new Date(System.currentTimeMillis());
                        String todayDate = today.toString().replace(dateDash,defaultValue);

                        String clickSlotKey = "smtp" + todayDate + warmSlot;
                        editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                        String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                        editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                        editor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("string", adError.getErrorMessage() + errorTag);
                        if (prefs.getBoolean("twiki", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                });
                AdHelper.fbInterstitial.loadAd();
            } else if (AdHelper.network.equals(unityNetwork)) {
                // Initialize Unity Ads SDK

                String[] split = networkAdUnitId.split("#");

                AdHelper.unityGameIdWarm = "";
                AdHelper.unityPlacementIdWarm = "";

                if (split.length == 2) {

                    AdHelper.unityGameIdWarm = split[0];
                    AdHelper.unityPlacementIdWarm = split[1];

                    // If the placement is already ready, nothing more happens here, and isAdLoaded
                    // reports true for it.
                    if (!UnityAds.isReady(AdHelper.unityPlacementIdWarm)) {
                        UnityAds.initialize(AdHelper.currentActivity, AdHelper.unityGameIdWarm, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Same rule as the other Unity listener: COMPLETED and ERROR count
                                // a click and SKIPPED does not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date today = new Date(System.currentTimeMillis());
                                    String todayDate = today.toString().replace(dateDash,defaultValue);

                                    // Like the AdMob and Facebook preload listeners, this counts
                                    // under warmSlot.
                                    String clickSlotKey = "smtp" + todayDate + warmSlot;
                                    editor.putLong(clickSlotKey, prefs.getLong(clickSlotKey, 0) + 1);

                                    String clickTotalKey = "smtp" + todayDate + prefs.getString("layup", defaultValue);
                                    editor.putLong(clickTotalKey, prefs.getLong(clickTotalKey, 0) + 1);

                                    editor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor1 = prefs.edit();
                                    Date today1 = new Date(System.currentTimeMillis());
                                    String todayDate1 = today1.toString().replace(dateDash,defaultValue);

                                    String clickSlotKey1 = "smtp" + todayDate1 + warmSlot;
                                    editor1.putLong(clickSlotKey1, prefs.getLong(clickSlotKey1, 0) + 1);

                                    String clickTotalKey1 = "smtp" + todayDate1 + prefs.getString("layup", defaultValue);
                                    editor1.putLong(clickTotalKey1, prefs.getLong(clickTotalKey1, 0) + 1);

                                    editor1.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("twiki", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("twiki", false));
                    }

                }
            } else {
                // An unrecognised network only toasts the "pertaining" message, and only when
                // "twiki" is true.
                if (prefs.getBoolean("twiki", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("dealt", Context.MODE_PRIVATE).getString("pertaining", defaultValue), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            // Failures are both printed and logged with the errorTag suffix.
            Log.e("string", e.getMessage() + errorTag);
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Returns true only when a load has happened, the caller has the same activity class as the
     * latest load, and the preloaded instance for the current network reports ready. Instances
     * from loadInterstitialAd are never checked here.
     */
    public static boolean isAdLoaded(Activity currentActivity) {

        if (AdHelper.currentActivity == null) {
            return false;
        }

        if (currentActivity == null) {
            return false;
        }

        prefs = currentActivity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

        // Class names are compared, not instances, so a new instance of the same activity class
        // still matches.
        if (! AdHelper.currentActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
            return false;
        }

        try {
            if (AdHelper.loadCount == 0) {
                return false;
            }

            if (AdHelper.network.equals(admobNetwork)) {
                if (AdHelper.admobInterstitial == null) {
                    return false;
                } else {
                    return AdHelper.admobInterstitial.isLoaded();
                }
            } else if (AdHelper.network.equals(facebookNetwork)) {
                if (AdHelper.fbInterstitial == null) {
                    return false;
                } else {
                    return AdHelper.fbInterstitial.isAdLoaded();
                }
            } else if (AdHelper.network.equals(unityNetwork)) {
                // Clears the ids of the immediate Unity path as a side effect, then reports on the
                // preloaded placement only.
                AdHelper.unityGameId = "";
                AdHelper.unityPlacementId = "";
                return UnityAds.isReady(AdHelper.unityPlacementIdWarm);
            } else {
                // Unknown network: an optional toast, then false below.
                if (prefs.getBoolean("twiki", false)) {
                    Toast.makeText(appContext, prefs.getString("pertaining", defaultValue), Toast.LENGTH_LONG).show();
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("string", e.getMessage() + errorTag);
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

    }

    /**
     * Records a show for placement and then shows the preloaded ad, either at once or after
     * azhagar returns. Setting sending to false makes showLoadedAd pick the loadAdSilent
     * instances, the same ones isAdLoaded checks.
     */
    public static void launchAdActivity(Activity activity, long auditId, String placement) {

        prefs = activity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

        AdHelper.sending = false;

        try {
            launchActivity = activity;
            AdHelper.appContext = launchActivity.getApplicationContext();

            // If the caller's class differs from that of the latest load's activity, nothing is
            // counted or shown and at most the "surveyors" message is toasted. A null
            // currentActivity, before any load, throws here and lands in the catch block.
            if (! AdHelper.currentActivity.getLocalClassName().equals(AdHelper.launchActivity.getLocalClassName())) {
                if (prefs.getBoolean("twiki", false)) {
                    Toast.makeText(appContext, prefs.getString("surveyors", defaultValue), Toast.LENGTH_LONG).show();
                }
            } else {
                AdHelper.placement = placement;

                SharedPreferences.Editor editor = prefs.edit();
                Date today = new Date(System.currentTimeMillis());
                String todayDate = today.toString().replace(dateDash,defaultValue);

                // Increments the day's show counter for the placement and the day's total under
                // the "layup" value; getShowCount reads the first.
                String showSlotKey = "meredith" + todayDate + placement;
                editor.putLong(showSlotKey, prefs.getLong(showSlotKey, 0) + 1);

                String showTotalKey = "meredith" + todayDate + prefs.getString("layup", defaultValue);
                editor.putLong(showTotalKey, prefs.getLong(showTotalKey, 0) + 1);

                editor.apply();
                prefs = activity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

                // A nonzero audit id starts azhagar for a result, passing the audit id and the
                // "remodeling" value, and the ad is shown later by handleResult on RESULT_OK. An
                // id of 0 shows it now.
                if (auditId != 0) {
                    Intent intent = new Intent(appContext, azhagar.class);
                    intent.putExtra("audited", auditId);
                    intent.putExtra("remodeling", prefs.getString("remodeling", defaultValue));
                    launchActivity.startActivityForResult(intent, activityRequestCode);
                } else {
                    showLoadedAd();
                }
            }

        } catch (Exception e) {
            Log.e("string", e.getMessage() + errorTag);
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Called from the AdMob load callback; counts a show like launchAdActivity but sets sending,
     * so the loadInterstitialAd instances are shown. It does not compare activity class names.
     */
    public static void send(Activity activity, long auditId, String placement) {
        prefs = activity.getSharedPreferences("dealt", Context.MODE_PRIVATE);
        AdHelper.sending = true;

        try {
            AdHelper.placement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            Date today = new Date(System.currentTimeMillis());
            String todayDate = today.toString().replace(dateDash,defaultValue);

            String showSlotKey = "meredith" + todayDate + placement;
            editor.putLong(showSlotKey, prefs.getLong(showSlotKey, 0) + 1);

            String showTotalKey = "meredith" + todayDate + prefs.getString("layup", defaultValue);
            editor.putLong(showTotalKey, prefs.getLong(showTotalKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("dealt", Context.MODE_PRIVATE);

            if (auditId != 0) {
                // On the azhagar path, the "rifle" value is copied into "dandak" before launching;
                // showLoadedAd later overwrites it with the "ranger" value.
                prefs.edit().putString("dandak", prefs.getString("rifle", defaultValue)).apply();
                Intent intent = new Intent(toastContext, azhagar.class);
                intent.putExtra("audited", auditId);
                intent.putExtra("remodeling", prefs.getString("remodeling", defaultValue));
                // Launched from the activity of the latest load, not from the activity argument.
                currentActivity.startActivityForResult(intent, activityRequestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the current network's interstitials: AdMob references are set to null, Facebook
     * ones are destroyed but stay referenced, and Unity gets nothing. With a null network it does
     * nothing.
     */
    public static void destroyAd(Activity currentActivity) {
        try {
            if (AdHelper.network != null) {
                if (AdHelper.network.equals(admobNetwork)) {
                    if (AdHelper.admobInterstitial != null) {
                        AdHelper.admobInterstitial = null;
                    }
                    if (AdHelper.admobInterstitialWithListener != null) {
                        AdHelper.admobInterstitialWithListener = null;
                    }
                } else if (AdHelper.network.equals(facebookNetwork)) {
                    if (AdHelper.fbInterstitial != null) {
                        AdHelper.fbInterstitial.destroy();
                    }
                    if (fbInterstitialWithListener != null) {
                        fbInterstitialWithListener.destroy();
                    }
                } else if (AdHelper.network.equals(unityNetwork)) {
                } else {
                    // This branch reads prefs, which must have been set by an earlier call.
                    if (prefs.getBoolean("twiki", false)) {
                        Toast.makeText(currentActivity, prefs.getString("pertaining", defaultValue), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("string", e.getMessage());
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    // Shows the pending ad once the azhagar activity returns successfully
    static void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * Shows the pending interstitial of the current network, using sending to choose between the
     * loadInterstitialAd and loadAdSilent instances. Just before each show it stores the "ranger"
     * value under "dandak"; a null AdMob or Facebook instance means nothing is shown and nothing
     * is stored.
     */
    static void showLoadedAd() {
        try {
            String adShownMarker = prefs.getString("ranger", defaultValue);

            if (AdHelper.network.equals(admobNetwork)) {
                if (AdHelper.sending) {
                    if (AdHelper.admobInterstitialWithListener != null) {
                        prefs.edit().putString("dandak", adShownMarker).apply();
                        AdHelper.admobInterstitialWithListener.show();
                    }
                } else {
                    if (AdHelper.admobInterstitial != null) {
                        prefs.edit().putString("dandak", adShownMarker).apply();
                        AdHelper.admobInterstitial.show();
                    }
                }
            } else if (AdHelper.network.equals(facebookNetwork)) {
                if (AdHelper.sending) {

                    if (AdHelper.fbInterstitialWithListener != null) {
                        prefs.edit().putString("dandak", adShownMarker).apply();
                        AdHelper.fbInterstitialWithListener.show();
                    }
                } else {
                    if (AdHelper.fbInterstitial != null) {
                        prefs.edit().putString("dandak", adShownMarker).apply();
                        AdHelper.fbInterstitial.show();
                    }
                }
            } else if (AdHelper.network.equals(unityNetwork)) {
                // Unity always stores the marker and calls show, with no readiness check.
                if (AdHelper.sending) {
                    prefs.edit().putString("dandak", adShownMarker).apply();
                    UnityAds.show(currentActivity, AdHelper.unityPlacementId);
                } else {
                    prefs.edit().putString("dandak", adShownMarker).apply();
                    UnityAds.show(currentActivity, unityPlacementIdWarm);
                }
            } else {
                if (prefs.getBoolean("twiki", false)) {
                    Toast.makeText(appContext, prefs.getString("pertaining", defaultValue), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("string", e.getMessage());
            if (prefs.getBoolean("twiki", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
