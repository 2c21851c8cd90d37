/*
 * Turns one comma-separated config line into eight fields for an ad slot, falling back to zeros
 * and empty strings when the line has fewer than eight parts or fails the checks.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

/**
 * Parsed from one comma-separated line: clickCap, auditId, threshold, interval, frequency, showCap,
 * network, adUnitId.
 */
public class AdConfig {

    long clickCap;
    long auditId;
    long threshold;
    long interval;
    long frequency;
    long showCap;
    String network;
    String adUnitId;

    /**
     * Spaces are stripped from every part. Example: "5, 7, 3, 2, 0, 10, AdMob, unit1" gives
     * clickCap 5, auditId 7, threshold 3, interval 2, frequency 1 after the clamp, showCap 10,
     * network "admob" and adUnitId "unit1".
     */
    public AdConfig(String line) {

        String[] split = line.split(",");

        if (split.length > 7) {
            // Only parts 0 to 2 are tested as numbers, and parts 3 and 4 need only be non-blank,
            // so a non-numeric part 3, 4 or 5 makes parseLong throw NumberFormatException out of
            // the constructor.
            if (isNumeric(split[0].replace(" ", ""))
                    && isNumeric(split[1].replace(" ", ""))
                    && isNumeric(split[2].replace(" ", ""))
                    && !split[3].replace(" ", "").equals("")
                    && !split[4].replace(" ", "").equals("")
                    ) {
                this.clickCap = Long.parseLong(split[0].replace(" ", ""));
                this.auditId = Long.parseLong(split[1].replace(" ", ""));
                this.threshold = Long.parseLong(split[2].replace(" ", ""));
                this.interval = Long.parseLong(split[3].replace(" ", ""));
                this.frequency = Long.parseLong(split[4].replace(" ", ""));
                // Parsed lines get a frequency of at least 1; the fallback branches leave it at 0.
                if (this.frequency < 1) {
                    this.frequency = 1;
                }
                this.showCap = Long.parseLong(split[5].replace(" ", ""));
                this.network = split[6].replace(" ", "").toLowerCase();
                this.adUnitId = split[7].replace(" ", "");
            } else {
                // Incorrect Config - Missing or Invalid
                this.clickCap = 0;
                this.auditId = 0;
                this.threshold = 0;
                this.interval  = 0;
                this.frequency = 0;
                this.showCap = 0;
                this.network = "";
                this.adUnitId = "";
            }
        } else {
            // Invalid Config
            this.clickCap = 0;
            this.auditId = 0;
            this.threshold = 0;
            this.interval  = 0;
            this.frequency = 0;
            this.showCap = 0;
            this.network = "";
            this.adUnitId = "";
        }
    }

    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
