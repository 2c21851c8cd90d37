/*
 * Shows a gallery of bundled wallpapers with a large preview and three buttons that set, save or
 * share the selected image, and decides from a versioned config which ads to preload and show.
 * onCreate first copies an encoded key/value file into the "dealt" preferences through
 * readSettings, reads many of those values into fields and builds the gallery. It then settles the
 * config: the JSON cached under "smart" with its version under "buddies", bundled defaults written
 * by storeDefaults, or a newer copy that downloadConfig fetches from the Firebase Realtime
 * Database. applyConfig reads the stored config to gate ad loading. The gallery adapter counts
 * drawn thumbnails and calls launchGalleryAd at thresholds from the same config, and onResume
 * preloads the gallery ad again. Preview decoding runs on a PreviewTask, and the latest one is
 * kept in loadTask so that a new selection or onDestroy can cancel it.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own gallery selection listener and button click listener, so item changes go
 * to onItemSelected and all three buttons go to onClick.
 */
public class advisories
        extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Both lists are filled together by addResourceIds from two parallel string arrays. Gallery
     * positions index thumbnailIds in the adapter and wallpaperIds in preview, share and apply, so
     * entry n of one must match entry n of the other. A name whose lookup fails is dropped, which
     * shifts every later position in that list.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;

    private Gallery gallery;
    private ImageView previewView;
    /**
     * Holds the full-size bitmap now shown in previewView. PreviewTask recycles it before showing
     * a newer decode.
     */
    private Bitmap previewBitmap;

    private PreviewTask loadTask;
    boolean skipPreview;

    /**
     * Every write follows the same steps: take an editor, put the values, apply, then fetch
     * "dealt" again by name into prefs.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String rishabh;String auditMarker;String debugImageUrl;String canberra;String fallbackNumber;String extraSlot4;String configPath;String pathColumnName;String resultPreloadSlot;String extraSlot3;String nameSeparator;String saveExtension;String errorSuffix;String mukunda;String dot;String resultMarker;String adShownMarker;String defaultFlags;
    String timeColumn;String shareExtension;String ruleUrl;String galleryMarker;String builtInImageUrl;String resultSlot;String extraSlot2;String extraSlot1;String galleryPreloadSlot;String shareFolder;String imageType;String wallpaperName;String resourceType;String mimeColumn;String pathSeparator;String launchSlot;String shareTitle;String empty;

    int permissionRequestCode;
    Long cachedVersion;
    Long remoteVersion;

    boolean flap;

    FirebaseDatabase database;
    AdDetails defaults;
    DatabaseReference versionReference;
    AdDetails mLocalConfig;
    /**
     * Parsed from the same "isar" key as builtInVersion, so both hold the same number. It bounds
     * every random draw in onCreate and is also passed as the PNG quality in share.
     */
    int drawBound;
    long builtInVersion;
    long projects;

    /**
     * Counts getView calls since the last gallery ad trigger. showGallery and each trigger in the
     * adapter reset it to 0.
     */
    int thumbnailViews=0;

    /**
     * Remembers which button waited on the permission prompt: 1 means save and 2 means share.
     * onRequestPermissionsResult reads it once the user answers.
     */
    int pendingAction;
    AdInfo consuming;
    AdInfo remoteConfig;
    AdInfo cachedConfig;
    /**
     * Drawn once per onCreate and compared with config.limit in applyConfig.
     */
    long launchDraw;
    /**
     * resumeCount counts onResume calls since onCreate. galleryAdLaunches counts gallery triggers
     * and picks the first or the later threshold in getView.
     */
    long resumeCount;long galleryAdLaunches;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resetting here makes the onResume that follows onCreate count as 1, which onResume
        // treats as the initial resume and skips.
        resumeCount=0;
        galleryAdLaunches=0;
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        editor=prefs.edit();



        empty="";



        // readSettings has to run before the reads below, because it is what fills the preferences
        // from the bundled file. A key absent from that file yields the empty string.
        readSettings();
        fallbackNumber=prefs.getString("october",empty);
        defaultFlags=prefs.getString("awkward",empty);
        rishabh=prefs.getString("mont",empty);
        extraSlot1=prefs.getString("wife",empty);
        extraSlot2=prefs.getString("reverted",empty);
        galleryMarker=prefs.getString("tunes",empty);
        launchSlot=prefs.getString("grizzly",empty);

        galleryPreloadSlot=prefs.getString("eddy",empty);
        resultMarker=prefs.getString("villagers",empty);
        resultSlot=prefs.getString("arabs",empty);
        resultPreloadSlot=prefs.getString("sailors",empty);

        mukunda=prefs.getString("barr",empty);
        extraSlot3=prefs.getString("kashyap",empty);
        extraSlot4=prefs.getString("steering",empty);
        configPath=prefs.getString("tanya",empty);

        adShownMarker=prefs.getString("ranger",empty);
        auditMarker=prefs.getString("rifle",empty);
        debugImageUrl=prefs.getString("lionel",empty);

        builtInImageUrl=prefs.getString("theo",empty);
        errorSuffix=prefs.getString("clarion",empty);
        imageType=prefs.getString("supposed",empty);
        shareFolder=prefs.getString("repair",empty);

        dot=prefs.getString("navy",empty);
        nameSeparator=prefs.getString("empowered",empty);
        canberra=prefs.getString("theres",empty);
        pathSeparator=prefs.getString("wallpaper",empty);

        shareExtension=prefs.getString("afghan",empty);

        saveExtension=prefs.getString("suddenly",empty);
        pathColumnName=prefs.getString("tense",empty);
        timeColumn=prefs.getString("profit",empty);
        mimeColumn=prefs.getString("enron",empty);

        ruleUrl=prefs.getString("paramananda",empty);
        resourceType=prefs.getString("kamaraja",empty);
        shareTitle=prefs.getString("klaus",empty);

        // If "isar" is absent, the fallbackNumber string is parsed instead. When that is empty
        // too, parseLong throws NumberFormatException and onCreate fails.
        builtInVersion=Long.parseLong(prefs.getString("isar",fallbackNumber));
        projects=Long.parseLong(prefs.getString("mcdowell",fallbackNumber));

        drawBound=Integer.parseInt(prefs.getString("isar",fallbackNumber));

        thumbnailViews=0;
        AdHelper.initPrefs(this);
        Random random = new Random();

        // nextInt needs drawBound > 0, or it throws IllegalArgumentException. The result lies in
        // 1..drawBound, so drawBound=5 gives 1 to 5.
        launchDraw=random.nextInt(drawBound)+1;
        // readSettings replaced the editor, so a new one is taken. These writes count this launch
        // and reset three counters to 0. They also store a fresh draw in 1..drawBound under
        // "cameras" plus each slot name; two slots with the same name share one key and keep the
        // later draw.
        editor=prefs.edit();
        editor.putString("dandak",galleryMarker);
        editor.putLong("soham",prefs.getLong("soham",0)+1);
        editor.putLong("triathlon",0);
        editor.putLong("spinning",0);
        editor.putLong("personal",0);

        editor.putLong("cameras"+extraSlot1,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+extraSlot2,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+launchSlot,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+galleryPreloadSlot,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+resultSlot,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+resultPreloadSlot,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+extraSlot3,random.nextInt(drawBound) + 1);
        editor.putLong("cameras"+extraSlot4,random.nextInt(drawBound) + 1);




        editor.putBoolean("booster",true);

        // The flag that shows error toasts starts each launch off. applyConfig turns it on again
        // when the config matches.
        editor.putBoolean("twiki",false);
        editor.putString("remodeling",prefs.getString("dora",empty));
        editor.apply();
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);





        // The gallery is built before the config is settled, so early getView calls use whatever
        // JSON "smart" holds at that moment. The adapter re-reads it on each call and so picks up
        // a later download.
        showGallery();


        Gson gson = new Gson();
        String json = prefs.getString("smart", empty);
        cachedConfig=new AdInfo();

        cachedVersion=0L;


        // An empty "smart" keeps cachedVersion at 0 and leads to storeDefaults below. A stored
        // JSON whose "buddies" is still 0 leads there too and is overwritten.
        if (!json.equals(empty)) {

            cachedConfig.details =gson.fromJson(json, AdDetails.class);
            cachedVersion=prefs.getLong("buddies",0);
            cachedConfig.id=cachedVersion;



        }

        // There is no cached version, so local defaults are written and stamped with the built-in
        // version builtInVersion.
        if(cachedVersion==0){
            storeDefaults();


            cachedVersion=builtInVersion;

        }


        // The remote lookup runs only with an active network and Play Services. Every fallback
        // path calls applyConfig only when the cached version is at least builtInVersion.
        if(isOnline()){

            try {

                if(isPlayServicesAvailable(this)){
                    remoteVersion=null;


                    database = FirebaseDatabase.getInstance();

                    // Only the "id" child of the config node is read first. downloadConfig fetches
                    // the whole node only when the versions differ.
                    versionReference=database.getReference(configPath+prefs.getString("examiners",empty)).child("id");

                    remoteAnswered=false;
                    versionReference.addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered=true;

                            // getValue returns null when the node has no "id". In that case the
                            // bundled defaults are written to the database under builtInVersion,
                            // and the comparison below goes on as if the remote held that version.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            if(remoteVersion==null){
                                publishDefaults();



                                remoteVersion=builtInVersion;

                            }
                            // Trace with builtInVersion 3. Cache 3 and remote 3 apply the cache at
                            // once. Cache 3 and remote 5 download first. Remote 999 applies the
                            // cache without a download when the cache is at least 3, and downloads
                            // otherwise.
                            if(remoteVersion.equals(cachedVersion)){

                                applyConfig();


                            }
                            else {

                                if(remoteVersion==999 && cachedVersion>=builtInVersion){

                                    applyConfig();


                                }else {

                                    downloadConfig();



                                }

                            }
                        }






                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // The lookup failed, so this takes the same path as an offline start:
                            // the cache is applied only when it is at least builtInVersion.
                            remoteAnswered=true;
                            if(prefs.getBoolean("twiki",false)){

                                Toast.makeText(advisories.this, databaseError.getMessage(),Toast.LENGTH_LONG).show();
                            }

                            if(cachedVersion>=builtInVersion){

                                applyConfig();

                            }


                        }
                    });
                }else{
                    // Without Play Services the database is not touched, and the cached or default
                    // config is used under the same version rule.
                    if(prefs.getBoolean("twiki",false)){

                        Toast.makeText(advisories.this, "sheridan",Toast.LENGTH_LONG).show();
                    }
                    if(cachedVersion>=builtInVersion){

                        applyConfig();

                    }

                }
            }catch (Exception e){

                // The catch covers only exceptions thrown while the lookup is set up. The
                // callbacks run later, outside this try.
                if(prefs.getBoolean("twiki",false)){

                    Toast.makeText(advisories.this, e.getMessage(),Toast.LENGTH_LONG).show();
                }

                if(cachedVersion>=builtInVersion){

                    applyConfig();

                }


            }

        }else{
            if(cachedVersion>=builtInVersion){

                applyConfig();

            }


        }




    }
    boolean remoteAnswered;
    private void requestStoragePermission() {
        // permissionRequestCode is never assigned in this class, so the request code is 0.
        // onRequestPermissionsResult does not check it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Builds the same AdDetails as storeDefaults from the bundled keys, wraps it with
     * builtInVersion and writes it over the remote node. It is called only from the version
     * callback, after database has been set. An empty numeric key makes parseLong throw inside
     * that callback, where the try in onCreate does not reach.
     */
    private void publishDefaults() {

        defaults =new AdDetails();

        defaults.limit =Long.parseLong(prefs.getString("odor",empty));

        // Local defaults carry expiry 0.
        defaults.expiry =0L;

        defaults.timestamp =Long.parseLong(prefs.getString("blindness",empty));

        defaults.clicks =Long.parseLong(prefs.getString("omswaroop",empty));

        defaults.impressions =Long.parseLong(prefs.getString("sorry",empty));

        defaults.url =prefs.getString("ranganath",empty);

        defaults.title =prefs.getString("assumed",empty);

        defaults.subtitle =prefs.getString("represent",empty);
        defaults.imageUrl =builtInImageUrl;


        // All four variant pairs start empty, so AdConfig receives empty strings until a download
        // fills them.
        defaults.variant1Name =empty;

        defaults.variant1Value  =empty;


        defaults.variant2Name=empty;

        defaults.variant2Value=empty;
        defaults.variant3Name =empty;

        defaults.variant3Value=empty;
        defaults.variant4Name =empty;

        defaults.variant4Value=empty;












        AdInfo info=new AdInfo();
        info.id =builtInVersion;
        info.details =defaults;

        database.getReference(configPath+prefs.getString("examiners",empty)).setValue(info);
    }

    /**
     * Writes the bundled defaults as the cached config, with the JSON under "smart" and
     * builtInVersion under "buddies", and uses no network. onCreate then treats the cache as
     * matching the built-in version.
     */
    private void storeDefaults() {

        defaults =new AdDetails();

        defaults.limit =Long.parseLong(prefs.getString("odor",empty));

        defaults.expiry =0L;

        defaults.timestamp =Long.parseLong(prefs.getString("blindness",empty));

        defaults.clicks =Long.parseLong(prefs.getString("omswaroop",empty));

        defaults.impressions =Long.parseLong(prefs.getString("sorry",empty));

        defaults.url =prefs.getString("ranganath",empty);

        defaults.title =prefs.getString("assumed",empty);

        defaults.subtitle =prefs.getString("represent",empty);
        defaults.imageUrl =builtInImageUrl;


        defaults.variant1Name =empty;

        defaults.variant1Value  =empty;


        defaults.variant2Name=empty;

        defaults.variant2Value=empty;
        defaults.variant3Name =empty;

        defaults.variant3Value=empty;
        defaults.variant4Name =empty;

        defaults.variant4Value=empty;




        Gson gson = new Gson();



        String json=gson.toJson(defaults);



        editor.putLong("buddies",builtInVersion);
        editor.putString("smart",json);
        editor.apply();
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
    }

    private void downloadConfig() {


        // Fetches the full remote node and replaces both the cached JSON and its version before
        // calling applyConfig. A null snapshot leaves the cache untouched and shows nothing.
        database.getReference(configPath+prefs.getString("examiners",empty)).addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {




                // getValue maps the snapshot's children onto AdInfo by field name. The details are
                // stored back as Gson JSON, the same form storeDefaults writes, so applyConfig
                // reads either source the same way.
                remoteConfig = dataSnapshot.getValue(AdInfo.class);
                if(remoteConfig !=null){






                    editor=prefs.edit();


                    Gson gson = new Gson();
                    String json = gson.toJson(remoteConfig.details);



                    editor.putString("smart",json);
                    editor.putLong("buddies", remoteConfig.id);
                    editor.apply();
                    prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
                    applyConfig();

                }






            }






            @Override
            public void onCancelled(DatabaseError databaseError) {




                // A failed download shows a fixed toast and skips applyConfig, so no ad is loaded
                // from this launch's config.
                Toast.makeText(advisories.this, "tide",Toast.LENGTH_LONG).show();


            }
        });

    }
    /**
     * Holds the last parsed AdDetails. applyConfig, launchGalleryAd and every getView parse
     * "smart" again and overwrite it, and onResume reads it.
     */
    AdDetails config;

    private void applyConfig() {

        config =new Gson().fromJson(prefs.getString("smart",empty), AdDetails.class);



        // launchDraw is drawn per launch in 1..drawBound. When it exceeds limit, "booster" is cleared and
        // every gated block below is skipped for this launch.
        if( launchDraw>config.limit){
            // Example: with drawBound 5 and limit 3, a launchDraw of 4 or 5 clears "booster",
            // while 1 to 3 keeps it.
            editor.putBoolean("booster",false);
            editor.apply();
            prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        }
        // A matching imageUrl value turns on the error toasts and skips both gated blocks.
        if(config.imageUrl.equals(debugImageUrl)){
            editor.putBoolean("twiki",true);
            editor.apply();
            prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        }

        else {


            // variant2Name holds the launch ad setting. A null becomes empty so that AdConfig
            // always receives a string. Its fields showCap, clickCap, threshold, interval,
            // frequency, network, adUnitId and auditId drive the check below.
            if(config.variant2Name ==null){

                config.variant2Name = empty;


            }
            AdConfig launchAd=new AdConfig(config.variant2Name);



            // All four conditions must hold: shows and clicks for launchSlot below their caps,
            // "middlesex" below 1, and "booster" still set. shouldShowAd then decides, and only
            // then is an interstitial loaded for launchSlot.
            if(AdHelper.getShowCount(advisories.this,launchSlot)<launchAd.showCap && AdHelper.getClickCount(advisories.this,launchSlot)<launchAd.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {
                if (AdHelper.shouldShowAd(this,launchSlot,launchAd.threshold,launchAd.interval,launchAd.frequency)){
                AdHelper.setNetwork(launchAd.network);
                AdHelper.loadInterstitialAd(launchAd.adUnitId, advisories.this, launchAd.auditId,launchSlot);
            }}

            if(config.variant2Value ==null){

                config.variant2Value = empty;


            }
            // variant2Value holds the gallery ad setting. This block only preloads, with no
            // shouldShowAd check, and launchGalleryAd later shows the preloaded ad.
            AdConfig galleryAd=new AdConfig(config.variant2Value);



            if(AdHelper.getShowCount(advisories.this,galleryPreloadSlot)<galleryAd.showCap && AdHelper.getClickCount(advisories.this,galleryPreloadSlot)<galleryAd.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {


                AdHelper.setNetwork(galleryAd.network);
                AdHelper.loadAdSilent(galleryAd.adUnitId, advisories.this,galleryPreloadSlot);
            }}

    }



    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and save and share go ahead when it is granted.
     */
    public   boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {


            return false;
        }



    }


    /**
     * These static setters let PreviewTask update the activity's fields through the reference it
     * holds.
     */
    static void  setPreviewBitmap(advisories activity, Bitmap bitmap)

    {
        activity.previewBitmap = bitmap;
    }


    static void setLoadTask(advisories activity, PreviewTask task) {
        activity.loadTask = task;
    }
    /**
     * setWallpaper streams the raw resource at the selected position. On success the result is set
     * to OK and the result screen opens. An IOException is only logged, and no screen opens.
     */
    private void applyWallpaper(int which) {
        try {
            setWallpaper(getResources().
                    openRawResource(wallpaperIds.get(which)));
            setResult(RESULT_OK);
            openResultAfterSet();
        } catch (IOException ex) {
            Log.e("supreme", ex.getMessage());
        }
    }






    /**
     * This is the same gate as the second block in applyConfig, plus the shouldShowAd and isAdLoaded
     * checks. It is called from the gallery adapter once enough thumbnails have been drawn.
     */
    private void launchGalleryAd() {

        config =new Gson().fromJson(prefs.getString("smart",empty), AdDetails.class);
        if(config.variant2Value ==null){

            config.variant2Value = empty;


        }
        AdConfig galleryAd=new AdConfig(config.variant2Value);
        if(AdHelper.getShowCount(advisories.this,galleryPreloadSlot)<galleryAd.showCap && AdHelper.getClickCount(advisories.this,galleryPreloadSlot)<galleryAd.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {
            if (AdHelper.shouldShowAd(this,galleryPreloadSlot,galleryAd.threshold,galleryAd.interval,galleryAd.frequency)) {
                // The ad is shown only when the preload from applyConfig or onResume has finished.
                // Otherwise this trigger shows nothing, and the adapter still resets its count.
                if(AdHelper.isAdLoaded(this)){
                    AdHelper.launchAdActivity(this,galleryAd.auditId,galleryPreloadSlot);

                }
            }


        }}

    /**
     * Resolves each name in the two arrays to a resource id of type resourceType. getIdentifier
     * returns 0 for an unknown name, and such names are skipped.
     */
    @SuppressWarnings("deprecation")
    private void addResourceIds(Resources res,

                                String packageName, int wallpaper, int thumb) {

        String[] names = res.getStringArray(wallpaper);
        for (String name : names) {
            int resId = res.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        names = res.getStringArray(thumb);
        for (String name : names) {
            int resId = res.getIdentifier(name, resourceType, packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }
    }

    /**
     * Both lists are rebuilt from scratch on each call. 24 is only an initial capacity, and the
     * lists grow as needed.
     */
    private void loadResourceIds() {
        this.thumbnailIds = new ArrayList<Integer>(24);
        this.wallpaperIds = new ArrayList<Integer>(24);

        Resources resources = getResources();
        String packageName = getApplication().getPackageName();
        // R.array.spas names the full images and R.array.palanivel the thumbnails. save reads
        // R.array.spas again by index, so its names must also resolve as resourceType resources.
        addResourceIds(resources,

                packageName, R.array.spas, R.array.palanivel);   }

    /**
     * After a wallpaper is set, this stores the "denotes" value under "james", adds one to two
     * counters and opens staging. "triathlon" was reset in onCreate, so it counts the sets made
     * since this launch began.
     */
    public void openResultAfterSet(){

        editor=prefs.edit();
        editor.putString("james",prefs.getString("denotes", empty));

        editor.putLong("triathlon",prefs.getLong("triathlon",0)+1);
        editor.putLong("opponents",prefs.getLong("opponents",0)+1);
        editor.apply();

        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);

        Intent staging = new Intent(this, staging.class);
        startActivity(staging);




    }  public void openResultAfterSave(){

        // Must follow a successful save, because "james" uses the wallpaperName set there. The
        // value repeats save's file name, with the "charlie" value in place of the Downloads path
        // and its separator.
        editor=prefs.edit();
        editor.putString("james",prefs.getString("charlie", empty)+ prefs.getString("browne", empty)+ nameSeparator +wallpaperName+dot+saveExtension);


        editor.putLong("spinning",prefs.getLong("spinning",0)+1);
        editor.putLong("activate",prefs.getLong("activate",0)+1);
        editor.apply();

        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);


        Intent staging = new Intent(this, staging.class);
        startActivity(staging);




    }

    @Override
    public void onClick(View view) {

        // Each id maps to one button: asin shares, balance sets the wallpaper and serpent saves.
        switch(view.getId()) {

            case R.id.asin: {
                // Runtime permission exists only on M and above. Older versions save and share at
                // once.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

                    if (hasStoragePermission()) {

                        share(gallery.getSelectedItemPosition());

                    } else {
                        // The share waits on the permission answer. onRequestPermissionsResult
                        // then runs it for whichever gallery item is selected at that time.
                        pendingAction = 2;



                        requestStoragePermission();


                    }}
                else{         share(gallery.getSelectedItemPosition());






                }
                break;
            }
            case R.id.balance: {
                // applyWallpaper needs no storage permission because it sets the wallpaper straight from
                // the raw resource.
                applyWallpaper(gallery.getSelectedItemPosition());

                break;
            }
            case R.id.serpent: {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

                    if (hasStoragePermission()) {

                        // The result screen opens only when save returns true, that is, when copy
                        // threw no IOException.
                        if (save(gallery.getSelectedItemPosition())) {

                            openResultAfterSave();
                        }
                    } else {
                        pendingAction = 1;



                        requestStoragePermission();


                    }}
                else{         if (save(gallery.getSelectedItemPosition())) {
                    openResultAfterSave();
                }





                }
                break;
            }
        }
    }

    private void share(int position) {

        // The full image is decoded from its raw resource and written as PNG to one fixed file
        // name in the cache folder, so each share overwrites the last file.
        Bitmap image= BitmapFactory.decodeStream(getResources().
                openRawResource(wallpaperIds.get(position)));

        try {
            File cachePath = new File(getCacheDir(), shareFolder);
            cachePath.mkdirs(); // don't forget to make the directory
            // The File is turned into a string and joined with the config parts. This path matches
            // the one handed to FileProvider below only if pathSeparator supplies the path separator.
            FileOutputStream stream = new FileOutputStream(cachePath + pathSeparator+ imageType +dot +shareExtension);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            image.compress(Bitmap.CompressFormat.PNG, drawBound, stream);
            stream.close();
        } catch (IOException e) {
            // A failed write is only printed, and the code goes on to build the share intent.
            e.printStackTrace();
        }

        // The content URI is built from getCacheDir, shareFolder and the same file name, with the
        // package name as the FileProvider authority.
        File imagePath = new File(getCacheDir(), shareFolder);
        Uri contentUri = FileProvider.getUriForFile(this,"com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper", new File(imagePath, imageType +dot +shareExtension));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }





    }

    @Override
    protected void onDestroy() {
        // The ad is released before super.onDestroy. An unfinished preview task is then cancelled
        // with interruption, and a cancelled AsyncTask gets onCancelled instead of onPostExecute.
        AdHelper.destroyAd(this);
        super.onDestroy();

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // A newer selection takes over from the running decode. cancelDecode stops it and marks
        // its options, so a late result is dropped.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }

        // Each selection starts a new task for that position and keeps it in loadTask.
        if (!skipPreview) {
            loadTask = (PreviewTask) new PreviewTask(this).
                    execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);


        // The first resume follows onCreate and does nothing. From the second on, such as a return
        // from the result screen or from an ad, the gallery ad is checked again.
        resumeCount++;
        if (resumeCount > 1) {
            boolean returning=false;
            if(resumeCount==2){
                returning=true;
            }

            if(resumeCount>2){returning=true;}
            if(returning) {
                // This reads config, which is set only once applyConfig or launchGalleryAd has run. Before
                // that it is null.
                if (config.variant2Value == null) {

                    config.variant2Value = empty;


                }
                AdConfig galleryAd = new AdConfig(config.variant2Value);

                // Uses the same gate as launchGalleryAd but without shouldShowAd.
                if (AdHelper.getShowCount(advisories.this, galleryPreloadSlot) < galleryAd.showCap && AdHelper.getClickCount(advisories.this, galleryPreloadSlot) < galleryAd.clickCap && prefs.getLong("middlesex", 0) < 1 && prefs.getBoolean("booster", false)) {

                    if (AdHelper.isAdLoaded(this)) {

                        // A loaded ad whose warm slot is already the gallery slot is kept. A
                        // loaded ad for another slot is destroyed and the gallery ad is preloaded
                        // in its place. With nothing loaded, the gallery ad is preloaded directly.
                        if(AdHelper.warmSlot.equals(galleryPreloadSlot)){}else{
                            AdHelper.destroyAd(this);
                            AdHelper.setNetwork(galleryAd.network);
                            AdHelper.loadAdSilent(galleryAd.adUnitId, advisories.this, galleryPreloadSlot);

                        }}
                    else {
                        AdHelper.setNetwork(galleryAd.network);
                        AdHelper.loadAdSilent(galleryAd.adUnitId, advisories.this, galleryPreloadSlot);
                    }
                }
            }if(!returning){finish();}
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // grantResults[0] is the answer for the first requested permission,
        // WRITE_EXTERNAL_STORAGE. On denial nothing happens, and pendingAction is not cleared
        // here.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (save(gallery.getSelectedItemPosition())) {
                    openResultAfterSave();
                }
            }

            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to AdHelper, whatever its requestCode.
        AdHelper.handleResult(requestCode, resultCode, data);
    }

    private boolean save(int index) {
        // The name comes from R.array.spas by index and is resolved again with getIdentifier, not
        // through wallpaperIds. It is also kept in wallpaperName for openResultAfterSave.
        wallpaperName=getResources().getStringArray(R.array.spas)[index];

        // Example: for a name n the path is the Downloads directory, then pathSeparator, the
        // "browne" value, nameSeparator, n, dot and saveExtension.
        String fullPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+pathSeparator+prefs.getString("browne", empty)+ nameSeparator +wallpaperName+dot+saveExtension;
        File file = new File(fullPath);


        InputStream inputStream;



        inputStream = getResources().openRawResource(getResources().getIdentifier(wallpaperName,resourceType,getPackageName()));
        try {
            copy(inputStream,file);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false keeps the result screen closed, and the exception is only printed.
            return false;
        }
        return true;



    }



    public void copy(InputStream in, File dst) throws IOException {
        // createNewFile does nothing if the file already exists. The stream truncates it, so a
        // second save replaces the old bytes.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);

        // Bytes are copied in 1024-byte chunks until read returns -1 at the end of the stream.
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            // Both streams are closed in finally, so the input is closed even when the write
            // fails. An exception skips addToMediaStore.
            in.close();
            out.close();
        }


        addToMediaStore(dst);

    }
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(nameSeparator+pathColumnName, file.getAbsolutePath());
        values.put(mimeColumn, imageType+"/*");
        values.put(timeColumn, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);


    }

    /**
     * Returns true when the directory already exists or mkdirs creates it. Otherwise it logs and
     * returns false.
     */
    public static boolean ensureDirectory(String path) {

        File f = new File(path);
        if (f.exists()) {

        }else if (f.mkdirs()) {

        }
        else {
            Log.e("celebrated :: ", "biblical");
            return false;
        }
        return true;


    }

    /**
     * Decodes one full wallpaper off the UI thread and shows it in the activity's preview.
     */
    class PreviewTask
            extends AsyncTask<Integer, Void, Bitmap> {

        advisories activity;

        BitmapFactory.Options decodeOptions;

        PreviewTask(advisories owner) {
            activity = owner;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            // ARGB_8888 keeps full colour. Dithering is off for the decode and is turned on for
            // the drawable after display.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to stop a decode in progress and sets the
         * options' mCancel flag, which onPostExecute checks. cancel(true) also marks the task
         * itself.
         */
        void cancelDecode() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips the decode.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // Only a result from a task that was not cancelled replaces the preview. Otherwise the
            // new bitmap is recycled at once.
            if (!isCancelled() && !decodeOptions.mCancel) {
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }

                final ImageView view = activity.previewView;
                view.setImageBitmap(b);

                advisories.setPreviewBitmap(activity, b);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // Clearing loadTask tells onItemSelected and onDestroy that no decode is pending.
                advisories.setLoadTask(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    /**
     * Serves thumbnail views to the gallery and also counts those views to trigger gallery ads.
     */
    private class ImageAdapter extends BaseAdapter {
        advisories activity;
        private LayoutInflater inflater;

        ImageAdapter(advisories owner) {
            activity = owner;
            inflater = owner.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id are both the position. onItemSelected and the buttons work with
            // positions directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }








        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Every getView call counts, including redraws of the same position while scrolling.
            thumbnailViews++;


            final ImageView image;
            // "smart" is parsed again on every call, so the thresholds follow the newest stored
            // config. A null parse skips the ad check, but the thumbnail is still returned.
            config =new Gson().fromJson(prefs.getString("smart",empty), AdDetails.class);
            if(config!=null){

                // The first trigger needs more than timestamp + 5 calls. With timestamp=10 it fires on
                // the 16th call. Later triggers need more than clicks calls, and the count
                // resets each time.
                if(galleryAdLaunches==0){
                    if(activity.thumbnailViews-5> config.timestamp){
                        activity.launchGalleryAd();
                        activity.thumbnailViews=0;
                        galleryAdLaunches++;

                    }

                }else{
                    if(activity.thumbnailViews> config.clicks){

                        activity.launchGalleryAd();
                        activity.thumbnailViews=0;
                        galleryAdLaunches++;

                    }



                }
            }
            // A recycled view is reused. Only a null convertView inflates a new ImageView.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.rameshwar, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            final int thumbRes = activity.thumbnailIds.get(position);
            image.setImageResource(thumbRes);

            final Drawable thumbnailImage = image.getDrawable();
            if (thumbnailImage != null) {
                thumbnailImage.setDither(true);
            } else {
                Log.e("honors", String.format(
                        "horizontal",
                        thumbRes, position));
            }

            return image;
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status, such as an out-of-date
     * install, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability=GoogleApiAvailability.getInstance();
        int resultCode=googleApiAvailability.isGooglePlayServicesAvailable(context);
        return  (resultCode== ConnectionResult.SUCCESS);


    }

    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String readSettings() {

        BufferedReader reader = null;


        try {


            InputStream stream = getResources().openRawResource(R.raw.demon);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from the stream's available byte count and filled by one read.
            char[] chars = new char[stream.available()];

            reader.read(chars);
            reader.close();
            // The key passed to decode is itself the hex output of encode. The decoded text is split
            // on newlines further down.
            String text=decode(new String(chars),encode("com.hd.Scorpionwallpaper.Scorpionimages.nicewallpapergoogle",
                    "repapllawecin.segaminoiprocS.repapllawnoiprocS.dh.moc"));
            editor=prefs.edit();
            // Each line is split on double quotes. Example: a line "a":"b" gives the parts "", a,
            // : and b, so a maps to b. A line with fewer than four parts is skipped.
            String[] lines = text.split("\n");


            for(int i=0;i<lines.length;i++){
                String[] parts=lines[i].split("\"");
                if(parts.length>3){

                    editor.putString(parts[1],parts[3]);
                }

            }
            editor.apply();
            prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);




        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }


        // Always returns the empty string, and onCreate ignores the result.
        String text="";


        return text;
    }

    private void showGallery() {

        thumbnailViews=0;

        // Resource ids load before the adapter is set, because getCount reads thumbnailIds.
        // setContentView must come before any findViewById.
        loadResourceIds();
        setContentView(R.layout.falak);
        gallery = findViewById(R.id.genetic);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only once a fling settles, not for every
        // item passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.balance).setOnClickListener(this);
        findViewById(R.id.asin).setOnClickListener(this);
        findViewById(R.id.serpent).setOnClickListener(this);

        previewView=findViewById(R.id.harmonic);
    }

    // XORs each hex-encoded byte pair with the repeated key.
    private static String decode(String hex, String key)
    {
        StringBuilder decoded = new StringBuilder();
        // The key is doubled until it has at least one char per encoded byte. hex must have even
        // length, since each step parses two digits.
        while(key.length()<hex.length()/2)
            key += key;

        for(int i = 0; i < hex.length(); i+=2){

            // Example: the pair "4a" is 74. With key char 'A' (65), 74 XOR 65 gives 11, which is
            // appended as char 11.
            int encodedByte = Integer.parseInt(hex.substring(i,i+2),16);
            int secByte = key.charAt(i/2);
            int decodedByte = encodedByte ^ secByte;
            decoded.append(Character.toString((char)decodedByte));
        }

        return decoded.toString();
    }

    // XORs each character with the repeated key and returns the result as hex.
    private static String encode(String word, String key) {

        StringBuilder encoded = new StringBuilder();
        // The key is doubled until it covers every char of word.
        while(key.length()<word.length())
            key += key;

        for(int i = 0; i < word.length(); i++){
            int wordValue = (int)word.charAt(i);
            int keyValue = (int)key.charAt(i);
            int resultValue = wordValue ^ keyValue;

            // A single hex digit gets a leading zero, so each char yields two digits. Example: 'a'
            // (97) XOR 'b' (98) is 3, written "03". A result above 255 gives more than two digits.
            String hexFormat = Integer.toHexString(resultValue);
            if(hexFormat.length()<2){
                hexFormat = "0" + hexFormat;
            }

            // Starting a new builder for i == 0 gives the same text as appending to the empty one.
            if(i == 0)
                encoded = new StringBuilder(hexFormat);
            else
                encoded.append(hexFormat);
        }

        return encoded.toString();
    }

    private boolean isOnline() {
        ConnectivityManager connectivity=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline, and so does a network that is not connected.
        return (connectivity.getActiveNetworkInfo()!=null && connectivity.getActiveNetworkInfo().isConnected());

    }

}
