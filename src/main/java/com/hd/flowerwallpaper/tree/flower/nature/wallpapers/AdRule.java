/*
 * Turns one comma-separated rule string into the limits and ad target that alias passes to
 * Interstitials. The constructor checks that the first six fields parse as longs before reading
 * anything, and falls back to an all-zero rule otherwise.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

public class AdRule {
    String network, adUnitId;
    long delay, threshold, frequency, dailyAdLimit, dailyShowLimit, dailyClickLimit;
    // Parses a comma-separated rule of at least eight fields; anything else yields zeros
    public AdRule(String rule  ) {
        // Example: "3, 10, 2, 1, 0, 5, Ab, x" gives dailyShowLimit 3, delay 10, dailyClickLimit 2,
        // threshold 1, frequency 1 (0 is raised to 1), dailyAdLimit 5, network "ab", adUnitId "x".
        String fields[] = rule.split(",");

        // Indexes 0 to 7 are read, so at least eight parts are needed; split drops trailing empty
        // parts, so "1,2,3,4,5,6,ab," gives only seven and the rule is rejected.
        boolean valid = fields.length > 7;
        // Only the six numeric fields are checked here; fields 6 and 7 are taken as they are.
        valid = valid && isNumeric(fields[0].replace(" ", "")) && isNumeric(fields[1].replace(" ", "")) && isNumeric(fields[2].replace(" ", ""));
        valid = valid && isNumeric(fields[3].replace(" ", "")) && isNumeric(fields[4].replace(" ", "")) && isNumeric(fields[5].replace(" ", ""));

        if (valid) {
            dailyShowLimit = Long.parseLong(fields[0].replace(" ", ""));
            delay = Long.parseLong(fields[1].replace(" ", ""));
            dailyClickLimit = Long.parseLong(fields[2].replace(" ", ""));
            threshold = Long.parseLong(fields[3].replace(" ", ""));

            frequency = Long.parseLong(fields[4].replace(" ", ""));
            // A frequency below 1, including a negative one, is raised to 1; the invalid branch
            // leaves frequency at 0.
            if (frequency < 1)
                frequency = 1;
            dailyAdLimit = Long.parseLong(fields[5].replace(" ", ""));
            // Every space is removed, including any inside the value, and the network name is
            // lower-cased so later comparisons ignore case.
            network = fields[6].replace(" ", "").toLowerCase();
            adUnitId = fields[7].replace(" ", "");

        } else {
            dailyShowLimit = 0;
            dailyClickLimit = 0;
            delay = 0;
            threshold = 0;
            frequency = 0;
            dailyAdLimit = 0;
            network = "";
            adUnitId = "";

        }
    }

    /**
     * Accepts anything Long.parseLong accepts, so signed values such as "-3" pass and an empty
     * string fails.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }


}
