/*
 * Tests the gallery screen: the settings and counters its launch stores, the preview decoded for
 * the selected wallpaper, and the set, save and share buttons with the storage permission they
 * need. Wallpapers are compared by the pixel at (1, 1) of the drawable named in the spas array.
 * Saved or shared files are compared byte for byte against the raw resource or the cache.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryTest extends AppTestBase {

    /**
     * Each of these keys must hold a non-empty string after a launch.
     */
    private static final String[] SETTINGS = ("october mastery isar mcdowell awkward odor blindness omswaroop sorry"
            + " grizzly eddy arabs sailors wife reverted kashyap steering layup villagers rifle ranger pakistan tunes"
            + " mont align liberation operations bordeaux scaling tavish physicians vibrant denotes charlie klaus dora"
            + " pertaining surveyors clarion wallpaper browne empowered navy suddenly afghan supposed repair enron"
            + " profit tense kamaraja murdered render exploit mammals represent tanya examiners ranganath assumed theo"
            + " lionel paramananda sanabhi fridge").split(" ");

    /**
     * The one permission granted so that save and share run at once.
     */
    private static final String[] GRANTED = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void launchStoresTheSettingsCountsAndShowsEveryWallpaper() {
        // Cleared so that this launch is the one that writes the settings and counters.
        prefs.edit().clear().commit();
        advisories gallery = launch();

        for (String key : SETTINGS) {
            assertFalse(key, s(key).isEmpty());
        }
        // soham counts this single launch. The three other counters sum to 0 against -1 defaults,
        // as when each is stored 0.
        assertEquals(1, prefs.getLong("soham", 0));
        assertEquals(0, prefs.getLong("triathlon", -1) + prefs.getLong("spinning", -1) + prefs.getLong("personal", -1));
        String[] wallpapers = gallery.getResources().getStringArray(R.array.spas);
        // The gallery holds one item per name in spas.
        assertEquals(wallpapers.length, ((Gallery) gallery.findViewById(R.id.genetic)).getCount());
        assertEquals(colour(gallery, 0), preview(gallery));
    }

    @Test
    public void browsingCancelsTheRunningDecodeAndShowsTheSelection() {
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected instead of run, so the decode for item 0 is still pending
        // when item 2 is selected.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        advisories gallery = launch();
        // Nothing has been decoded yet, so the preview is empty.
        assertNull(((ImageView) gallery.findViewById(R.id.harmonic)).getDrawable());

        select(gallery, 2);
        // Reversed, the item 2 decode runs before the item 0 one. If the earlier decode were not
        // cancelled, it would finish last and leave item 0 showing.
        Collections.reverse(background);
        background.forEach(Runnable::run);
        idle();

        assertEquals(colour(gallery, 2), preview(gallery));
    }

    @Test
    public void setMakesTheSelectionTheWallpaperAndOpensTheResultScreen() {
        advisories gallery = launch();
        select(gallery, 1);
        gallery.findViewById(R.id.balance).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(gallery, 1), wallpaper.getPixel(1, 1));
        // One set raises both triathlon and opponents to 1.
        assertEquals(1, prefs.getLong("triathlon", 0));
        assertEquals(1, prefs.getLong("opponents", 0));
        staging result = follow(gallery, staging.class).get();
        // The result screen opened by set shows the denotes text.
        assertEquals(s("denotes"), text(result, R.id.clarendon));
    }

    @Test
    public void saveCopiesTheWallpaperToDownloadsRecordsItAndOpensTheResultScreen() throws Exception {
        shadowOf(app).grantPermissions(GRANTED);
        advisories gallery = launch();
        select(gallery, 2);
        gallery.findViewById(R.id.serpent).performClick();

        // saved() also checks that Downloads holds exactly one file.
        File saved = saved();
        String name = gallery.getResources().getStringArray(R.array.spas)[2];
        assertTrue(saved.getName(), saved.getName().contains(name));
        // The file is a byte copy of the raw drawable, not a re-encoded bitmap.
        assertArrayEquals(bytes(gallery.getResources().openRawResource(wallpaperId(gallery, 2))),
                java.nio.file.Files.readAllBytes(saved.toPath()));
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues row = insert.getContentValues();
        // Exactly three columns: path, MIME type and date added.
        assertEquals(3, row.size());
        assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        String extension = saved.getName().substring(saved.getName().lastIndexOf('.') + 1);
        assertEquals("image/jpeg", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        assertEquals("image/*", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(row.getAsLong(MediaStore.MediaColumns.DATE_ADDED) > 0);
        // spinning and activate sum to 2, for example 1 each.
        assertEquals(1, prefs.getLong("spinning", 0) + prefs.getLong("activate", 0) - 1);
        // The result text is the charlie value followed by the file name.
        assertEquals(s("charlie") + saved.getName(), text(follow(gallery, staging.class).get(), R.id.clarendon));

        // Saving the same item again still leaves one file with the same bytes.
        gallery.findViewById(R.id.serpent).performClick();
        assertArrayEquals(bytes(gallery.getResources().openRawResource(wallpaperId(gallery, 2))),
                java.nio.file.Files.readAllBytes(saved().toPath()));
    }

    @Test
    public void shareWritesAPngAndOffersItThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(GRANTED);
        advisories gallery = launch();
        gallery.findViewById(R.id.asin).performClick();

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(s("klaus"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("image/png", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] shared = bytes(app.getContentResolver().openInputStream(uri));
        // A PNG starts with one signature byte, then the ASCII letters PNG, read here at offsets 1
        // to 3.
        assertEquals("PNG", new String(shared, 1, 3, "US-ASCII"));
        // The shared bytes equal the first file in the cache subfolder named by the repair value.
        assertArrayEquals(bytes(new java.io.FileInputStream(new File(app.getCacheDir(), s("repair")).listFiles()[0])), shared);
    }

    @Test
    public void saveAndShareAskForThePermissionAndRunOnlyWhenGranted() {
        advisories gallery = launch();
        gallery.findViewById(R.id.serpent).performClick();
        // Without the permission, save asks for write, read and write again instead of saving.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(gallery).getLastRequestedPermission().requestedPermissions);
        // Drains anything already started, so the check after denial sees only new starts.
        shadowOf(gallery).getNextStartedActivity();
        // Denied: no result screen, and the Downloads folder stays empty.
        gallery.onRequestPermissionsResult(0, GRANTED, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length);

        // Granting through the same callback saves the file and opens the result screen.
        gallery.onRequestPermissionsResult(0, GRANTED, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(saved().exists());
        follow(gallery, staging.class);

        gallery.findViewById(R.id.asin).performClick();
        // requestCode + 2 equal to 2 means share also asked with request code 0.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode + 2);
        shadowOf(gallery).getNextStartedActivity();
        // Granting now opens the share chooser.
        gallery.onRequestPermissionsResult(0, GRANTED, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());
    }

    private static void select(advisories gallery, int position) {
        ((Gallery) gallery.findViewById(R.id.genetic)).setSelection(position);
        idle();
    }

    private static int preview(advisories gallery) {
        return ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.harmonic)).getDrawable()).getBitmap().getPixel(1, 1);
    }

    private static int wallpaperId(advisories gallery, int position) {
        String name = gallery.getResources().getStringArray(R.array.spas)[position];
        // Maps the position to its drawable id through the name at that index of spas.
        return gallery.getResources().getIdentifier(name, "drawable", gallery.getPackageName());
    }

    private static int colour(advisories gallery, int position) {
        return BitmapFactory.decodeResource(gallery.getResources(), wallpaperId(gallery, position)).getPixel(1, 1);
    }

    private static File saved() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] bytes(InputStream in) throws java.io.IOException {
        // try-with-resources closes the passed-in stream once it is read.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
