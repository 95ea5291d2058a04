/*
 * Checks two rules the ad flows rely on: how AdRule reads one comma-separated rule line into six
 * numbers, a network and an ad unit, and which calls Interstitials.isDue reports as due for a
 * stored count.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the ad flows rest on. */
public class RulesTest extends AppTest {

    @Test
    public void ruleLinesParseOrFallBackToZeros() {
        // Spaces around the line are trimmed and the network comes out lower-cased; a frequency
        // field of 0 reads as 1, while 4 stays 4.
        AdRule full = new AdRule(" 3, 10, 2, 1, 0, 5, AdMob, ca-app-pub-1/2 ");
        assertEquals(3, full.dailyShowLimit);
        assertEquals(10, full.delay);
        assertEquals(2, full.dailyClickLimit);
        assertEquals(1, full.threshold);
        assertEquals(1, full.frequency);
        assertEquals(5, full.dailyAdLimit);
        assertEquals("admob", full.network);
        assertEquals("ca-app-pub-1/2", full.adUnitId);
        assertEquals(4, new AdRule("3, 10, 2, 1, 4, 5, admob, x").frequency);

        // An empty line, a line of seven fields, a non-number or an empty field each leave every
        // number at 0 and both strings empty.
        for (String bad : new String[]{"", "3, 10, 2, 1, 1, 5, admob", "3, ten, 2, 1, 1, 5, admob, x", "3, 10, 2, , 1, 5, admob, x"}) {
            AdRule none = new AdRule(bad);
            assertEquals(0, none.dailyShowLimit + none.delay + none.dailyClickLimit + none.threshold + none.frequency + none.dailyAdLimit);
            assertEquals("", none.network + none.adUnitId);
        }
    }

    @Test
    public void adsAreDueEveryFrequencyActionsPastTheThresholdWithinTheBudget() {
        yadav gallery = Launch.gallery().get();
        String key = Launch.config().getString("separating", "");
        Launch.config().edit().putLong("pill" + key, 4).apply();

        StringBuilder due = new StringBuilder();
        // Seven calls with the same arguments each add Y or -, so the result shows which of them
        // are due.
        for (int action = 1; action <= 7; action++) {
            due.append(Interstitials.isDue(gallery, key, 2L, 3L, 5L) ? 'Y' : '-');
        }
        assertEquals("--Y--Y-", due.toString());

        // With a stored count of 5, a last argument of 5 gives not due and 6 gives due.
        Launch.config().edit().putLong("pill" + key, 5).apply();
        assertFalse(Interstitials.isDue(gallery, key, 2L, 1L, 5L));
        assertTrue(Interstitials.isDue(gallery, key, 2L, 1L, 6L));
    }
}
