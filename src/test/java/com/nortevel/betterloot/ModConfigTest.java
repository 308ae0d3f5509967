/*
 * Checks ModConfig.load against config files written by hand. Values present are read, and keys
 * left out or set to null take their defaults. A file that is empty or cannot be parsed gives the
 * defaults and is written over with them. Game.reset after each test puts the defaults back in
 * force.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nortevel.betterloot.config.ModConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModConfigTest {
    @AfterEach
    void restore() {
        Game.reset();
    }

    @Test
    void editedValuesAreReadBackAndAbsentKeysKeepDefaults() throws Exception {
        Files.writeString(Game.CONFIG_FILE, "{\"overallLuckMultiplier\": 40, \"dungeon\": {\"enabled\": false,"
                + " \"quality\": 7, \"customItems\": [{\"itemId\": \"minecraft:mace\", \"count\": 2}]}}");
        ModConfig config = ModConfig.load();
        assertEquals(40, config.overallLuckMultiplier);
        assertFalse(config.dungeon.enabled);
        assertEquals(7, config.dungeon.quality);
        assertEquals("minecraft:mace", config.dungeon.customItems.get(0).itemId);
        assertEquals(2, config.dungeon.customItems.get(0).count);
        // desertPyramid and trialChambers are absent from the file, so quality 100 and spawner
        // drops on are defaults.
        assertEquals(100, config.desertPyramid.quality);
        assertTrue(config.trialChambers.enableCustomSpawnerDrops);
    }

    @Test
    void emptyOrMalformedFileGivesDefaultsAndIsRewritten() throws Exception {
        // The second text breaks off after a comma, so it cannot be parsed.
        for (String text : new String[] {"", "{\"overallLuckMultiplier\": 40,"}) {
            Files.writeString(Game.CONFIG_FILE, text);
            ModConfig config = ModConfig.load();
            assertEquals(100, config.overallLuckMultiplier);
            // The rewrite is checked through the file itself, which must now hold the default 100.
            assertTrue(Files.readString(Game.CONFIG_FILE).contains("\"overallLuckMultiplier\": 100"));
        }
    }

    @Test
    void keysWrittenAsNullAreFilled() throws Exception {
        // A null inside a group and a null for a whole group are both replaced by defaults,
        // including the two default spawner items.
        Files.writeString(Game.CONFIG_FILE, "{\"trialChambers\": {\"customSpawnerItems\": null,"
                + " \"ominousVault\": null, \"trialBarrels\": null}, \"villages\": null}");
        ModConfig config = ModConfig.load();
        assertEquals(2, config.trialChambers.customSpawnerItems.size());
        assertTrue(config.trialChambers.ominousVault.enabled);
        assertEquals(100, config.trialChambers.ominousVault.quality);
        assertTrue(config.trialChambers.trialBarrels.enabled);
        assertEquals(100, config.villages.quality);

        // A whole null trialChambers gets a default group too, with 5 bottles on drop.
        Files.writeString(Game.CONFIG_FILE, "{\"trialChambers\": null}");
        assertEquals(5, ModConfig.load().trialChambers.ominousBottleCountOnDrop);
    }
}
