/*
 * Checks how the mod replaces trial chamber spawner tables. Each of the two key tables and three
 * consumable tables is rolled once, and every table in a group must give the same stacks. The
 * drops depend on the bottle count, the custom list and whether custom drops are on.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SpawnerLootTest {
    static final List<String> KEY_TABLES = List.of("minecraft:spawners/trial_chamber/key",
            "minecraft:spawners/ominous/trial_chamber/key");
    static final List<String> CONSUMABLE_TABLES = List.of("minecraft:spawners/trial_chamber/consumables",
            "minecraft:spawners/ominous/trial_chamber/consumables",
            "minecraft:spawners/trial_chamber/items_to_drop_when_ominous");

    private static void assertTables(List<String> expectedFromKey, List<String> expectedFromConsumables) {
        KEY_TABLES.forEach(table -> assertEquals(expectedFromKey, Game.loot(table), table));
        CONSUMABLE_TABLES.forEach(table -> assertEquals(expectedFromConsumables, Game.loot(table), table));
    }

    @Test
    void keyTablesDropKeyAndBottlesAndConsumablesDropBottles() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        tc.ominousBottleCountOnDrop = 3;
        // With 3 bottles set, key tables give the ominous trial key and then 3 bottles, while
        // consumable tables give only the bottles.
        assertTables(List.of("1 x minecraft:ominous_trial_key", "3 x minecraft:ominous_bottle"),
                List.of("3 x minecraft:ominous_bottle"));

        // A count of 0 adds no bottle stack, which leaves consumable tables empty rather than
        // kept.
        tc.ominousBottleCountOnDrop = 0;
        assertTables(List.of("1 x minecraft:ominous_trial_key"), List.of());
    }

    @Test
    void customSpawnerItemsReplaceBothTablesUnlessTheListIsEmpty() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        tc.useCustomSpawnerItems = true;
        // An enabled, non-empty list replaces both groups with just its items, so there is no key
        // and no bottles.
        tc.customSpawnerItems = new ArrayList<>(List.of(new CustomItemEntry("minecraft:diamond", 2, false)));
        assertTables(List.of("2 x minecraft:diamond"), List.of("2 x minecraft:diamond"));

        // An empty list falls back to the default drops, with the 5 bottles that reset left as the
        // count.
        tc.customSpawnerItems = new ArrayList<>();
        assertTables(List.of("1 x minecraft:ominous_trial_key", "5 x minecraft:ominous_bottle"),
                List.of("5 x minecraft:ominous_bottle"));
    }

    @Test
    void spawnerTablesAreKeptWithCustomDropsOff() {
        // With custom drops off, every spawner table is kept, so each roll gives null.
        Game.reset().trialChambers.enableCustomSpawnerDrops = false;
        KEY_TABLES.forEach(table -> assertNull(Game.loot(table)));
        CONSUMABLE_TABLES.forEach(table -> assertNull(Game.loot(table)));
    }
}
