/*
 * Per-structure loot settings: an on switch, a quality percentage and an optional custom item
 * list, with quality scaled by a global multiplier.
 */
package com.nortevel.betterloot.config;

import java.util.ArrayList;
import java.util.List;

public class StructureGroupConfig {
    public boolean enabled = true;
    public int quality = 100;
    public boolean useCustomItems = false;
    public List<CustomItemEntry> customItems = new ArrayList<>();

    public StructureGroupConfig() { }

    public StructureGroupConfig(boolean enabled, int quality) {
        this.enabled = enabled;
        this.quality = quality;
    }

    /**
     * Treats overallLuck as a percentage and rounds half up. Example: quality 51 with luck 50
     * gives 25.5, which rounds to 26.
     */
    public int getEffectiveQuality(int overallLuck) {
        return (int) Math.round(this.quality * (overallLuck / 100.0));
    }
}
