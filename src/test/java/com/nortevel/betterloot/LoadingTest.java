/*
 * Checks what starting the mod once leaves behind: the default config file from the first start,
 * the betterloot:max_enchant function type in the registry, and a REPLACE listener that takes over
 * the simple dungeon table.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.Gson;
import com.nortevel.betterloot.config.ModConfig;
import com.nortevel.betterloot.loot.MaxEnchantLootFunction;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

class LoadingTest {
    @Test
    void startWritesDefaultConfigAndRegistersFunctionAndListener() {
        Game.reset();
        ModConfig written = new Gson().fromJson(Game.CONFIG_AT_START, ModConfig.class);
        assertEquals(100, written.overallLuckMultiplier);
        assertEquals(5, written.trialChambers.ominousBottleCountOnDrop);
        assertEquals(2, written.trialChambers.customSpawnerItems.size());
        assertEquals(100, written.villages.quality);

        assertSame(MaxEnchantLootFunction.TYPE,
                class_7923.field_41134.method_63535(class_2960.method_60655("betterloot", "max_enchant")));
        // A non-null roll means the listener replaced the table instead of keeping the vanilla
        // one.
        assertNotNull(Game.loot("minecraft:chests/simple_dungeon"));
    }
}
