/*
 * Pairs a long id with an AdDetails record; plain fields, no methods.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

public class AdInfo {
    public long id;
    public AdDetails details;
}
