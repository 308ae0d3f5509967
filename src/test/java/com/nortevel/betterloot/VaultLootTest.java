/*
 * Checks trial vault rewards. Each vault puts its guaranteed item first, ahead of quality loot or
 * an enabled custom list. An empty custom list falls back to quality loot, and a disabled vault
 * keeps its table.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class VaultLootTest {
    static final String REGULAR = "minecraft:chests/trial_chambers/reward";
    static final String OMINOUS = "minecraft:chests/trial_chambers/reward_ominous";

    @Test
    void vaultsAddTheirGuaranteedItemBesideQualityLootOrCustomItems() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        List<String> regular = Game.loot(REGULAR);
        // The regular vault's guaranteed ominous bottle comes first, and the quality 100 loot from
        // reset follows with its dragon egg.
        assertEquals("1 x minecraft:ominous_bottle", regular.get(0));
        assertTrue(regular.contains("1 x minecraft:dragon_egg"), "quality 100 loot follows");

        tc.ominousVault.useCustomItems = true;
        tc.ominousVault.customItems.add(new CustomItemEntry("minecraft:emerald", 3, false));
        // The ominous vault's heavy core comes before the custom emeralds.
        assertEquals(List.of("1 x minecraft:heavy_core", "3 x minecraft:emerald"), Game.loot(OMINOUS));

        tc.alwaysDropHeavyCore = false;
        // Turning the heavy core off leaves only the custom list.
        assertEquals(List.of("3 x minecraft:emerald"), Game.loot(OMINOUS));
    }

    @Test
    void emptyCustomListFallsBackToQualityLoot() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        tc.alwaysDropOminousBottle = false;
        tc.regularVault.useCustomItems = true;
        tc.regularVault.quality = 0;
        // With the bottle off and the custom list on but empty, quality 0 gives an empty list, not
        // a kept table.
        assertEquals(List.of(), Game.loot(REGULAR));
        tc.regularVault.quality = 80;
        // At quality 80 the quality loot returns and includes a beacon.
        assertTrue(Game.loot(REGULAR).contains("1 x minecraft:beacon"));
    }

    @Test
    void disabledVaultKeepsItsTable() {
        ModConfig.TrialChamberConfig tc = Game.reset().trialChambers;
        tc.regularVault.enabled = false;
        tc.ominousVault.enabled = false;
        assertNull(Game.loot(REGULAR));
        assertNull(Game.loot(OMINOUS));
    }
}
