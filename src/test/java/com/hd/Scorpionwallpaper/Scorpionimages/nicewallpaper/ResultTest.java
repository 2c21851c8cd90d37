/*
 * Tests the result screen that set opens: its texts, the rating prompt and the rule shown under
 * it, and the rate, search and johnson buttons. Rate leads to the store page, a promotion or the
 * gallery. The rating inputs are counters in preferences, stored before each set click.
 * Result-slot ads are configured through config() and followed like the gallery's.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper.GalleryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ResultTest extends AppTestBase {

    @Test
    public void openingShowsTheTextsAndTheRatingPrompt() {
        // set() clicks the gallery's set button, and follow() opens the result screen it started.
        staging result = follow(set(launch()), staging.class).get();

        assertEquals(s("tavish"), text(result, R.id.vishwesh));
        assertEquals(s("denotes"), text(result, R.id.clarendon));
        assertEquals(s("bordeaux"), text(result, R.id.trance));
        assertEquals(s("scaling"), text(result, R.id.search));
        assertEquals(s("physicians"), text(result, R.id.tamonash));
        assertEquals(View.VISIBLE, result.findViewById(R.id.grower).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.search).getVisibility());
        // search is visible, so the rule did not show and personal stays 0.
        assertEquals(0, prefs.getLong("personal", -1));
    }

    @Test
    public void theRatingPromptAndItsRuleAtTheirEdges() {
        advisories gallery = launch();
        // The per-day key joins meredith, today's date with dashes removed (yyyy-mm-dd becomes
        // yyyymmdd) and the layup value; 1 there counts one ad shown today.
        String shows = "meredith" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + s("layup");
        // sets before this one, sets in all before this one, prompts, ratings, ads shown today
        long[][] cases = {{2, 0, 4, 0, 0}, {0, 0, 5, 0, 0}, {0, 0, 0, 1, 0}, {0, 0, 0, 0, 1},
            {3, 0, 0, 0, 0}, {1, 14, 0, 0, 0}, {1, 15, 0, 0, 0}};
        // Five earlier prompts, a rating or one ad today hides the prompt, while four earlier
        // prompts do not. The rule shows in case 4 (three sets before) and case 6 (fifteen sets in
        // all), but not in case 5 with fourteen.
        boolean[][] expected = {{true, false}, {false, false}, {false, false}, {false, false},
            {true, true}, {true, false}, {true, true}};
        for (int i = 0; i < cases.length; i++) {
            prefs.edit().putLong("triathlon", cases[i][0]).putLong("opponents", cases[i][1])
                    .putLong("personal", cases[i][2]).putLong("middlesex", cases[i][3]).putLong(shows, cases[i][4]).commit();
            staging result = follow(set(gallery), staging.class).get();

            boolean prompt = result.findViewById(R.id.grower).getVisibility() == View.VISIBLE;
            // The rule counts as shown when the search button is gone.
            boolean rule = result.findViewById(R.id.search).getVisibility() == View.GONE;
            assertEquals("case " + i, s(prompt ? "physicians" : "vibrant"), text(result, R.id.tamonash));
            assertEquals("case " + i, expected[i][0], prompt);
            assertEquals("case " + i, expected[i][1], rule);
            // personal grows by 1 only when the rule shows, e.g. case 4 goes from 0 to 1.
            assertEquals("case " + i, cases[i][2] + (rule ? 1 : 0), prefs.getLong("personal", -1));
            int[] rules = ((RelativeLayout.LayoutParams) result.findViewById(R.id.trance).getLayoutParams()).getRules();
            // The rate button is centred and not right-aligned exactly when the rule shows.
            assertEquals("case " + i, rule, rules[RelativeLayout.CENTER_IN_PARENT] != 0 && rules[RelativeLayout.ALIGN_PARENT_RIGHT] == 0);
        }
    }

    @Test
    public void rateOpensTheStorePageInTheStoreAppOrOnTheWebAndTheScreenStays() throws Exception {
        advisories gallery = launch();
        ActivityController<staging> result = follow(set(gallery), staging.class);
        // With no store app registered, rate opens the render value plus the package name and
        // stores middlesex 1.
        result.get().findViewById(R.id.trance).performClick();
        Intent web = shadowOf(result.get()).getNextStartedActivity();
        assertEquals(Uri.parse(s("render") + app.getPackageName()), web.getData());
        assertEquals(1, prefs.getLong("middlesex", 0));
        result.pause().resume();
        // Returning to the screen after rating does not close it.
        assertFalse(result.get().isFinishing());

        ComponentName store = new ComponentName(s("exploit"), s("exploit") + ".Store");
        // Registers an activity that handles ACTION_VIEW for the murdered value's scheme, so the
        // next rate goes to that component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(s("murdered")).getScheme());
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        prefs.edit().putLong("middlesex", 0).commit();
        staging again = follow(set(gallery), staging.class).get();
        again.findViewById(R.id.trance).performClick();
        // This local app hides the field of the same name.
        Intent app = shadowOf(again).getNextStartedActivity();
        assertEquals(store, app.getComponent());
        assertEquals(Uri.parse(s("murdered") + again.getPackageName()), app.getData());
    }

    @Test
    public void thePromotionOrTheGalleryOpensAndTheScreenClosesOnReturn() throws Exception {
        for (String title : new String[] {"fridge", "sanabhi"}) {
            AdInfo config = config(100, "", "", "", "");
            config.details.title = s(title);
            remote(config);
            advisories gallery = launch();
            // With middlesex 1, rate opens the promotion or the gallery, chosen by the config
            // title.
            prefs.edit().putLong("middlesex", 1).commit();
            ActivityController<staging> result = follow(set(gallery), staging.class);
            result.get().findViewById(R.id.trance).performClick();

            if (title.equals("fridge")) {
                Intent link = shadowOf(result.get()).getNextStartedActivity();
                assertEquals(Uri.parse(s("mammals") + s("represent")), link.getData());
                // awkward is parsed as an int mask, and every bit in it must be set on the link
                // intent.
                int flags = Integer.parseInt(s("awkward"));
                assertEquals(flags, link.getFlags() & flags);
                assertEquals(s("pakistan"), s("dandak"));
            } else {
                follow(result.get(), advisories.class);
            }
            // On return the screen finishes in both cases.
            result.pause().resume();
            assertTrue(title, result.get().isFinishing());
            reinstall();
        }
    }

    @Test
    public void searchLaunchesTheResultPreloadOrClosesAndJohnsonCloses() {
        staging plain = follow(set(launch()), staging.class).get();
        // With no result preload configured, search just closes the screen, as johnson does.
        plain.findViewById(R.id.search).performClick();
        assertTrue(plain.isFinishing());
        staging closing = follow(set(launch()), staging.class).get();
        closing.findViewById(R.id.johnson).performClick();
        assertTrue(closing.isFinishing());

        // The ad line goes in the result-preload slot, so search shows that ad. Its show is
        // counted under sailors, and the screen closes once resumed.
        remote(config(100, "", "", "", ad("liberation", 0, "r")));
        ActivityController<staging> result = follow(set(launch()), staging.class);
        result.get().findViewById(R.id.search).performClick();
        leave(follow(result.get(), AdActivity.class));
        assertEquals(1, AdHelper.getShowCount(result.get(), s("sailors")));
        result.pause().resume();
        assertTrue(result.get().isFinishing());
    }

    @Test
    public void afterTheAdShownOnLoadOrTheAuditTheScreenStaysWithItsPreload() throws Exception {
        for (long auditId : new long[] {0, 1500}) {
            // The result slot gets an ad shown on load, either directly or behind a 1500 ms audit,
            // and the result-preload slot gets a second ad.
            remote(config(100, "", "", ad("liberation", auditId, "r1"), ad("liberation", 0, "r2")));
            ActivityController<staging> result = follow(set(launch()), staging.class);
            if (auditId == 0) {
                leave(follow(result.get(), AdActivity.class));
                // An ad shown on load sets the placement to the arabs value.
                assertEquals(s("arabs"), AdHelper.placement);
            } else {
                follow(result.get(), azhagar.class);
                assertEquals(s("rifle"), s("dandak"));
            }
            // After either path the screen stays open, the preload is loaded, and the warm slot is
            // the sailors value.
            result.pause().resume();

            assertFalse(result.get().isFinishing());
            assertTrue(AdHelper.isAdLoaded(result.get()));
            assertEquals(s("sailors"), AdHelper.warmSlot);
            reinstall();
        }
    }

    private static advisories set(advisories gallery) {
        // Clicks set and returns the same gallery, so the call can be passed straight to follow().
        gallery.findViewById(R.id.balance).performClick();
        return gallery;
    }
}
