/*
 * Checks structure chest loot in three parts. It tests how a group's quality and the overall luck
 * multiplier unlock item tiers in the simple dungeon, and which table ids map to which config
 * group. It also tests when a table is left as the game has it.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.nortevel.betterloot.config.ModConfig;
import com.nortevel.betterloot.loot.LootTableIds;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;

class StructureLootTest {
    static final String DUNGEON = "minecraft:chests/simple_dungeon";

    /** The highest tier whose own items appear in 40 rolls of the dungeon table. */
    private static int highestTier() {
        Set<String> items = new HashSet<>();
        // Items from 40 rolls are pooled, each cut at "minecraft:" to drop its count: "2 x
        // minecraft:diamond" gives "minecraft:diamond".
        for (int i = 0; i < 40; i++) {
            Game.loot(DUNGEON).forEach(stack -> items.add(stack.substring(stack.indexOf("minecraft:"))));
        }
        // Tiers are checked from the top down, each known by its marker items. Rolls that gave
        // nothing at all mean tier 0.
        if (items.stream().anyMatch(item -> item.startsWith("minecraft:dragon_egg"))) return 4;
        if (items.stream().anyMatch(item -> item.startsWith("minecraft:elytra")
                || item.startsWith("minecraft:mace") || item.startsWith("minecraft:end_crystal"))) return 3;
        if (items.stream().anyMatch(item -> item.startsWith("minecraft:diamond_")
                || item.startsWith("minecraft:totem_of_undying"))) return 2;
        return items.isEmpty() ? 0 : 1;
    }

    @Test
    void tiersUnlockAtEffectiveQuality1_26_51_76() {
        ModConfig config = Game.reset();
        // The rows agree with an effective quality of quality times luck over 100. 100 at 0% gives
        // 0 (tier 0) and 1 at 100% gives 1. 50 at 50% gives 25 (tier 1), 52 at 50% gives 26 (tier
        // 2), and 100 at 76% gives 76 (tier 4).
        int[][] qualityLuckTier = {{100, 0, 0}, {1, 100, 1}, {50, 50, 1}, {52, 50, 2}, {50, 100, 2},
                {51, 100, 3}, {75, 100, 3}, {100, 76, 4}};
        for (int[] row : qualityLuckTier) {
            config.dungeon.quality = row[0];
            config.overallLuckMultiplier = row[1];
            assertEquals(row[2], highestTier(), "quality " + row[0] + " at luck " + row[1]);
        }
    }

    @Test
    void tableIdsReachTheirGroup() {
        ModConfig config = Game.reset();
        // The resolver returns the group object itself, so identity is compared. Tables from
        // different parts of one structure share a group, as both trail ruins tables do.
        assertSame(config.stronghold, group("chests/stronghold_library", config));
        assertSame(config.jungleTemple, group("chests/jungle_temple_dispenser", config));
        assertSame(config.bastionRemnant, group("chests/bastion_hoglin_stable", config));
        assertSame(config.trailRuins, group("archaeology/trail_ruins_rare", config));
        assertSame(config.trailRuins, group("archaeology/trail_ruins_common", config));
        assertSame(config.villages, group("chests/village/village_weaponsmith", config));
        assertSame(config.netherFortress, group("chests/nether_bridge", config));
        // Trial chamber corridor chests belong to no structure group, so the resolver gives null.
        assertNull(group("chests/trial_chambers/corridor", config));
    }

    private static Object group(String path, ModConfig config) {
        return LootTableIds.resolveGroupConfig(class_2960.method_60655("minecraft", path), config);
    }

    @Test
    void disabledGroupOrUnmappedTableKeepsItsTable() {
        ModConfig config = Game.reset();
        config.dungeon.enabled = false;
        // A disabled group and a table that no group claims both keep their vanilla table.
        assertNull(Game.loot(DUNGEON));
        assertNull(Game.loot("minecraft:chests/spawn_bonus_chest"));
    }
}
