/*
 * Builds a result screen whose texts, button labels, URI prefixes, markers and counters all come
 * from the private "dealt" preferences read in onCreate, then chooses between loading a result
 * interstitial, showing a rating prompt or showing a plain message, and warms a second preload ad
 * slot. The three listeners share the activity's fields and the prefs handle. The main button
 * opens a store page, opens a promotion link or starts advisories. The next button shows the
 * preloaded ad or closes the screen, and the close button finishes. The "dandak" string is a
 * last-screen marker written in onCreate, onDestroy, onResume and the main button, and read on
 * each return in onResume to decide between staying and finishing.
 */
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
 * Result screen whose texts, buttons and ad or rating steps all come from the "dealt" preferences,
 * with counters kept both in fields and in stored longs.
 */
public class staging extends Activity {
    /**
     * mainButton is re-centred in onCreate whenever nextButton is hidden for the rating prompt.
     */
    Button mainButton,nextButton;
    /**
     * launches is loaded from "soham" in onCreate, and none of the checks shown here reads it.
     */
    long launches;
    /**
     * ratings goes up by one after MainButtonListener opens the store page, together with the
     * stored "middlesex" value.
     */
    long ratings;
    long prompts;
    private InterstitialAd interstitialAd;
    /**
     * resumeCount counts onResume calls since onCreate. The other four are read from "triathlon",
     * "spinning", "opponents" and "activate", and they drive the rating rule and the even/odd
     * promotion choice.
     */
    long resumeCount,setsThisLaunch,savesThisLaunch,totalSets,totalSaves;
    /**
     * editor is reassigned from prefs.edit() each time a counter is written, so it holds no edits
     * between writes.
     */
    SharedPreferences.Editor editor;
    /**
     * Every string here except empty is read in onCreate with a default of "", so a missing key
     * leaves the field empty and any equals() check against it compares with "".
     */
    String resultMarker,shareExtension,imageType,canberra,saveExtension,pathSeparator,resultSlot,
            resultPreloadSlot,errorSuffix,navajo,adShownMarker,auditMarker,promotionMarker,totalSlot,
            evenPromotionTitle,promotionTitle,dot,defaultFlags,storePackage,
            empty,storeUriPrefix,promotionUriPrefix,webUriPrefix,ruleUrl;
    /**
     * promotionFlags is parsed once in onCreate and added unchanged to every promotion intent.
     */
    int promotionFlags;
    AdDetails config;
    /**
     * prefs is fetched again after each counter write, and it always names the same "dealt" file.
     */
    SharedPreferences prefs;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new AdDetails();
        prefs = getSharedPreferences("dealt", MODE_PRIVATE);
        resultMarker = prefs.getString("villagers", "");
        resultSlot = prefs.getString("arabs", "");
        resultPreloadSlot = prefs.getString("sailors", "");
        auditMarker = prefs.getString("rifle", "");
        adShownMarker = prefs.getString("ranger", "");
        promotionMarker = prefs.getString("pakistan", "");
        totalSlot = prefs.getString("layup", "");
        evenPromotionTitle = prefs.getString("sanabhi", "");
        promotionTitle = prefs.getString("fridge", "");
        storePackage = prefs.getString("exploit", "");
        empty = "";
        errorSuffix = prefs.getString("clarion", "");
        imageType = prefs.getString("supposed", "");
        dot = prefs.getString("navy", "");
        canberra = prefs.getString("theres", "");
        pathSeparator = prefs.getString("wallpaper", "");
        shareExtension = prefs.getString("afghan", "");
        saveExtension = prefs.getString("suddenly", "");
        storeUriPrefix = prefs.getString("murdered", "");
        webUriPrefix = prefs.getString("render", "");
        promotionUriPrefix = prefs.getString("mammals", "");
        navajo = prefs.getString("canned", "");
        defaultFlags = prefs.getString("awkward", "");
        ruleUrl = prefs.getString("paramananda", "");
        // The default is the "awkward" string, so "darn" may be absent. Integer.parseInt throws
        // NumberFormatException when the value is not a whole number, and an empty string fails
        // too. The result is used as intent flags in MainButtonListener.
        promotionFlags = Integer.parseInt(prefs.getString("darn", defaultFlags));
        // Writing "dandak" = resultMarker marks this screen, and onResume later compares "dandak"
        // against it.
        SharedPreferences.Editor markerEditor = prefs.edit();
        markerEditor.putString("dandak", resultMarker);
        markerEditor.apply();
        String json = prefs.getString("smart", "");
        Gson gson = new Gson();
        // onCreate needs "smart" to hold a JSON object, since details is dereferenced below with
        // no null check.
        AdDetails details = gson.fromJson(json, AdDetails.class);
        // The seven counters default to 0, so on a fresh install every cap and threshold check
        // starts from zero.
        setsThisLaunch = prefs.getLong("triathlon", 0);
        savesThisLaunch = prefs.getLong("spinning", 0);
        totalSets = prefs.getLong("opponents", 0L);
        totalSaves = prefs.getLong("activate", 0L);
        launches = prefs.getLong("soham", 0L);
        ratings = prefs.getLong("middlesex", 0L);
        prompts = prefs.getLong("personal", 0L);
        // The layout has to be inflated before any findViewById call below, or those calls would
        // return null.
        setContentView(R.layout.tractor);
        mainButton = findViewById(R.id.trance);
        mainButton.setText(prefs.getString("bordeaux",""));
        nextButton = findViewById(R.id.search);
        nextButton.setText(prefs.getString("scaling",""));
        mainButton.setOnClickListener(new MainButtonListener());
        nextButton.setOnClickListener(new NextButtonListener());
        Button closeButton = findViewById(R.id.johnson);
        RatingBar ratingBar = findViewById(R.id.grower);
        // The rating bar starts hidden, and only the rating-prompt branch makes it visible.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseButtonListener());
        // An absent variant3Name is replaced with "" so that AdConfig is never built from null.
        if (details.variant3Name==null)
            details.variant3Name="";
        // AdHelper.initPrefs is called before the first AdHelper count query in this method.
        AdHelper.initPrefs(this);
        AdConfig resultAd = new AdConfig(details.variant3Name);
        // showAd stays 0 unless the nested checks pass, and it also blocks the rating path below.
        int showAd = 0;
        // showAd becomes 1 only when all five checks hold: getShowCount below showCap, getClickCount below
        // clickCap, "middlesex" below 1, "booster" true, and shouldShowAd returning true.
        if (AdHelper.getShowCount(this, resultSlot) < resultAd.showCap) {
            if (AdHelper.getClickCount(this, resultSlot) < resultAd.clickCap) {
                if (prefs.getLong("middlesex", 0) < 1) {
                    if (prefs.getBoolean("booster", false)) {
                        if (AdHelper.shouldShowAd(this, resultSlot, resultAd.threshold, resultAd.interval, resultAd.frequency))
                            showAd = 1;
                    }
                }
            }
        }
        // The rating path is reached only when getShowCount(totalSlot) is 0 and the nested checks above
        // left showAd at 0.
        if((AdHelper.getShowCount(this,totalSlot) ==0)&&showAd==0)      {
            // ratings mirrors "middlesex" and prompts mirrors "personal". After one rating
            // click-through or five counted prompts, the plain "vibrant" text is shown and the
            // rating bar stays hidden.
            if((ratings>=1)|| (prompts>=5)) {
                TextView message = findViewById(R.id.tamonash);
                message.setText(prefs.getString("vibrant", ""));
            }
            else   {
                TextView message =findViewById(R.id.tamonash);
                message.setText(prefs.getString("physicians", ""));
                ratingBar.setVisibility(View.VISIBLE);
                // stored comes from the same "smart" JSON as details, read again here for
                // impressions and url.
                AdDetails stored = gson.fromJson(prefs.getString("smart",""), AdDetails.class);
                // For example, totalSets 10 + totalSaves 6 = 16 > 15 with setsThisLaunch 1 + savesThisLaunch 1 = 2
                // > 1 is enough. Otherwise setsThisLaunch + savesThisLaunch must exceed impressions, url must
                // equal ruleUrl, and either "booster" is off or getShowCount is 0.
                if(((!prefs.getBoolean("booster", false)||(AdHelper.getShowCount(this,totalSlot)==0))&&(setsThisLaunch +savesThisLaunch > stored.impressions)&&stored.url.equals(ruleUrl)) || ((totalSets+totalSaves >15)&&(setsThisLaunch+savesThisLaunch)>1)) {
                    // With nextButton gone, the main button alone is shown in the middle.
                    nextButton.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainButton.getLayoutParams();
                    // Passing 0 clears ALIGN_PARENT_RIGHT, so it does not conflict with
                    // CENTER_IN_PARENT.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    mainButton.setLayoutParams(layoutParams);
                    editor = prefs.edit();
                    // Updating "personal" and prompts together keeps this check and the one in
                    // MainButtonListener on the same count.
                    long count =prefs.getLong("personal",0)+1;
                    editor.putLong("personal", count);
                    editor.apply();
                    prefs = getSharedPreferences("dealt", MODE_PRIVATE);
                    prompts += 1;
                }
            }
        }
        else  {
            // This branch runs when totalSlot already has a show count or a result interstitial is
            // planned.
            TextView message = findViewById(R.id.tamonash);
            message.setText(prefs.getString("vibrant", ""));
        }
        TextView title = findViewById(R.id.vishwesh);
        title.setText(prefs.getString("tavish",""));
        TextView outcome = findViewById(R.id.clarendon);
        outcome.setText(prefs.getString("james",""));
        if(showAd==1)   {
            // The network must be set before loading, because the load uses whichever network was
            // set last.
            AdHelper.setNetwork(resultAd.network);
            AdHelper.loadInterstitialAd(resultAd.adUnitId,this,resultAd.auditId,resultSlot);
        }
        if (details.variant3Value==null)
            details.variant3Value="";
        // The preload slot uses the same cap, click, "middlesex" and "booster" checks as the
        // result ad but skips shouldShowAd, so it can load even when no ad is shown on this
        // screen.
        AdConfig resultPreloadAd = new AdConfig(details.variant3Value);
        if (AdHelper.getShowCount(this, resultPreloadSlot) < resultPreloadAd.showCap) {
            if (AdHelper.getClickCount(this, resultPreloadSlot) < resultPreloadAd.clickCap) {
                if (prefs.getLong("middlesex", 0) < 1) {
                    if (prefs.getBoolean("booster", false)) {
                        AdHelper.setNetwork(resultPreloadAd.network);
                        AdHelper.loadAdSilent(resultPreloadAd.adUnitId,this,resultPreloadSlot);
                    }
                }
            }
        }
    }
    @Override protected void onDestroy() {
        // The marker is written before super.onDestroy(), so the next onResume reads resultMarker.
        SharedPreferences.Editor markerEditor = prefs.edit();
        markerEditor.putString("dandak", resultMarker);
        markerEditor.apply();
        super.onDestroy();
    }
    @Override protected void onResume() {
        super.onResume();
        // onCreate resets resumeCount to 0, so the first resume after creation (resumeCount 1) is
        // ignored.
        resumeCount = resumeCount + 1;
        boolean stay = false;
            if (resumeCount > 1) {
                    // "dandak" holds the marker written last, either resultMarker by this screen or
                    // promotionMarker by MainButtonListener.
                    String marker = prefs.getString("dandak", "");
                    if (marker.equals(auditMarker))
                        stay = true;
                    else if (marker.equals(adShownMarker)) {
                        if (AdHelper.placement.equals(resultSlot))
                            stay = true;
                    }
                    else if (marker.equals(resultMarker)) {
                        stay = true;
                    }
        // Only returning resumes are handled; the activity closes unless the last recorded screen was expected
        if(stay)    {
            Gson gson = new Gson();
            String json = prefs.getString("smart", "");
            // "smart" is read again on every resume that stays, so changes made since onCreate are
            // picked up here.
            AdDetails details = gson.fromJson(json, AdDetails.class);
            if (details.variant3Value==null)
                details.variant3Value="";
            AdConfig resultPreloadAd = new AdConfig(details.variant3Value);
            if (AdHelper.getShowCount(this, resultPreloadSlot) < resultPreloadAd.showCap)
                if (AdHelper.getClickCount(this, resultPreloadSlot) < resultPreloadAd.clickCap)
                    if (prefs.getLong("middlesex", 0) < 1)
                        if (prefs.getBoolean("booster", false))
                            if(AdHelper.isAdLoaded(this)){
                                // When a loaded ad belongs to another slot, it is destroyed and
                                // replaced by a silent load for resultPreloadSlot.
                                if(!AdHelper.warmSlot.equals(resultPreloadSlot)) {
                                    AdHelper.destroyAd(this);
                                    AdHelper.setNetwork(resultPreloadAd.network);
                                    AdHelper.loadAdSilent(resultPreloadAd.adUnitId,this,resultPreloadSlot);
                                }
                            }
                    else {
                                // This else pairs with the isAdLoaded check despite its
                                // indentation, so when nothing is loaded the preload slot is
                                // filled.
                                AdHelper.setNetwork(resultPreloadAd.network);
                                AdHelper.loadAdSilent(resultPreloadAd.adUnitId,this,resultPreloadSlot);
                            }
        }
        if(!stay)   {
                SharedPreferences.Editor markerEditor = prefs.edit();
                // Both outcomes reset "dandak" to resultMarker so the next return is judged from this
                // screen's own marker.
                markerEditor.putString("dandak", resultMarker);
                markerEditor.apply();
                finish();
            }
        else   {
            SharedPreferences.Editor markerEditor = prefs.edit();
            markerEditor.putString("dandak", resultMarker);
            markerEditor.apply();
        }
            }
        }
    /**
     * Every activity result is passed to AdHelper.handleResult, and super.onActivityResult is not
     * called.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        AdHelper.handleResult(requestCode,resultCode,data);
    }
    // Opens the link in the preferred app when it is installed, otherwise with any viewer
    public void openStorePage(Context context, String packageName)  {
        // The URI is storeUriPrefix followed by packageName. The fallback below uses webUriPrefix instead.
        Intent intent = new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse(storeUriPrefix+packageName));

        // queryIntentActivities with flags 0 lists every activity that can handle the view intent,
        // and an empty list goes straight to the fallback.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm
                .queryIntentActivities(intent, 0);

        boolean appFound = false;
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resinfo : resInfos) {
                // Only the activity belonging to package storePackage is targeted. The first match
                // wins.
                if (resinfo.activityInfo.applicationInfo.packageName
                        .equals(storePackage)) {
                    ComponentName component_name = new ComponentName(
                            resinfo.activityInfo.applicationInfo.packageName,
                            resinfo.activityInfo.name);
                    // NEW_TASK lets a non-activity context start the store, and CLEAR_TOP with
                    // RESET_TASK_IF_NEEDED reuses an existing task.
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
            // This may throw ActivityNotFoundException. The caller in MainButtonListener catches it and
            // finishes.
            Intent in=new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(webUriPrefix+packageName));
            context.startActivity(in);
        }
    }
    class MainButtonListener implements android.view.View.OnClickListener{
        /**
         * details is parsed once, when onCreate builds the listener, so later changes to "smart"
         * are not seen on click.
         */
        AdDetails details;
        public MainButtonListener(){
            Gson gson = new Gson();
            details = gson.fromJson(prefs.getString("smart",""),AdDetails.class);
        }
        @Override public void onClick(View view) {
            // The rating branch runs only while totalSlot has no show count, no store visit has
            // been recorded and fewer than five prompts have been counted, which matches the
            // onCreate rating check.
            if((AdHelper.getShowCount(staging.this,totalSlot) ==0)&&(ratings<1)&&(prompts<5)) {
                try {
                    openStorePage(staging.this, getPackageName());
                    editor = prefs.edit();
                    // The count is written only after openStorePage returns, so a failed launch
                    // leaves "middlesex" and ratings unchanged.
                    long count =1+prefs.getLong("middlesex",0);
                    editor.putLong("middlesex", count);
                    editor.apply();
                    prefs = getSharedPreferences("dealt", MODE_PRIVATE);
                    ratings +=1;
                } catch (android.content.ActivityNotFoundException n) {
                    finish();
                }
            }
            else if((((setsThisLaunch+savesThisLaunch)%2)==0&& details.title.toLowerCase().equals(evenPromotionTitle)) ||details.title.toLowerCase().equals(promotionTitle))   {
                // The URI is promotionUriPrefix followed by the "represent" string, and a missing
                // key leaves the prefix alone.
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionUriPrefix+prefs.getString("represent", "")));
                link.addFlags(promotionFlags);
                try {
                    // Writing promotionMarker before leaving makes onResume finish this activity on return,
                    // unless promotionMarker equals auditMarker, adShownMarker or resultMarker.
                    getSharedPreferences("dealt",MODE_PRIVATE).edit().putString("dandak",promotionMarker).apply();
                    startActivity(link);
                } catch (android.content.ActivityNotFoundException n) {
                    finish();
                }
            }
            else  {
                // advisories is started on top of this screen, and nothing here calls finish().
                Intent gallery = new Intent(staging.this,advisories.class);
                startActivity(gallery);
            }
        }
    }
            class NextButtonListener implements android.view.View.OnClickListener
                {
                /**
                 * Any failed check closes the activity. launchAdActivity runs only when every check
                 * passes and isAdLoaded is true.
                 */
                @Override public void onClick(View view) {
                    Gson gson = new Gson();
                    AdDetails details = gson.fromJson(prefs.getString("smart",""),AdDetails.class);
                    if (details.variant3Value==null)
                        details.variant3Value = "";
                    // The preload ad settings are rebuilt from the current "smart" value on each
                    // click.
                    AdConfig resultPreloadAd = new AdConfig(details.variant3Value);
                    if(AdHelper.getShowCount(staging.this, resultPreloadSlot)<resultPreloadAd.showCap)  {
                        if(AdHelper.getClickCount(staging.this, resultPreloadSlot)<resultPreloadAd.clickCap)  {
                            if(prefs.getLong("middlesex",0)<1)    {
                                if(prefs.getBoolean("booster", false))    {
                                    if(AdHelper.shouldShowAd(staging.this, resultPreloadSlot,resultPreloadAd.threshold,resultPreloadAd.interval,resultPreloadAd.frequency)){
                                            // shouldShowAd must agree first, and even then
                                            // finish() runs when the preload ad has not loaded
                                            // yet.
                                            if(AdHelper.isAdLoaded(staging.this))
                                                AdHelper.launchAdActivity(staging.this,resultPreloadAd.auditId,resultPreloadSlot);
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
     /**
      * Closes this screen only, with no change to preferences or markers.
      */
     class CloseButtonListener implements android.view.View.OnClickListener
        {
            @Override public void onClick(View view) {
                finish();
            }
        }
}
