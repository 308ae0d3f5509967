/*
 * Holds one configured loot item: a registry id string, a stack count and a max-enchant flag.
 * copy() builds a new entry holding the same three values.
 */
package com.nortevel.betterloot.config;

public class CustomItemEntry {
    public String itemId = "minecraft:diamond";
    public int count = 1;
    public boolean maxEnchant = false;

    public CustomItemEntry() { }

    public CustomItemEntry(String itemId, int count, boolean maxEnchant) {
        this.itemId = itemId;
        this.count = count;
        this.maxEnchant = maxEnchant;
    }

    public CustomItemEntry copy() {
        return new CustomItemEntry(itemId, count, maxEnchant);
    }
}
