package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

/**
 * Pairs a receivers rule set with a long value.
 */
public class bible {
    public receivers jaimini;
    public long branch;


}
