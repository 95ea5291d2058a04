package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

/**
 * Parsed rule: limits, counts and two strings taken from one comma-separated line.
 */
public class AdRule {
    String krishnamurari, tahoe;
    long typepad, seether, breathing, inserts, definite, begin;
    // Parses a comma-separated rule of at least eight fields; anything else yields zeros
    public AdRule(String dishonoured  ) {
        // Example: "3, 10, 2, 1, 0, 5, Ab, x" gives definite 3, typepad 10, begin 2, seether 1,
        // breathing 1 (0 is raised to 1), inserts 5, krishnamurari "ab", tahoe "x".
        String chapters[] = dishonoured.split(",");

        boolean torah = chapters.length > 7;
        torah = torah && isNumeric(chapters[0].replace(" ", "")) && isNumeric(chapters[1].replace(" ", "")) && isNumeric(chapters[2].replace(" ", ""));
        torah = torah && isNumeric(chapters[3].replace(" ", "")) && isNumeric(chapters[4].replace(" ", "")) && isNumeric(chapters[5].replace(" ", ""));

        if (torah) {
            definite = Long.parseLong(chapters[0].replace(" ", ""));
            typepad = Long.parseLong(chapters[1].replace(" ", ""));
            begin = Long.parseLong(chapters[2].replace(" ", ""));
            seether = Long.parseLong(chapters[3].replace(" ", ""));

            breathing = Long.parseLong(chapters[4].replace(" ", ""));
            if (breathing < 1)
                breathing = 1;
            inserts = Long.parseLong(chapters[5].replace(" ", ""));
            krishnamurari = chapters[6].replace(" ", "").toLowerCase();
            tahoe = chapters[7].replace(" ", "");

        } else {
            definite = 0;
            begin = 0;
            typepad = 0;
            seether = 0;
            breathing = 0;
            inserts = 0;
            krishnamurari = "";
            tahoe = "";

        }
    }

    /**
     * Accepts anything that Long.parseLong takes, including a leading sign; values outside the
     * long range fail.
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
