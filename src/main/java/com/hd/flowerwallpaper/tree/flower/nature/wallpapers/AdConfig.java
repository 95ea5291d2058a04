/*
 * Plain holder that Gson fills from the JSON stored under "mandy"; any field missing from that
 * JSON keeps its default of zero or null.
 */
package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

public class AdConfig {
    public long tanks, supposedly, clues, apocalypse, german;
    public String rarely12, rarely11,rarely31, rarely32, rarely41, rarely42,rarely21, rarely22, fuzzy, sybase, wilkinson, ambulance;
}
