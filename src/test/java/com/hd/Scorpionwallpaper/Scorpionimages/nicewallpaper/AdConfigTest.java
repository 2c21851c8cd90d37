/*
 * Checks how AdConfig reads one comma-separated ad line. Fields are trimmed and taken in order. A
 * line that is empty, short, non-numeric or has a blank field leaves both caps and the frequency
 * at 0 and the network empty.
 */
package com.hd.Scorpionwallpaper.Scorpionimages.nicewallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdConfigTest {

    @Test
    public void aLineIsReadFieldByFieldAndABadOneAllowsNoAd() {
        AdConfig line = new AdConfig(" 4, 1500, 3, 2, 0, 10, AdMob , unit#1, extra");
        // Frequency 0 reads back as 1, the network is trimmed and lowercased, and the ninth field
        // is ignored.
        assertEquals("4 1500 3 2 1 10 admob unit#1", line.clickCap + " " + line.auditId + " " + line.threshold + " "
                + line.interval + " " + line.frequency + " " + line.showCap + " " + line.network + " " + line.adUnitId);

        for (String bad : new String[] {"", "4, 1500, 3, 2, 5, 10, admob", "x, 1500, 3, 2, 5, 10, admob, unit",
            "4, 1500, 3, , 5, 10, admob, unit"}) {
            AdConfig none = new AdConfig(bad);
            assertEquals(bad, "0 0 0 ", none.showCap + " " + none.clickCap + " " + none.frequency + " " + none.network);
        }
    }
}
