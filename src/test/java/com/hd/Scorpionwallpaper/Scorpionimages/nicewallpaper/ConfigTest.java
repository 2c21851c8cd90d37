/*
 * Tests how a launch chooses between the built-in config, the one cached in preferences and the
 * one in the database. Each test seeds the cache under smart and buddies, pushes a remote config,
 * launches, and reads back what was stored or published. Configs from debugging() show they were
 * applied by leaving twiki stored true.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

public class ConfigTest extends AppTestBase {

    private final Gson gson = new Gson();

    @Test
    public void firstLaunchStoresAndPublishesTheBuiltInConfig() {
        launch();

        // isar holds the built-in version as a decimal string.
        long builtIn = Long.parseLong(s("isar"));
        AdInfo published = published();
        assertEquals(builtIn, published.id);
        // The published details match the built-in config exactly, compared as JSON.
        assertEquals(gson.toJson(defaults), gson.toJson(published.details));
        assertEquals(gson.toJson(defaults), s("smart"));
        assertEquals(builtIn, prefs.getLong("buddies", 0));
    }

    @Test
    public void aMatchingOr999RemoteVersionKeepsAndAppliesTheCachedConfig() {
        AdInfo cached = debugging(200);
        // 200 equals the cached version, and 999 is handled the same way: the cache stays and is
        // applied.
        for (long remoteVersion : new long[] {200, 999}) {
            cache(cached);
            remote(config(remoteVersion, "", "", "", ""));
            launch();

            assertEquals(gson.toJson(cached.details), s("smart"));
            assertTrue(prefs.getBoolean("twiki", false));
        }
    }

    @Test
    public void aNewerRemoteConfigIsDownloadedAndApplied() {
        cache(config(Long.parseLong(s("isar")), "", "", "", ""));
        // One above the built-in version counts as newer, so it replaces the cache and its id is
        // stored under buddies.
        AdInfo newer = debugging(Long.parseLong(s("isar")) + 1);
        remote(newer);
        launch();

        assertEquals(newer.id, prefs.getLong("buddies", 0));
        assertEquals(gson.toJson(newer.details), s("smart"));
        assertTrue(prefs.getBoolean("twiki", false));
    }

    @Test
    public void offlineTheCacheIsAppliedOnlyFromTheBuiltInVersionOn() {
        // Offline, the cache is the only source, and one below the built-in version is not
        // applied.
        online(false);
        long builtIn = Long.parseLong(s("isar"));
        cache(debugging(builtIn));
        launch();
        assertTrue(prefs.getBoolean("twiki", false));

        cache(debugging(builtIn - 1));
        launch();
        // The default true means a missing key would fail; false must actually be stored.
        assertFalse(prefs.getBoolean("twiki", true));
    }

    @Test
    public void applyingTurnsAdsOffWhenTheLaunchDrawIsAboveTheLimit() {
        AdInfo config = config(20, "", "", "", "");
        // With limit equal to the built-in version, booster is stored true; with limit 0 it is
        // stored false. Id 21 above 20 makes the second push count as newer.
        config.details.limit = Long.parseLong(s("isar"));
        remote(config);
        launch();
        assertTrue(prefs.getBoolean("booster", false));

        config.id = 21;
        config.details.limit = 0;
        remote(config);
        launch();
        assertFalse(prefs.getBoolean("booster", true));
    }

    /** A config whose imageUrl turns the error toasts on when it is applied. */
    private AdInfo debugging(long version) {
        AdInfo config = config(version, "", "", "", "");
        config.details.imageUrl = s("lionel");
        return config;
    }

    private void cache(AdInfo config) {
        prefs.edit().putString("smart", gson.toJson(config.details)).putLong("buddies", config.id).commit();
    }

    private AdInfo published() {
        // The array lets the listener hand back the value. idle() delivers the callback first, and
        // the result stays null if nothing was published.
        AdInfo[] found = new AdInfo[1];
        FirebaseDatabase.getInstance().getReference(s("tanya") + s("examiners"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        found[0] = snapshot.getValue(AdInfo.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return found[0];
    }
}
