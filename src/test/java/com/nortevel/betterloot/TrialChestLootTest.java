/*
 * Checks the trial chamber chests and the intersection barrel. Each keeps its table unless its own
 * custom list is on and has items, and each group is set apart from the other.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class TrialChestLootTest {
    static final List<String> CHESTS = List.of("minecraft:chests/trial_chambers/corridor",
            "minecraft:chests/trial_chambers/supply", "minecraft:chests/trial_chambers/entrance");
    static final String BARREL = "minecraft:chests/trial_chambers/intersection_barrel";

    @Test
    void chestsAndBarrelsAreReplacedOnlyByANonEmptyCustomList() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        // With the defaults, both chests and barrel are kept.
        CHESTS.forEach(table -> assertNull(Game.loot(table)));
        assertNull(Game.loot(BARREL));

        tc.trialChests.useCustomItems = true;
        // Switching the list on while it is empty still keeps the tables.
        CHESTS.forEach(table -> assertNull(Game.loot(table), "empty list"));

        tc.trialChests.customItems.add(new CustomItemEntry("minecraft:diamond", 4, false));
        CHESTS.forEach(table -> assertEquals(List.of("4 x minecraft:diamond"), Game.loot(table)));
        // The chest list leaves the barrel alone, since the barrel has its own group.
        assertNull(Game.loot(BARREL));

        tc.trialBarrels.useCustomItems = true;
        tc.trialBarrels.customItems.add(new CustomItemEntry("minecraft:obsidian", 2, false));
        assertEquals(List.of("2 x minecraft:obsidian"), Game.loot(BARREL));

        // Disabling wins over a filled, enabled list.
        tc.trialChests.enabled = false;
        tc.trialBarrels.enabled = false;
        CHESTS.forEach(table -> assertNull(Game.loot(table), "disabled"));
        assertNull(Game.loot(BARREL));
    }
}
