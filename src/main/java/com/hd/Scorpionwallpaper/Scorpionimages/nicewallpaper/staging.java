package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Entry screen whose texts, buttons and ad or rating steps all come from the "dealt" preferences,
 * with counters kept both in fields and in stored longs.
 */
public class staging extends Activity {
    Button virtually,accordance;
    long copiers;
    long ezine;
    long depression;
    private InterstitialAd stake;
    long judgement,confusing,suspense,exemptions,yayin;
    SharedPreferences.Editor shrine;
    String servant,points,hardest,canberra,jill,linked,signal,dancing,decline,navajo,crossing,
            dictionary,infect,telephony,madanapal,batting,admits,audit,samples,
            therapists,buckley,snorkeling,hoops,wheat;
    int workplace;
    AdDetails config;
    SharedPreferences diffs;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        judgement = 0;
        config = new AdDetails();
        diffs = getSharedPreferences("dealt", 0);
        servant = diffs.getString("villagers", "");
        signal = diffs.getString("arabs", "");
        dancing = diffs.getString("sailors", "");
        dictionary = diffs.getString("rifle", "");
        crossing = diffs.getString("ranger", "");
        infect = diffs.getString("pakistan", "");
        telephony = diffs.getString("layup", "");
        madanapal = diffs.getString("sanabhi", "");
        batting = diffs.getString("fridge", "");
        samples = diffs.getString("exploit", "");
        therapists = "";
        decline = diffs.getString("clarion", "");
        hardest = diffs.getString("supposed", "");
        admits = diffs.getString("navy", "");
        canberra = diffs.getString("theres", "");
        linked = diffs.getString("wallpaper", "");
        points = diffs.getString("afghan", "");
        jill = diffs.getString("suddenly", "");
        buckley = diffs.getString("murdered", "");
        hoops = diffs.getString("render", "");
        snorkeling = diffs.getString("mammals", "");
        navajo = diffs.getString("canned", "");
        audit = diffs.getString("awkward", "");
        wheat = diffs.getString("paramananda", "");
        // The default is the "awkward" string, so "darn" may be absent. Integer.parseInt throws
        // NumberFormatException when the value is not a whole number, and an empty string fails
        // too. The result is used as intent flags in managers.
        workplace = Integer.parseInt(diffs.getString("darn", audit));
        // This local shadows the diffs field for the rest of onCreate. Writing "dandak" = servant
        // marks this screen, and onResume later compares "dandak" against it.
        SharedPreferences diffs = getSharedPreferences("dealt", 0);
        SharedPreferences.Editor demos = diffs.edit();
        demos.putString("dandak", servant);
        demos.apply();
        String articles = diffs.getString("smart", "");
        Gson gson = new Gson();
        AdDetails blvd = gson.fromJson(articles, AdDetails.class);
        confusing = diffs.getLong("triathlon", 0);
        suspense = diffs.getLong("spinning", 0);
        exemptions = diffs.getLong("opponents", 0L);
        yayin = diffs.getLong("activate", 0L);
        copiers = diffs.getLong("soham", 0L);
        ezine = diffs.getLong("middlesex", 0L);
        depression = diffs.getLong("personal", 0L);
        setContentView(R.layout.tractor);
        virtually = (Button)findViewById(R.id.trance);
        virtually.setText(diffs.getString("bordeaux",""));
        accordance = (Button)findViewById(R.id.search);
        accordance.setText(diffs.getString("scaling",""));
        virtually.setOnClickListener(new managers());
        accordance.setOnClickListener(new downtime());
        Button smarts = (Button)findViewById(R.id.johnson);
        RatingBar truck = (RatingBar)findViewById(R.id.grower);
        truck.setVisibility(View.GONE);
        smarts.setOnClickListener(new reader());
        if (blvd.variant3Name==null)
            blvd.variant3Name="";
        AdHelper.initPrefs(this);
        AdConfig qcid = new AdConfig(blvd.variant3Name);
        int wizard = 0;
        // wizard becomes 1 only when all five checks hold: getShowCount below showCap, getClickCount below
        // clickCap, "middlesex" below 1, "booster" true, and shouldShowAd returning true.
        if (AdHelper.getShowCount(this, signal) < qcid.showCap) {
            if (AdHelper.getClickCount(this, signal) < qcid.clickCap) {
                if (diffs.getLong("middlesex", 0) < 1) {
                    if (diffs.getBoolean("booster", false)) {
                        if (AdHelper.shouldShowAd(this, signal, qcid.threshold, qcid.interval, qcid.frequency))
                            wizard = 1;
                    }
                }
            }
        }
        // The rating path is reached only when getShowCount(telephony) is 0 and the nested checks above
        // left wizard at 0.
        if((AdHelper.getShowCount(this,telephony) ==0)&&wizard==0)      {
            // ezine mirrors "middlesex" and depression mirrors "personal". After one rating
            // click-through or five counted prompts, the plain "vibrant" text is shown and the
            // rating bar stays hidden.
            if((ezine>=1)|| (depression>=5)) {
                TextView sugandh = (TextView) findViewById(R.id.tamonash);
                sugandh.setText(diffs.getString("vibrant", ""));
            }
            else   {
                TextView sugandh =(TextView)findViewById(R.id.tamonash);
                sugandh.setText(diffs.getString("physicians", ""));
                truck.setVisibility(View.VISIBLE);
                Gson paras = new Gson();
                AdDetails harper = paras.fromJson(diffs.getString("smart",""), AdDetails.class);
                if (harper.variant3Value==null)
                    harper.variant3Value="";
                new AdConfig(harper.variant3Value);
                // For example, exemptions 10 + yayin 6 = 16 > 15 with confusing 1 + suspense 1 = 2
                // > 1 is enough. Otherwise confusing + suspense must exceed impressions, url must
                // equal wheat, and either "booster" is off or getShowCount is 0.
                if(((!diffs.getBoolean("booster", false)||(AdHelper.getShowCount(this,telephony)==0))&&(confusing +suspense > harper.impressions)&&harper.url.equals(wheat)) || ((exemptions+yayin >15)&&(confusing+suspense)>1)) {
                    Button van = (Button) findViewById(R.id.search);
                    van.setVisibility(View.GONE);
                    Button cain = (Button)findViewById(R.id.trance);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cain.getLayoutParams();
                    // Passing 0 removes ALIGN_PARENT_RIGHT, so the trance button can be centred
                    // once the search button is gone.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    cain.setLayoutParams(layoutParams);
                    shrine = diffs.edit();
                    // Updating "personal" and depression together keeps this check and the one in
                    // managers on the same count.
                    long still =diffs.getLong("personal",0)+1;
                    shrine.putLong("personal", still);
                    shrine.apply();
                    diffs = getSharedPreferences("dealt", 0);
                    depression += 1;
                }
            }
        }
        else  {
            TextView sugandh = (TextView)findViewById(R.id.tamonash);
            sugandh.setText(diffs.getString("vibrant", ""));
        }
        TextView text = (TextView)findViewById(R.id.vishwesh);
        text.setText(diffs.getString("tavish",""));
        TextView shields = (TextView)findViewById(R.id.clarendon);
        shields.setText(diffs.getString("james",""));
        if(wizard==1)   {
            AdHelper.setNetwork(qcid.network);
            AdHelper.loadInterstitialAd(qcid.adUnitId,this,qcid.auditId,signal);
        }
        if (blvd.variant3Value==null)
            blvd.variant3Value="";
        AdConfig qcid22 = new AdConfig(blvd.variant3Value);
        if (AdHelper.getShowCount(this, dancing) < qcid22.showCap) {
            if (AdHelper.getClickCount(this, dancing) < qcid22.clickCap) {
                if (diffs.getLong("middlesex", 0) < 1) {
                    if (diffs.getBoolean("booster", false)) {
                        AdHelper.setNetwork(qcid22.network);
                        AdHelper.loadAdSilent(qcid22.adUnitId,this,dancing);
                    }
                }
            }
        }
    }
    @Override protected void onDestroy() {
        SharedPreferences diffs = getSharedPreferences("dealt", 0);
        SharedPreferences.Editor demos = diffs.edit();
        demos.putString("dandak", servant);
        demos.apply();
        super.onDestroy();
    }
    @Override protected void onResume() {
        super.onResume();
        // onCreate resets judgement to 0, so the first resume after creation (judgement 1) is
        // ignored.
        judgement = judgement + 1;
        boolean thoughts = false;
            if (judgement > 1) {
                if (judgement > 1) {
                    SharedPreferences diffs = getSharedPreferences("dealt", 0);
                    // "dandak" holds the marker written last, either servant by this screen or
                    // infect by managers.
                    String rtw = diffs.getString("dandak", "");
                    if (rtw.equals(dictionary))
                        thoughts = true;
                    else if (rtw.equals(crossing)) {
                        if (AdHelper.placement.equals(signal))
                            thoughts = true;
                        else
                            AdHelper.placement.equals(dancing);
                    }
                    else if (rtw.equals(servant)) {
                        thoughts = true;
                    }
                }
        // Only returning resumes are handled; the activity closes unless the last recorded screen was expected
        if(thoughts == true)    {
            SharedPreferences diffs = getSharedPreferences("dealt", 0);
            Gson def = new Gson();
            String brides = diffs.getString("smart", "");
            AdDetails vast = def.fromJson(brides, AdDetails.class);
            if (vast.variant3Value==null)
                vast.variant3Value="";
            AdConfig sweets = new AdConfig(vast.variant3Value);
            if (AdHelper.getShowCount(this, dancing) < sweets.showCap)
                if (AdHelper.getClickCount(this, dancing) < sweets.clickCap)
                    if (diffs.getLong("middlesex", 0) < 1)
                        if (diffs.getBoolean("booster", false))
                            if(AdHelper.isAdLoaded(this) == true){
                                if(AdHelper.warmSlot.equals(dancing))  ;
                                else {
                                    AdHelper.destroyAd(this);
                                    AdHelper.setNetwork(sweets.network);
                                    AdHelper.loadAdSilent(sweets.adUnitId,this,dancing);
                                }
                            }
                    else {
                                AdHelper.setNetwork(sweets.network);
                                AdHelper.loadAdSilent(sweets.adUnitId,this,dancing);
                            }
        }
        if(thoughts == false)   {
                SharedPreferences diffs = getSharedPreferences("dealt", 0);
                SharedPreferences.Editor demos = diffs.edit();
                // Both outcomes reset "dandak" to servant so the next return is judged from this
                // screen's own marker.
                demos.putString("dandak", servant);
                demos.apply();
                finish();
            }
        else   {
            SharedPreferences diffs = getSharedPreferences("dealt", 0);
            SharedPreferences.Editor demos = diffs.edit();
            // Same reset as the finishing branch, kept even when the activity stays open.
            demos.putString("dandak", servant);
            demos.apply();
        }
            }
        }
    @Override protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        AdHelper.handleResult(requestCode,resultCode,data);
    }
    // Opens the link in the preferred app when it is installed, otherwise with any viewer
    public void pratap(Context context, String bramana)  {
        // The URI is buckley followed by bramana. The fallback below uses hoops instead.
        Intent intent = new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse(buckley+bramana));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm
                .queryIntentActivities(intent, 0);

        boolean appFound = false;
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resinfo : resInfos) {
                // Only the activity belonging to package samples is targeted. The first match
                // wins.
                if (resinfo.activityInfo.applicationInfo.packageName
                        .equals(samples)) {
                    ComponentName component_name = new ComponentName(
                            resinfo.activityInfo.applicationInfo.packageName,
                            resinfo.activityInfo.name);
                    // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(component_name);
                    context.startActivity(intent);
                    appFound = true;
                    break;
                }
            }

        }

        if (!appFound) {
            // This may throw ActivityNotFoundException. The caller in managers catches it and
            // finishes.
            Intent in=new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(hoops+bramana));
            context.startActivity(in);
        }
    }
    class managers implements android.view.View.OnClickListener{
        AdDetails admiral;
        public managers(){
            Gson repeat = new Gson();
            // Parsed once when the listener is built in onCreate. Later changes to "smart" are not
            // seen by clicks.
            admiral = repeat.fromJson(diffs.getString("smart",""),AdDetails.class);
        }
        @Override public void onClick(View messy) {
            // Same condition as the rating branch in onCreate, so the click opens the rating
            // target only while that prompt is shown.
            if((AdHelper.getShowCount(staging.this,telephony) ==0)&&(ezine<1)&&(depression<5)) {
                try {
                    pratap(staging.this, getPackageName());
                    shrine = diffs.edit();
                    // Once "middlesex" reaches 1, this branch and the nested "middlesex" < 1
                    // checks elsewhere all fail from then on.
                    long still =1+diffs.getLong("middlesex",0);
                    shrine.putLong("middlesex", still);
                    shrine.apply();
                    diffs = getSharedPreferences("dealt", 0);
                    ezine +=1;
                } catch (android.content.ActivityNotFoundException n) {
                    finish();
                }
            }
            else if((((confusing+suspense)%2)==0&& admiral.title.toLowerCase().equals(madanapal)) ||admiral.title.toLowerCase().equals(batting))   {
                Intent toy = new Intent(Intent.ACTION_VIEW, Uri.parse(snorkeling+diffs.getString("represent", "")));
                toy.addFlags(workplace);
                try {
                    // Writing infect before leaving makes onResume finish this activity on return,
                    // unless infect equals dictionary, crossing or servant.
                    getSharedPreferences("dealt",MODE_PRIVATE).edit().putString("dandak",infect).apply();
                    startActivity(toy);
                } catch (android.content.ActivityNotFoundException n) {
                    finish();
                }
            }
            else  {
                Intent tty = new Intent(staging.this,advisories.class);
                startActivity(tty);
            }
        }
    }
            class downtime implements android.view.View.OnClickListener
                {
                /**
                 * Any failed check closes the activity. launchAdActivity runs only when every check
                 * passes and isAdLoaded is true.
                 */
                @Override public void onClick(View payza) {
                    Gson paisa = new Gson();
                    AdDetails miami = paisa.fromJson(diffs.getString("smart",""),AdDetails.class);
                    if (miami.variant3Value==null)
                        miami.variant3Value = "";
                    AdConfig kowloon = new AdConfig(miami.variant3Value);
                    if(AdHelper.getShowCount(staging.this, dancing)<kowloon.showCap)  {
                        if(AdHelper.getClickCount(staging.this, dancing)<kowloon.clickCap)  {
                            if(diffs.getLong("middlesex",0)<1)    {
                                if(diffs.getBoolean("booster", false))    {
                                    if(AdHelper.shouldShowAd(staging.this, dancing,kowloon.threshold,kowloon.interval,kowloon.frequency)){
                                            if(AdHelper.isAdLoaded(staging.this))
                                                AdHelper.launchAdActivity(staging.this,kowloon.auditId,dancing);
                                            else
                                                finish();
                                    }
                                    else
                                        finish();
                                }
                               else
                                    finish();
                            }
                            else
                                finish();
                        }
                        else
                            finish();
                    }
                    else
                        finish();
                }
            }
     class reader implements android.view.View.OnClickListener
        {
            @Override public void onClick(View closer) {
                // Closing the screen is all this button does.
                finish();
            }
        }
}
