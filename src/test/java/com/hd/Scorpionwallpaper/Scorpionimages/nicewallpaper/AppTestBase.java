/*
 * Base for the Robolectric tests. Before each test it runs the gallery once offline so its
 * settings land in the dealt preferences, keeps the built-in config as defaults, clears the cached
 * and remote config, and resets static state. Tests then push configs to the database, launch the
 * gallery and step through the activities it starts, handing results back by hand.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Test helper: each test starts as a new install whose settings were read once, offline, so that
 * tests name settings by key; the app's and the stand-ins' per-process state is reset, as a new
 * process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs;
    /**
     * The built-in config as the offline launch stored it; config() copies it.
     */
    AdDetails defaults;
    /**
     * The network info present at start, kept so online(true) can restore it.
     */
    private NetworkInfo network;

    @Before
    public void newInstall() throws Exception {
        // AsyncTask work runs at once on the calling thread, so decodes finish without driving a
        // background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        network = connectivity().getActiveNetworkInfo();
        online(false);
        // Created and destroyed once while offline, so the settings are in preferences before the
        // test reads them.
        Robolectric.buildActivity(advisories.class).create().destroy();
        online(true);
        prefs = app.getSharedPreferences("dealt", 0);
        // smart holds the config as JSON, which Gson turns into the defaults.
        defaults = new Gson().fromJson(s("smart"), AdDetails.class);
        // Without these removals, the next launch would find this config cached, with its version
        // under buddies.
        prefs.edit().remove("smart").remove("buddies").commit();
        // Setting null removes the remote value, so nothing is published until a test pushes a
        // config.
        remote(null);
        // Reset last, so state left by the offline launch does not carry into the test.
        newProcess();
    }

    /** Clears what the app and the stand-ins keep per process. */
    static void newProcess() throws IllegalAccessException {
        reset(AdHelper.class, UnityAds.class, AdActivity.class, FileProvider.class);
    }

    void reinstall() throws Exception {
        // Clearing first means the offline launch in newInstall writes every setting afresh.
        prefs.edit().clear().commit();
        newInstall();
    }

    String s(String key) {
        return prefs.getString(key, "");
    }

    void online(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void remote(AdInfo info) {
        // The database path joins the tanya and examiners values.
        FirebaseDatabase.getInstance().getReference(s("tanya") + s("examiners")).setValue(info);
    }

    /** The built-in config under the given version, with the ad lines of variants 2 and 3. */
    AdInfo config(long version, String launch, String gallery, String result, String resultPreload) {
        AdInfo info = new AdInfo();
        info.id = version;
        // A Gson round trip copies defaults, so tests can change details without touching the
        // shared defaults.
        info.details = new Gson().fromJson(new Gson().toJson(defaults), AdDetails.class);
        info.details.variant2Name = launch;
        info.details.variant2Value = gallery;
        info.details.variant3Name = result;
        info.details.variant3Value = resultPreload;
        return info;
    }

    /** An ad line: clicks cap 3, shows cap 3, every call past threshold 0, frequency 99. */
    String ad(String networkKey, long auditId, String placement) {
        // For example, ad("liberation", 1500, "p") gives "3, 1500, 0, 1, 99, 3, ", then the
        // liberation value, then ", game#p".
        return "3, " + auditId + ", 0, 1, 99, 3, " + s(networkKey) + ", game#" + placement;
    }

    advisories launch() {
        return start().get();
    }

    static ActivityController<advisories> start() {
        ActivityController<advisories> gallery = Robolectric.buildActivity(advisories.class).setup();
        // Idling runs what the activity posted during setup, so any activity it starts is recorded
        // before the test looks.
        idle();
        return gallery;
    }

    /** Closes a started activity, as Back does. */
    static void leave(ActivityController<? extends Activity> screen) {
        // onBackPressed finishes without setting a result, so the result stays RESULT_CANCELED
        // unless it was set earlier.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
    }

    /** Hands the result of a closed activity back to the one that started it. */
    static void returnResult(Activity to, ActivityController<? extends Activity> closed) {
        // The closed screen's intent tells which request the result answers; idling then runs what
        // the result triggers.
        shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed.get()).getResultCode(), null);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so following twice needs two starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    private static void reset(Class<?>... classes) throws IllegalAccessException {
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                // Collections and maps are emptied in place, so final ones are cleared too. Other
                // final fields keep their value, and the rest become false, 0 or null by type.
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, field.getType() == boolean.class ? (Object) false
                            : field.getType().isPrimitive() ? (Object) 0 : null);
                }
            }
        }
    }
}
