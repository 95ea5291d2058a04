package com.hd.flowerwallpaper.tree.flower.nature.wallpapers;

/**
 * Pairs an AdConfig rule set with a long value.
 */
public class RemoteConfig {
    /**
     * Firebase maps database keys onto these public fields by name, so renaming one breaks reads.
     */
    public AdConfig jaimini;
    public long branch;


}
