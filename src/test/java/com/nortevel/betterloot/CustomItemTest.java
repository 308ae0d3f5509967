/*
 * Checks that an enabled custom item list replaces the shipwreck treasure table with one stack per
 * usable entry, in list order.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class CustomItemTest {
    @Test
    void entriesGiveTheirCountsAndMaxEnchantAndUnknownOrMalformedIdsAreSkipped() {
        ModConfig config = Game.reset();
        config.shipwreck.useCustomItems = true;
        config.shipwreck.customItems.addAll(List.of(
                new CustomItemEntry("minecraft:diamond", 5, false),
                new CustomItemEntry("minecraft:no_such_item", 3, false),
                new CustomItemEntry("minecraft:Diamond Sword", 1, false),
                new CustomItemEntry("minecraft:netherite_pickaxe", 1, true),
                new CustomItemEntry("minecraft:emerald", 0, false),
                new CustomItemEntry("minecraft:diamond", 2, false)));
        // The unknown id and the id with a space and capitals are skipped. A count of 0 still
        // gives 1 emerald, the duplicate diamonds stay separate stacks of 5 and 2, and the
        // pickaxe's flag adds its top enchantments.
        assertEquals(List.of("5 x minecraft:diamond",
                "1 x minecraft:netherite_pickaxe [efficiency 5, unbreaking 3, mending 1, fortune 3]",
                "1 x minecraft:emerald", "2 x minecraft:diamond"),
                Game.loot("minecraft:chests/shipwreck_treasure"));
    }
}
