/*
 * Mod entry point. On initialization it logs a start message, calls ModConfig.get(), registers
 * MaxEnchantLootFunction and then LootModifier, and logs that loading finished. The configuration
 * is fetched before either loot component is registered.
 */
package com.nortevel.betterloot;

import com.nortevel.betterloot.config.ModConfig;
import com.nortevel.betterloot.loot.LootModifier;
import com.nortevel.betterloot.loot.MaxEnchantLootFunction;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterLoot implements ModInitializer {
    public static final String MOD_ID = "betterloot";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Better Loot loading...");
        ModConfig.get();
        MaxEnchantLootFunction.register();
        LootModifier.register();
        LOGGER.info("Better Loot loaded!");
    }
}
