package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

public class advisories
        extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;

    private Gallery gallery;
    private ImageView previewView;
    private Bitmap previewBitmap;

    private arrow loadTask;
    boolean kellogg;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String rishabh;String dictionary;String learners;String canberra;String visionary;String ramakanta;String hungry;String itinerary;String dancing;String shave;String bright;String jill;String decline;String mukunda;String admits;String servant;String crossing;String audit;
    String fireplaces;String points;String wheat;String safety;String yamajith;String signal;String dependence;String libyan;String cited;String lethal;String hardest;String maxim;String paging;String proceeding;String linked;String confident;String atlanta;String therapists;

    int vishesh;
    Long bartlett;
    Long teens;

    boolean flap;

    FirebaseDatabase terrible;
    AdDetails focused;
    DatabaseReference remover;
    AdDetails mLocalConfig;
    int lady;
    long fuckin;
    long projects;

    int kansas=0;

    int pendingAction;
    AdInfo consuming;
    AdInfo ornament;
    AdInfo mania;
    long neel;
    long judgement;long landmarks;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        judgement=0;
        landmarks=0;
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        editor=prefs.edit();



        therapists="";



        ekapad();
        visionary=prefs.getString("october",therapists);
        audit=prefs.getString("awkward",therapists);
        rishabh=prefs.getString("mont",therapists);
        libyan=prefs.getString("wife",therapists);
        dependence=prefs.getString("reverted",therapists);
        safety=prefs.getString("tunes",therapists);
        confident=prefs.getString("grizzly",therapists);

        cited=prefs.getString("eddy",therapists);
        servant=prefs.getString("villagers",therapists);
        signal=prefs.getString("arabs",therapists);
        dancing=prefs.getString("sailors",therapists);

        mukunda=prefs.getString("barr",therapists);
        shave=prefs.getString("kashyap",therapists);
        ramakanta=prefs.getString("steering",therapists);
        hungry=prefs.getString("tanya",therapists);

        crossing=prefs.getString("ranger",therapists);
        dictionary=prefs.getString("rifle",therapists);
        learners=prefs.getString("lionel",therapists);

        yamajith=prefs.getString("theo",therapists);
        decline=prefs.getString("clarion",therapists);
        hardest=prefs.getString("supposed",therapists);
        lethal=prefs.getString("repair",therapists);

        admits=prefs.getString("navy",therapists);
        bright=prefs.getString("empowered",therapists);
        canberra=prefs.getString("theres",therapists);
        linked=prefs.getString("wallpaper",therapists);

        points=prefs.getString("afghan",therapists);

        jill=prefs.getString("suddenly",therapists);
        itinerary=prefs.getString("tense",therapists);
        fireplaces=prefs.getString("profit",therapists);
        proceeding=prefs.getString("enron",therapists);

        audit=prefs.getString("awkward",therapists);
        wheat=prefs.getString("paramananda",therapists);
        paging=prefs.getString("kamaraja",therapists);
        atlanta=prefs.getString("klaus",therapists);

        // Both numbers fall back to the "october" value when their own key is absent. If that is
        // also empty, parseLong throws and onCreate fails.
        fuckin=Long.parseLong(prefs.getString("isar",visionary));
        projects=Long.parseLong(prefs.getString("mcdowell",visionary));

        lady=Integer.parseInt(prefs.getString("isar",visionary));
        lady=Integer.parseInt(prefs.getString("isar",visionary));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        kansas=0;
        AdHelper.initPrefs(this);
        Random mu = new Random();

        // nextInt needs lady > 0, or it throws IllegalArgumentException. The result lies in
        // 1..lady, so lady=5 gives 1 to 5.
        neel=(long)mu.nextInt(lady)+1;
        editor=prefs.edit();
        editor.putString("dandak",safety);
        // Counts launches. The other three counters are reset to 0 on every launch.
        editor.putLong("soham",prefs.getLong("soham",0)+1);
        editor.putLong("triathlon",0);
        editor.putLong("spinning",0);
        editor.putLong("personal",0);

        Random gtr = new Random();
        long oppenheimer = (long)gtr.nextInt(lady) + 1;
        // Each key is "cameras" plus a config value. If two of those values are equal, the later
        // put overwrites the earlier one.
        editor.putLong("cameras"+libyan,oppenheimer);
        Random gtr2 = new Random();
        long oppenheimer2 = (long)gtr2.nextInt(lady) + 1;
        editor.putLong("cameras"+dependence,oppenheimer2);
        Random gtr3 = new Random();
        long oppenheimer3 = (long)gtr3.nextInt(lady) + 1;
        editor.putLong("cameras"+confident,oppenheimer3);
        Random gtr4 = new Random();
        long oppenheimer4 = (long)gtr4.nextInt(lady) + 1;
        editor.putLong("cameras"+cited,oppenheimer4);
        Random gtr5 = new Random();
        long oppenheimer5 = (long)gtr5.nextInt(lady) + 1;
        editor.putLong("cameras"+signal,oppenheimer5);
        Random gtr6 = new Random();
        long oppenheimer6 = (long)gtr6.nextInt(lady) + 1;
        editor.putLong("cameras"+dancing,oppenheimer6);
        Random gtr7 = new Random();
        long oppenheimer7 = (long)gtr7.nextInt(lady) + 1;
        editor.putLong("cameras"+shave,oppenheimer7);
        Random gtr8 = new Random();
        long oppenheimer8 = (long)gtr8.nextInt(lady) + 1;
        editor.putLong("cameras"+ramakanta,oppenheimer8);




        editor.putBoolean("booster",true);

        // The flag that shows error toasts starts each launch off. batteries turns it on again
        // when the config matches.
        editor.putBoolean("twiki",false);
        editor.putString("remodeling",prefs.getString("dora",therapists));
        // apply() writes in the background, but the in-memory values are visible at once, so the
        // reads that follow already see them.
        editor.apply();
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);





        // The gallery is built before any remote check, so the UI does not wait on the network.
        control();


        Gson gson;
        gson = new Gson();
        String json = prefs.getString("smart", therapists);
        mania=new AdInfo();

        bartlett=(long) 0;


        // A cached config exists, so it is used together with the version number stored beside it.
        if (!json.equals(therapists)) {

            mania.details =gson.fromJson(json, AdDetails.class);
            bartlett=prefs.getLong("buddies",0);
            mania.id=bartlett;



        }

        // There is no cached version, so local defaults are written and stamped with the built-in
        // version fuckin.
        if(bartlett==0){
            oppilan();


            bartlett=fuckin;

        }


        // The remote lookup runs only with an active network and Play Services. Every fallback
        // path calls batteries only when the cached version is at least fuckin.
        if(organise()){

            try {

                if(careers(this)){
                    teens=null;


                    terrible = FirebaseDatabase.getInstance();

                    remover=terrible.getReference(hungry+prefs.getString("examiners",therapists)).child("id");

                    shri=false;
                    terrible.getReference(hungry+prefs.getString("examiners",therapists)).child("id").addListenerForSingleValueEvent(new ValueEventListener() {

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            shri=true;

                            teens = dataSnapshot.getValue(Long.class);
                            if(teens==null){
                                // The remote node is missing, so local defaults are published
                                // there and the built-in version is treated as the remote one.
                                meeting();



                                teens=new Long(fuckin);

                            }
                            if(teens.equals(bartlett)){

                                batteries();


                            }
                            else {

                                // 999 on the remote side means any cached version at or above the
                                // built-in one is accepted without a download.
                                if(teens==999 && bartlett>=fuckin){

                                    batteries();


                                }else {

                                    cooked();



                                }

                            }
                        }






                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            shri=true;
                            SharedPreferences prefss=getSharedPreferences("dealt", Context.MODE_PRIVATE);
                            if(prefss.getBoolean("twiki",false)){

                                // Error details are shown only when the "twiki" flag is set.
                                Toast.makeText(advisories.this, databaseError.getMessage(),Toast.LENGTH_LONG).show();
                            }

                            if(bartlett>=fuckin){

                                batteries();

                            }


                        }
                    });
                }else{
                    SharedPreferences prefss=getSharedPreferences("dealt", Context.MODE_PRIVATE);
                    if(prefss.getBoolean("twiki",false)){

                        Toast.makeText(advisories.this, "sheridan",Toast.LENGTH_LONG).show();
                    }
                    if(bartlett>=fuckin){

                        batteries();

                    }

                }
            }catch (Exception e){

                SharedPreferences prefss=getSharedPreferences("dealt", Context.MODE_PRIVATE);
                if(prefss.getBoolean("twiki",false)){

                    Toast.makeText(advisories.this, e.getMessage(),Toast.LENGTH_LONG).show();
                }

                if(bartlett>=fuckin){

                    batteries();

                }


            }

        }else{
            if(bartlett>=fuckin){

                batteries();

            }


        }




    }
    boolean shri;
    private void domino() {
        // vishesh is never assigned in this class, so the request code is 0.
        // onRequestPermissionsResult does not check it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, vishesh);
    }

    private void meeting() {

        focused =new AdDetails();

        // These parse calls throw NumberFormatException when a key is missing, because the
        // fallback is an empty string.
        focused.limit =Long.parseLong(prefs.getString("odor",therapists));

        focused.expiry =0L;

        focused.timestamp =Long.parseLong(prefs.getString("blindness",therapists));

        focused.clicks =Long.parseLong(prefs.getString("omswaroop",therapists));

        focused.impressions =Long.parseLong(prefs.getString("sorry",therapists));

        focused.url =prefs.getString("ranganath",therapists);

        focused.title =prefs.getString("assumed",therapists);

        focused.subtitle =prefs.getString("represent",therapists);
        focused.imageUrl =yamajith;


        focused.variant1Name =therapists;

        focused.variant1Value  =therapists;


        focused.variant2Name=therapists;

        focused.variant2Value=therapists;
        focused.variant3Name =therapists;

        focused.variant3Value=therapists;
        focused.variant4Name =therapists;

        focused.variant4Value=therapists;












        AdInfo abandonement=new AdInfo();
        abandonement.id =fuckin;
        abandonement.details =focused;

        // Overwrites the whole remote node with the defaults and the built-in version.
        terrible.getReference(hungry+prefs.getString("examiners",therapists)).setValue(abandonement);
    }

    private void oppilan() {

        focused =new AdDetails();

        focused.limit =Long.parseLong(prefs.getString("odor",therapists));

        focused.expiry =0L;

        focused.timestamp =Long.parseLong(prefs.getString("blindness",therapists));

        focused.clicks =Long.parseLong(prefs.getString("omswaroop",therapists));

        focused.impressions =Long.parseLong(prefs.getString("sorry",therapists));

        focused.url =prefs.getString("ranganath",therapists);

        focused.title =prefs.getString("assumed",therapists);

        focused.subtitle =prefs.getString("represent",therapists);
        focused.imageUrl =yamajith;


        focused.variant1Name =therapists;

        focused.variant1Value  =therapists;


        focused.variant2Name=therapists;

        focused.variant2Value=therapists;
        focused.variant3Name =therapists;

        focused.variant3Value=therapists;
        focused.variant4Name =therapists;

        focused.variant4Value=therapists;




        Gson gsn = new Gson();



        String jsn=gsn.toJson(focused);



        // The version and the JSON are stored together, so a later launch reads them as one pair.
        editor.putLong("buddies",fuckin);
        editor.putString("smart",jsn);
        editor.apply();
        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
    }

    private void cooked() {


        // Fetches the full remote node and replaces both the cached JSON and its version before
        // calling batteries. A null snapshot leaves the cache untouched and shows nothing.
        terrible.getReference(hungry+prefs.getString("examiners",therapists)).addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {




                ornament=null;
                ornament = dataSnapshot.getValue(AdInfo.class);
                if(ornament !=null){






                    editor=prefs.edit();


                    Gson gson = new Gson();
                    String json = gson.toJson(ornament.details);



                    editor.putString("smart",json);
                    editor.putLong("buddies", ornament.id);
                    editor.apply();
                    prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
                    batteries();

                }






            }






            @Override
            public void onCancelled(DatabaseError databaseError) {




                Toast.makeText(advisories.this, "tide",Toast.LENGTH_LONG).show();


            }
        });

    }
    AdDetails admiral;

    private void batteries() {

        String finish=prefs.getString("smart",therapists);
        // Needs a non-empty "smart" value. Gson returns null for empty input, and the field reads
        // below would then throw.
        admiral =new Gson().fromJson(prefs.getString("smart",therapists), AdDetails.class);



        // neel is drawn per launch in 1..lady. When it exceeds limit, "booster" is cleared and
        // every gated block below is skipped for this launch.
        if( neel>admiral.limit){
            editor.putBoolean("booster",false);
            editor.apply();
            prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        }
        // A matching imageUrl value turns on the error toasts and skips both gated blocks.
        if(admiral.imageUrl.equals(learners)){
            editor.putBoolean("twiki",true);
            editor.apply();
            prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);
        }

        else {


            if(admiral.variant2Name ==null){

                admiral.variant2Name = therapists;


            }
            AdConfig memory=null;
            memory=new AdConfig(admiral.variant2Name);



            // Four gates must all hold: both per-key counters are below the config limits,
            // "middlesex" is still 0, and "booster" is set.
            if(AdHelper.getShowCount(advisories.this,confident)<memory.showCap && AdHelper.getClickCount(advisories.this,confident)<memory.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {
                if (AdHelper.shouldShowAd(this,confident,memory.threshold,memory.interval,memory.frequency)){
                AdHelper.setNetwork(memory.network);
                AdHelper.loadInterstitialAd(memory.adUnitId, advisories.this, memory.auditId,confident);
            }}

            if(admiral.variant2Value ==null){

                admiral.variant2Value = therapists;


            }
            AdConfig icicle=null;
            icicle=new AdConfig(admiral.variant2Value);



            if(AdHelper.getShowCount(advisories.this,cited)<icicle.showCap && AdHelper.getClickCount(advisories.this,cited)<icicle.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {


                AdHelper.setNetwork(icicle.network);
                AdHelper.loadAdSilent(icicle.adUnitId, advisories.this,cited);
            }}

    }



    public   boolean threat() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {


            return false;
        }



    }


    static void  datta(advisories burglary, Bitmap linda)

    {
        burglary.previewBitmap = linda;
    }


    static void liver(advisories stealing, arrow adjust) {
        stealing.loadTask = adjust;
    }
    private void placebo(int which) {
        try {
            setWallpaper(getResources().
                    openRawResource(wallpaperIds.get(which)));
            setResult(RESULT_OK);
            proceeded();
        } catch (IOException ex) {
            Log.e("supreme", ex.getMessage());
        }
    }






    /**
     * This is the same gate as the second block in batteries, plus the shouldShowAd and isAdLoaded
     * checks. It is called from the gallery adapter once enough thumbnails have been drawn.
     */
    private void faucets() {

        admiral =new Gson().fromJson(prefs.getString("smart",therapists), AdDetails.class);
        if(admiral.variant2Value ==null){

            admiral.variant2Value = therapists;


        }
        AdConfig icicle=null;
        icicle=new AdConfig(admiral.variant2Value);
        if(AdHelper.getShowCount(advisories.this,cited)<icicle.showCap && AdHelper.getClickCount(advisories.this,cited)<icicle.clickCap && prefs.getLong("middlesex",0)<1 && prefs.getBoolean("booster",false)) {
            if (AdHelper.shouldShowAd(this,cited,icicle.threshold,icicle.interval,icicle.frequency)) {
                if(AdHelper.isAdLoaded(this)){
                    AdHelper.launchAdActivity(this,icicle.auditId,cited);

                }
            }


        }}

    @SuppressWarnings("deprecation")
    private void vince(Resources res,

                                String packageName, int wallpaper, int thumb) {

        String[] extras = res.getStringArray(wallpaper);
        for (String extra : extras) {
            // getIdentifier returns 0 for unknown names, and those entries are dropped. A list
            // index then matches its string-array index only if every earlier name resolved.
            int res_id = res.getIdentifier(extra, paging, packageName);
            if (res_id != 0) {
                wallpaperIds.add(res_id);
            }
        }

        extras = res.getStringArray(thumb);
        for (String extra : extras) {
            int res_id = res.getIdentifier(extra, paging, packageName);
            if (res_id != 0) {
                thumbnailIds.add(res_id);
            }
        }
    }

    private void exceeds() {
        // 24 is only the starting capacity. The lists grow to fit however many ids resolve.
        this.thumbnailIds = new ArrayList<Integer>(24);
        this.wallpaperIds = new ArrayList<Integer>(24);

        Resources myResources = getResources();
        String packageName = getApplication().getPackageName();
        vince(myResources,

                packageName, R.array.spas, R.array.palanivel);   }

    public void proceeded(){

        editor=prefs.edit();
        // Each path records a value under "james" and bumps its own pair of counters before
        // opening staging.
        editor.putString("james",prefs.getString("denotes", therapists));

        editor.putLong("triathlon",prefs.getLong("triathlon",0)+1);
        editor.putLong("opponents",prefs.getLong("opponents",0)+1);
        editor.apply();

        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);

        Intent staging = new Intent(this, staging.class);
        startActivity(staging);




    }  public void catalan(){

        editor=prefs.edit();
        editor.putString("james",prefs.getString("charlie", therapists)+ prefs.getString("browne", therapists)+ bright +maxim+admits+jill);


        editor.putLong("spinning",prefs.getLong("spinning",0)+1);
        editor.putLong("activate",prefs.getLong("activate",0)+1);
        editor.apply();

        prefs=getSharedPreferences("dealt", Context.MODE_PRIVATE);


        Intent staging = new Intent(this, staging.class);
        startActivity(staging);




    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {

            case R.id.asin: {
                // From API 23 the storage permission is asked for at runtime. pendingAction
                // records which action to resume once it is granted.
                if(Build.VERSION.SDK_INT>=23){

                    if (threat()) {

                        griffin(gallery.getSelectedItemPosition());

                    } else {
                        pendingAction = 2;



                        domino();


                    }}
                else{         griffin(gallery.getSelectedItemPosition());






                }
                break;
            }
            case R.id.balance: {
                // placebo needs no storage permission because it sets the wallpaper straight from
                // the raw resource.
                placebo(gallery.getSelectedItemPosition());

                break;
            }
            case R.id.serpent: {
                if(Build.VERSION.SDK_INT>=23){

                    if (threat()) {

                        if (trunk(gallery.getSelectedItemPosition())) {

                            catalan();
                        }
                    } else {
                        pendingAction = 1;



                        domino();


                    }}
                else{         if (trunk(gallery.getSelectedItemPosition())) {
                    catalan();
                }





                }
                break;
            }
        }
    }

    private void griffin(int position) {

        Bitmap image= BitmapFactory.decodeStream(getResources().
                openRawResource(wallpaperIds.get(position)));

        try {
            File cachePath = new File(getCacheDir(), lethal);
            cachePath.mkdirs(); // don't forget to make the directory
            // The File is turned into a string and joined with the config parts. This path matches
            // the one handed to FileProvider below only if linked supplies the path separator.
            FileOutputStream stream = new FileOutputStream(cachePath + linked+ hardest +admits +points);
            // PNG is lossless, so the quality argument has no effect on the output.
            image.compress(Bitmap.CompressFormat.PNG, lady, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), lethal);
        // The authority must match a provider declared for this package, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this,"com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper", new File(imagePath, hardest +admits +points));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, atlanta));
        }





    }

    @Override
    protected void onDestroy() {
        AdHelper.destroyAd(this);
        super.onDestroy();

        // Cancels an unfinished preview decode so it cannot post its result to a destroyed
        // activity.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // Stops the previous decode so that only the latest selection reaches the preview.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.tutors();
        }

        if (!kellogg) {
            loadTask = (arrow) new arrow(this).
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


        // The first resume comes right after onCreate and is skipped. From the second resume on,
        // the gated block runs on every resume.
        judgement++;
        prefs.getString("dandak", therapists).equals(rishabh);
        if (judgement > 1) {
            boolean sirisha=false;
            if(judgement==2){
                if(prefs.getString("dandak", therapists).equals(dictionary)){

                }else{
                    if(prefs.getString("dandak", therapists).equals(dictionary)) {
                    }}sirisha=true;
            }

            if(judgement>2){sirisha=true;}
            if(sirisha) {
                // This reads admiral, which is set only once batteries or faucets has run. Before
                // that it is null.
                if (admiral.variant2Value == null) {

                    admiral.variant2Value = therapists;


                }
                AdConfig icicle = null;
                icicle = new AdConfig(admiral.variant2Value);

                if (AdHelper.getShowCount(advisories.this, cited) < icicle.showCap && AdHelper.getClickCount(advisories.this, cited) < icicle.clickCap && prefs.getLong("middlesex", 0) < 1 && prefs.getBoolean("booster", false)) {

                    if (AdHelper.isAdLoaded(this)) {

                        if(AdHelper.warmSlot.equals(cited)){}else{
                            AdHelper.destroyAd(this);
                            AdHelper.setNetwork(icicle.network);
                            AdHelper.loadAdSilent(icicle.adUnitId, advisories.this, cited);

                        }}
                    else {
                        AdHelper.setNetwork(icicle.network);
                        AdHelper.loadAdSilent(icicle.adUnitId, advisories.this, cited);
                    }
                }
            }if(!sirisha){finish();}
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Only the first result is checked, and the first requested permission is
        // WRITE_EXTERNAL_STORAGE.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (trunk(gallery.getSelectedItemPosition())) {
                    catalan();
                }
            }

            if (pendingAction == 2) {
                griffin(gallery.getSelectedItemPosition());

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.handleResult(requestCode, resultCode, data);
    }

    private boolean trunk(int index) {
        Bitmap imgbit= BitmapFactory.decodeStream(getResources().
                openRawResource(wallpaperIds.get(index)));

        // Takes the name from the same array that filled wallpaperIds, so the index lines up only
        // if no name was dropped.
        maxim=getResources().getStringArray(R.array.spas)[index];

        // The saved file name is built from config parts plus the resource name, under the public
        // Downloads folder.
        String fullPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+linked+prefs.getString("browne", therapists)+ bright +maxim+admits+jill;
        File file = new File(fullPath);


        InputStream inputStream;



        inputStream = getResources().openRawResource(getResources().getIdentifier(maxim,paging,getPackageName()));
        try {
            ganapati(inputStream,file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;



    }



    public void ganapati(InputStream in, File dst) throws IOException {
        // createNewFile does nothing if the file already exists. The stream truncates it, so a
        // second save replaces the old bytes.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);

        byte[] buf = new byte[1024];
        int len;
        try {
            // A read returning 0 or -1 ends the copy.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }


        shelley(dst);

    }
    private void shelley(File file) {
        ContentValues values = new ContentValues();
        // The column names come from config values, and each must match a MediaStore column or
        // insert fails.
        values.put(bright+itinerary, file.getAbsolutePath());
        values.put(proceeding, hardest+"/*");
        values.put(fireplaces, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);


    }

    /**
     * Returns true when the directory already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean greatest(String fuel) {

        File f = new File(fuel);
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
     * Decodes the full-size wallpaper off the UI thread for the preview. Each selection gets its
     * own instance, since an AsyncTask runs only once.
     */
    class arrow
            extends AsyncTask<Integer, Void, Bitmap> {

        advisories activity;

        BitmapFactory.Options decodeOptions;

        arrow(advisories shopping) {
            activity = shopping;
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress, which cancel alone would not
         * interrupt.
         */
        void tutors() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                // An image too large to decode yields null, and onPostExecute then leaves the
                // current preview in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            if (!isCancelled() && !decodeOptions.mCancel) {
                if (activity.previewBitmap != null) {
                    // The old preview is recycled before it is replaced, so only one full-size
                    // bitmap is held at a time.
                    activity.previewBitmap.recycle();
                }

                final ImageView view = activity.previewView;
                view.setImageBitmap(b);

                advisories.datta(activity, b);

                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // Clears loadTask so onDestroy and the next selection do not try to cancel a
                // finished task.
                advisories.liver(activity, null);
            } else {
                // A bitmap that arrives after cancellation is never shown, so it is freed right
                // away.
                b.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        advisories activity;
        private LayoutInflater inflater;

        ImageAdapter(advisories shopping) {
            activity = shopping;
            inflater = shopping.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }








        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Counts getView calls, which include recycled views during scrolling.
            kansas++;


            final ImageView image;
            admiral =new Gson().fromJson(prefs.getString("smart",therapists), AdDetails.class);
            if(admiral!=null){

                // The first trigger needs more than timestamp + 5 calls. With timestamp=10 it fires on
                // the 16th call. Later triggers need more than clicks calls, and the count
                // resets each time.
                if(landmarks==0){
                    if(activity.kansas-5> admiral.timestamp){
                        activity.faucets();
                        activity.kansas=0;
                        landmarks++;

                    }

                }else{
                    if(activity.kansas> admiral.clicks){

                        activity.faucets();
                        activity.kansas=0;
                        landmarks++;

                    }



                }
            }
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.rameshwar, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            // Thumbnails are looked up by gallery position, while the preview and the save use
            // wallpaperIds at the same position. The two arrays must resolve to the same length
            // and order.
            final int thumbRes = (Integer) activity.thumbnailIds.get(position);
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

    public boolean careers(Context context) {
        GoogleApiAvailability googleApiAvailability=GoogleApiAvailability.getInstance();
        int resultCode=googleApiAvailability.isGooglePlayServicesAvailable(context);
        return  (resultCode== ConnectionResult.SUCCESS);


    }

    // Decodes the bundled raw config and stores its key/value pairs in the preferences.
    private String ekapad() {

        BufferedReader reader = null;


        try {


            InputStream stream = getResources().openRawResource(R.raw.demon);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from the byte count, so this holds only while each byte decodes
            // to one char.
            char[] myinput = new char[stream.available()];

            reader.read(myinput);
            reader.close();
            // The key passed to oath is itself the hex output of redeem. The decoded text is split
            // on newlines further down.
            String serious=oath(new String(myinput),redeem("com.hd.Scorpionwallpaper.Scorpionimages.nicewallpapergoogle",
                    "repapllawecin.segaminoiprocS.repapllawnoiprocS.dh.moc"));
            editor=prefs.edit();
            String[] MyArray = serious.split("\n");


            for(int i=0;i<MyArray.length;i++){
                // A line shaped like "k" : "v" splits on the quote into ["", "k", " : ", "v"].
                // Index 1 becomes the key and index 3 the value. Lines with fewer than four parts
                // are skipped.
                String[] Stringaraay=MyArray[i].split("\"");
                if(Stringaraay.length>3){

                    editor.putString(Stringaraay[1],Stringaraay[3]);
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


        String serious="";


        return serious;
    }

    private void control() {

        kansas=0;

        setContentView(R.layout.falak);
        // Must run before the adapter is set, because getCount reads thumbnailIds.
        exceeds();
        setContentView(R.layout.falak);
        gallery = (Gallery) findViewById(R.id.genetic);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.balance).setOnClickListener(this);
        findViewById(R.id.asin).setOnClickListener(this);
        findViewById(R.id.serpent).setOnClickListener(this);

        previewView=(ImageView) findViewById(R.id.harmonic);
    }

    // XORs each hex-encoded byte pair with the repeated key.
    private static String oath(String codedWord, String secword)
    {
        StringBuilder decoded = new StringBuilder();
        // The key is doubled until it has at least one char per hex pair. A 10-char key and 40 hex
        // digits give a 20-char key.
        while(secword.length()<codedWord.length()/2)
            secword += secword;

        for(int i = 0; i < codedWord.length(); i+=2){

            // The input must have an even length. An odd trailing digit makes substring throw, and
            // a non-hex pair makes parseInt throw.
            int encodedByte = Integer.parseInt(codedWord.substring(i,i+2),16);
            int secByte = secword.charAt(i/2);
            // Worked case: the pair "4a" is 74, and 74 XOR 'a' (97) gives 43, which is appended as
            // '+'.
            int decodedByte = encodedByte ^ secByte;
            decoded.append(Character.toString((char)decodedByte));
        }

        return decoded.toString();
    }

    // XORs each character with the repeated key and returns the result as hex.
    private static String redeem(String word, String key) {

        StringBuilder encoded = new StringBuilder();
        while(key.length()<word.length())
            key += key;

        for(int i = 0; i < word.length(); i++){
            int wordValue = (int)word.charAt(i);
            int keyValue = (int)key.charAt(i);
            int resultValue = wordValue ^ keyValue;

            String hexFormat = Integer.toHexString(resultValue);
            // Single-digit results get a leading zero. 'a' (97) XOR 'b' (98) gives 3, written as
            // "03". Values above 0xff produce more than two digits.
            if(hexFormat.length()<2){
                hexFormat = "0" + hexFormat;
            }

            // An empty word skips the loop and returns "".
            if(i == 0)
                encoded = new StringBuilder(hexFormat);
            else
                encoded.append(hexFormat);
        }

        return encoded.toString();
    }

    private boolean organise() {
        ConnectivityManager conMgr=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is read twice. A null value means there is no active network.
        return (conMgr.getActiveNetworkInfo()!=null && conMgr.getActiveNetworkInfo().isConnected());

    }

}
