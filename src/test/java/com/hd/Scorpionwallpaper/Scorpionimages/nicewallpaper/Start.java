/*
 * Boots the app's launcher activity under Robolectric and prints its view tree. launch finds that
 * activity through the package manager, takes it through its lifecycle, lets queued main-thread
 * work run, then passes the content root to print, which walks the tree depth first. main runs the
 * single test through JUnit, exiting 0 on success and 1 otherwise.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric, its host here: launches the activity that the manifest
 * declares as MAIN/LAUNCHER, lets it settle and prints what its screen shows.
 * Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so background loads are done before
        // the looper is idled below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Runs the tasks already queued on the main looper during setup, so their effects appear
        // on the printed screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen of " + main.getSimpleName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof AdapterView) {
            line.append(" items=").append(((AdapterView<?>) view).getCount());
        }
        line.append(view.isShown() ? " visible" : " hidden");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            // Each level adds two spaces, so depth shows as indentation: the content root at two
            // spaces, its children at four.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
