/*
 * Public fields for one ad record: link, title, subtitle and image strings, four name/value
 * variant pairs, and long limit, expiry, timestamp, click and impression values; there are no
 * methods.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

public class AdDetails {
    public String url;
    public String title;
    public String subtitle;
    public String imageUrl;
    public long limit;
    public long expiry;
    public long timestamp;
    public long clicks;
    public long impressions;
    public String variant1Name;
    public String variant1Value;
    public String variant2Name;
    public String variant2Value;
    public String variant3Name;
    public String variant3Value;
    public String variant4Name;
    public String variant4Value;
}
