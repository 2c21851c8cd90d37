/*
 * Robolectric tests for when ads are shown and counted. Each test pushes a remote config whose
 * slots carry ad lines, launches the gallery, then follows the activities it starts: the ad screen
 * directly, or the audit screen first, whose result decides whether the ad follows. Show and click
 * counts are read back per placement. The gallery slot's ad is checked as it loads, reloads on
 * return and is destroyed with the gallery.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

public class AdsTest extends AppTestBase {

    /**
     * JUnit builds a new instance for each test, so every test starts at 100. The loops raise it
     * so each config they push has a higher id than the one before.
     */
    private long version = 100;

    @Test
    public void aShowOnLoadSlotPassesEveryGateAndItsOwnSchedule() {
        advisories gallery = launch();
        // With camerasslot stored as 4, six calls with the same limits return true only on the
        // third and fifth; storing 5 makes the next call false.
        prefs.edit().putLong("camerasslot", 4).commit();
        Boolean[] shown = new Boolean[6];
        for (int call = 0; call < 6; call++) {
            shown[call] = AdHelper.shouldShowAd(gallery, "slot", 2L, 2L, 5L);
        }
        assertEquals(Arrays.asList(false, false, true, false, true, false), Arrays.asList(shown));
        prefs.edit().putLong("camerasslot", 5).commit();
        assertFalse(AdHelper.shouldShowAd(gallery, "slot", 2L, 2L, 5L));

        String admob = s("liberation");
        // Fields run click cap, audit, threshold, interval, frequency, show cap, network, unit.
        // The first line has show cap 0, the second click cap 0 and the third threshold 9. "rated"
        // and "no booster" keep the default line but store middlesex 1 or limit 0. Only "open"
        // starts an activity on launch.
        for (String line : Arrays.asList("3, 0, 0, 1, 99, 0, " + admob + ", u", "0, 0, 0, 1, 99, 3, " + admob + ", u",
                "3, 0, 9, 1, 99, 3, " + admob + ", u", "rated", "no booster", "open")) {
            // Lines without a comma fall back to the default ad line, placed in the launch slot.
            AdInfo config = config(version++, line.contains(",") ? line : ad("liberation", 0, "p"), "", "", "");
            config.details.limit = line.equals("no booster") ? 0 : config.details.limit;
            prefs.edit().putLong("middlesex", line.equals("rated") ? 1 : 0).commit();
            remote(config);
            assertEquals(line, line.equals("open"), shadowOf(launch()).getNextStartedActivity() != null);
        }
    }

    @Test
    public void admobShowsOnLoadThroughSendAndCountsTheShowAndATap() {
        remote(config(version, ad("liberation", 0, "p"), "", "", ""));
        advisories gallery = launch();

        ActivityController<AdActivity> ad = follow(gallery, AdActivity.class);
        // One show is counted under both the grizzly and the layup values; the tap later adds one
        // click to each.
        assertEquals(1, AdHelper.getShowCount(gallery, s("grizzly")));
        assertEquals(1, AdHelper.getShowCount(gallery, s("layup")));
        // dandak now holds the same value as ranger; while the audit screen is up it holds rifle's
        // instead.
        assertEquals(s("ranger"), s("dandak"));
        tap(ad);
        assertEquals(1, AdHelper.getClickCount(gallery, s("grizzly")));
        assertEquals(1, AdHelper.getClickCount(gallery, s("layup")));
    }

    @Test
    public void facebookAndUnityShowOnLoadAndCountAClick() throws Exception {
        for (String network : new String[] {"align", "operations"}) {
            remote(config(version++, ad(network, 0, network), "", "", ""));
            advisories gallery = launch();

            click(network, follow(gallery, AdActivity.class));
            assertEquals(network, 1, AdHelper.getClickCount(gallery, s("grizzly")));
            // A fresh install between networks, so the next click count starts from 0.
            reinstall();
        }
    }

    @Test
    public void theAuditScreenComesFirstAndTheAdWaitsForItsResult() {
        remote(config(version, ad("liberation", 1500, "p"), "", "", ""));
        advisories gallery = launch();

        assertEquals(s("rifle"), s("dandak"));
        ActivityController<azhagar> audit = follow(gallery, azhagar.class);
        // The audit field of the ad line becomes the delay extra, and the text extra is the dora
        // value.
        assertEquals(1500, audit.getIntent().getLongExtra("audited", 0));
        assertEquals(s("dora"), audit.getIntent().getStringExtra("remodeling"));
        // At 1400 of the 1500 ms the screen is still open; 200 ms more passes the delay, and it
        // finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(audit.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Activity.RESULT_OK, shadowOf(audit.get()).getResultCode());

        // Only after that result reaches the gallery does the ad screen start.
        returnResult(gallery, audit);
        follow(gallery, AdActivity.class);
        assertEquals(s("ranger"), s("dandak"));
    }

    @Test
    public void anAuditScreenLeftWithBackShowsNoAd() {
        // The ad line goes into the gallery slot here, so the audit screen appears only once
        // enough thumbnails are drawn.
        remote(config(version, "", ad("liberation", 1500, "p"), "", ""));
        advisories gallery = launch();
        drawThumbnailsUntilAnActivityStarts(gallery);

        ActivityController<azhagar> audit = follow(gallery, azhagar.class);
        // Back leaves the result at RESULT_CANCELED, and the gallery then starts nothing.
        leave(audit);
        returnResult(gallery, audit);
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void theGalleryPreloadIsLaunchedAfterEnoughThumbnailsAndLoadedAgainOnReturn() throws Exception {
        for (String network : new String[] {"liberation", "align", "operations"}) {
            remote(config(version++, "", ad(network, 0, network), "", ""));
            ActivityController<advisories> controller = start();
            advisories gallery = controller.get();
            assertTrue(AdHelper.isAdLoaded(gallery));

            drawThumbnailsUntilAnActivityStarts(gallery);
            click(network, follow(gallery, AdActivity.class));
            // This path counts shows and clicks under the eddy value, which also becomes the
            // current placement.
            assertEquals(network, 1, AdHelper.getShowCount(gallery, s("eddy")));
            assertEquals(network, 1, AdHelper.getClickCount(gallery, s("eddy")));
            assertEquals(s("eddy"), AdHelper.placement);
            // Pausing and resuming the gallery loads the gallery slot's ad again after it was
            // used.
            controller.pause().resume();
            idle();
            assertTrue(network, AdHelper.isAdLoaded(gallery));
            reinstall();
        }
    }

    @Test
    public void closingTheGalleryDestroysItsAds() throws Exception {
        for (String network : new String[] {"liberation", "align"}) {
            // Resets per-process statics without wiping preferences, so only the pushed config
            // changes between networks.
            newProcess();
            remote(config(version++, "", ad(network, 0, "p"), "", ""));
            ActivityController<advisories> gallery = start();
            assertTrue(AdHelper.isAdLoaded(gallery.get()));

            gallery.pause().stop().destroy();
            assertFalse(network, AdHelper.isAdLoaded(gallery.get()));
        }
    }

    /** Draws thumbnails as scrolling does, checking that nothing starts before timestamp + 5. */
    private void drawThumbnailsUntilAnActivityStarts(advisories gallery) {
        Gallery thumbnails = gallery.findViewById(R.id.genetic);
        while (shadowOf(gallery).peekNextStartedActivity() == null) {
            // The bound comes from the timestamp field of the built-in config, read from defaults.
            assertTrue(gallery.thumbnailViews <= defaults.timestamp + 5);
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        idle();
    }

    /** Clicks an ad as its network counts a click: Unity's by watching to the end, the others' by a tap. */
    private static void click(String network, ActivityController<AdActivity> ad) {
        if (network.equals("operations")) {
            leave(ad);
        } else {
            tap(ad);
        }
    }

    /**
     * Performs a click on the first view in the ad screen's content, then takes that screen
     * through pause, stop and destroy.
     */
    private static void tap(ActivityController<AdActivity> ad) {
        ((android.view.ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.pause().stop().destroy();
    }
}
