/*
 * Replaces loot tables as Fabric's REPLACE event loads them, choosing by table id and the current
 * ModConfig. register() hooks one callback that tests the id against the trial spawner, vault,
 * trial chest and barrel ids in that order, then asks LootTableIds for a structure group. The
 * first match returns a newly built table; anything else returns null, which keeps the original.
 * Each builder either turns a custom item list into one pool per entry through addCustomItems or
 * falls back to built-in drops. Vault and structure tables use addQualityLoot, which adds more
 * pools as the effective quality crosses 1, 26, 51 and 76.
 */
package com.nortevel.betterloot.loot;

import com.nortevel.betterloot.BetterLoot;
import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;
import com.nortevel.betterloot.config.StructureGroupConfig;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_106;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_85;

public class LootModifier {

    /**
     * Only tables loaded after this registration pass through the callback; each call to
     * register() adds another listener.
     */
    public static void register() {
        LootTableEvents.REPLACE.register(
                (key, original, source, registries) -> {
                    // Read on every callback, so each table load sees the cached config, or the
                    // one installed with ModConfig.set.
                    ModConfig config = ModConfig.get();
                    // The key's identifier is compared with equals against the LootTableIds
                    // constants below; the order of the checks decides which replacement wins.
                    class_2960 id = key.method_29177();

                    ModConfig.TrialChamberConfig tc = config.trialChambers;

                    // Trial spawner key and consumable drops
                    if (tc.enableCustomSpawnerDrops) {
                        // The normal and ominous spawner key ids get the same table; the settings
                        // have no per-variant split.
                        if (id.equals(LootTableIds.TC_SPAWNER_KEY) || id.equals(LootTableIds.TC_OMINOUS_SPAWNER_KEY)) {
                            BetterLoot.LOGGER.info("[BetterLoot] REPLACING spawner key: {}", id);
                            return buildSpawnerKeyTable(tc);
                        }
                        // Three ids share the bottle-only table, including the ominous
                        // items-to-drop table.
                        if (id.equals(LootTableIds.TC_SPAWNER_CONSUMABLES)
                                || id.equals(LootTableIds.TC_OMINOUS_SPAWNER_CONSUMABLES)
                                || id.equals(LootTableIds.TC_OMINOUS_ITEMS_TO_DROP)) {
                            BetterLoot.LOGGER.info("[BetterLoot] REPLACING spawner consumable: {}", id);
                            return buildSpawnerConsumableTable(tc);
                        }
                    }

                    // Regular Vault
                    if (tc.regularVault.enabled && id.equals(LootTableIds.TC_REWARD)) {
                        BetterLoot.LOGGER.info("[BetterLoot] REPLACING regular vault: {}", id);
                        // When alwaysDropOminousBottle is false, null is passed and
                        // buildVaultTable adds no guaranteed pool.
                        return buildVaultTable(tc.regularVault, config.overallLuckMultiplier, registries,
                                tc.alwaysDropOminousBottle ? class_1802.field_50140 : null);
                    }

                    // Ominous Vault
                    if (tc.ominousVault.enabled && id.equals(LootTableIds.TC_REWARD_OMINOUS)) {
                        BetterLoot.LOGGER.info("[BetterLoot] REPLACING ominous vault: {}", id);
                        // Same builder as the regular vault, using this vault's own quality and
                        // custom list.
                        return buildVaultTable(tc.ominousVault, config.overallLuckMultiplier, registries,
                                tc.alwaysDropHeavyCore ? class_1802.field_49813 : null);
                    }

                    // Trial chests
                    if (tc.trialChests.enabled && tc.trialChests.useCustomItems
                            && !tc.trialChests.customItems.isEmpty()
                            && (id.equals(LootTableIds.TC_CORRIDOR)
                                || id.equals(LootTableIds.TC_SUPPLY)
                                || id.equals(LootTableIds.TC_ENTRANCE))) {
                        // Chests are replaced only by custom lists. With useCustomItems off or an
                        // empty list, these ids get no table here and continue to the structure
                        // lookup below.
                        BetterLoot.LOGGER.info("[BetterLoot] REPLACING trial chest: {}", id);
                        return buildCustomTable(tc.trialChests.customItems);
                    }

                    // Trial barrels
                    if (tc.trialBarrels.enabled && tc.trialBarrels.useCustomItems
                            && !tc.trialBarrels.customItems.isEmpty() && id.equals(LootTableIds.TC_BARREL)) {
                        // Same rule as the chests: without a non-empty custom list the barrel id
                        // falls through to the structure lookup.
                        BetterLoot.LOGGER.info("[BetterLoot] REPLACING trial barrel: {}", id);
                        return buildCustomTable(tc.trialBarrels.customItems);
                    }

                    // All other structure loot
                    StructureGroupConfig groupConfig = LootTableIds.resolveGroupConfig(id, config);
                    // A null result or a disabled group falls through to the final null, leaving
                    // the original table.
                    if (groupConfig != null && groupConfig.enabled) {
                        BetterLoot.LOGGER.info("[BetterLoot] REPLACING structure: {}", id);
                        return buildStructureTable(groupConfig, config.overallLuckMultiplier, registries);
                    }

                    // Null tells the REPLACE event to keep the table it was about to load.
                    return null;
                });

        BetterLoot.LOGGER.info("[BetterLoot] Loot table events registered!");
    }

    // ========== SPAWNER KEY ==========

    private static class_52 buildSpawnerKeyTable(ModConfig.TrialChamberConfig tc) {
        // Custom items replace everything; otherwise the table gets a field_50139 pool plus an
        // optional bottle pool.
        class_52.class_53 builder = class_52.method_324();

        // An enabled custom flag with an empty list falls back to the defaults instead of
        // producing an empty table.
        if (tc.useCustomSpawnerItems && !tc.customSpawnerItems.isEmpty()) {
            addCustomItems(builder, tc.customSpawnerItems);
        } else {
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(class_1802.field_50139)));

            // Example: the default count of 5 adds a second pool of five ominous bottles; at 0 or
            // below only the first pool is built.
            if (tc.ominousBottleCountOnDrop > 0) {
                builder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(class_1802.field_50140)
                                .method_438(class_141.method_621(
                                        class_44.method_32448(tc.ominousBottleCountOnDrop)))));
            }
        }

        return builder.method_338();
    }

    // ========== SPAWNER CONSUMABLES (bottle only) ==========

    private static class_52 buildSpawnerConsumableTable(ModConfig.TrialChamberConfig tc) {
        // Makes the same choice as the key table but without the key pool. With custom items off
        // and a bottle count of 0 or less, the result has no pools and drops nothing.
        class_52.class_53 builder = class_52.method_324();

        if (tc.useCustomSpawnerItems && !tc.customSpawnerItems.isEmpty()) {
            addCustomItems(builder, tc.customSpawnerItems);
        } else {
            if (tc.ominousBottleCountOnDrop > 0) {
                builder.method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0f))
                        .method_351(class_77.method_411(class_1802.field_50140)
                                .method_438(class_141.method_621(
                                        class_44.method_32448(tc.ominousBottleCountOnDrop)))));
            }
        }

        return builder.method_338();
    }

    // ========== VAULT (with optional guaranteed item) ==========

    private static class_52 buildVaultTable(StructureGroupConfig vaultConfig, int overallLuck,
            class_7225.class_7874 registries, class_1792 guaranteedItem) {
        // The guaranteed pool goes in first, so it is present whichever branch below runs.
        class_52.class_53 builder = class_52.method_324();

        // Guaranteed item pool (Heavy Core for ominous, Ominous Bottle for regular)
        if (guaranteedItem != null) {
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(guaranteedItem)));
        }

        // The custom list wins over quality scaling only when it is non-empty.
        if (vaultConfig.useCustomItems && !vaultConfig.customItems.isEmpty()) {
            addCustomItems(builder, vaultConfig.customItems);
        } else {
            // Example: vault quality 100 with luck 100 gives 100, which unlocks all four tiers in
            // addQualityLoot.
            int quality = vaultConfig.getEffectiveQuality(overallLuck);
            addQualityLoot(builder, quality, registries);
        }

        return builder.method_338();
    }

    // ========== STRUCTURE TABLE ==========

    private static class_52 buildStructureTable(StructureGroupConfig groupConfig, int overallLuck,
            class_7225.class_7874 registries) {
        // Like buildVaultTable without a guaranteed item. An enabled group with no custom items
        // and an effective quality of 0 or less yields an empty table, which still replaces the
        // original.
        class_52.class_53 builder = class_52.method_324();

        if (groupConfig.useCustomItems && !groupConfig.customItems.isEmpty()) {
            addCustomItems(builder, groupConfig.customItems);
        } else {
            int quality = groupConfig.getEffectiveQuality(overallLuck);
            addQualityLoot(builder, quality, registries);
        }

        return builder.method_338();
    }

    // ========== CUSTOM ITEMS TABLE ==========

    private static class_52 buildCustomTable(List<CustomItemEntry> items) {
        // Callers have already checked that the list is non-empty, but entries that resolve to air
        // are dropped, so the table can still end up with fewer pools or none.
        class_52.class_53 builder = class_52.method_324();
        addCustomItems(builder, items);
        return builder.method_338();
    }

    /**
     * Each surviving entry becomes its own pool with one roll, so three valid entries drop all
     * three items instead of one being chosen among them.
     */
    private static void addCustomItems(class_52.class_53 builder, List<CustomItemEntry> items) {
        for (CustomItemEntry entry : items) {
            // Malformed and unknown ids resolve to air and are skipped
            class_2960 itemId = class_2960.method_12829(entry.itemId);
            class_1792 item = itemId == null ? class_1802.field_8162 : class_7923.field_41178.method_63535(itemId);
            if (item == class_1802.field_8162)
                continue;

            // The pool is created per entry, so no entries share a pool.
            class_55.class_56 pool = class_55.method_347().method_352(class_44.method_32448(1.0f));

            var itemEntry = class_77.method_411(item);

            // A count of 1, 0 or less adds no count function. Example: count 3 attaches method_621
            // with 3.
            if (entry.count > 1) {
                itemEntry.method_438(class_141.method_621(
                        class_44.method_32448(entry.count)));
            }

            // Attached after the count function. For example, an entry with count 1 and maxEnchant
            // true gets only MaxEnchantLootFunction.
            if (entry.maxEnchant) {
                itemEntry.method_438(MaxEnchantLootFunction.builder());
            }

            pool.method_351(itemEntry);
            // The pool is added to the builder only after its entry and functions are attached.
            builder.method_336(pool);
        }
    }

    // ========== MAX-ENCHANTED ITEM LOOT ==========

    private static void addMaxEnchantedItem(class_52.class_53 builder, class_1792 item) {
        // Each call adds a separate pool, so calling it several times with one item, as the top
        // tier does with field_49814, adds that item once per call.
        builder.method_336(class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(class_77.method_411(item)
                        .method_438(MaxEnchantLootFunction.builder())));
    }

    // ========== SIMPLE ITEM WITH COUNT ==========

    private static void addItemStack(class_52.class_53 builder, class_1792 item, int count) {
        // The count is a fixed value, not a range. Example: count 64 sets a count of 64 on the
        // item's own pool.
        builder.method_336(class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(class_77.method_411(item)
                        .method_438(class_141.method_621(class_44.method_32448(count)))));
    }

    // ========== QUALITY LOOT SCALING ==========
    // Adds pools in tiers that unlock as the effective quality rises

    private static void addQualityLoot(class_52.class_53 builder, int quality,
            class_7225.class_7874 registries) {
        // Zero or negative quality adds nothing, so the caller's table keeps only what it already
        // had: the vault's guaranteed pool, or nothing.
        if (quality <= 0)
            return;

        // 1%+: Base pool
        if (quality >= 1) {
            // Tiers are cumulative: each threshold adds pools on top of the lower ones. Example:
            // effective quality 50 adds the first two pools, 80 adds all tiers, and values above
            // 100 add nothing beyond the 76 tier.
            class_55.class_56 pool = class_55.method_347()
                    .method_352(class_5662.method_32462(2.0f, 4.0f));
            // Several entries share this pool, unlike the top tier where each item has its own
            // pool. Within this method, registries is used only by these class_106.method_481
            // calls.
            pool.method_351(class_77.method_411(class_1802.field_8371).method_437(10)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8475).method_437(10)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8743).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8523).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8396).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8660).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(5.0f, 15.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8463).method_437(10)
                    .method_438(class_141.method_621(class_5662.method_32462(2.0f, 5.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8176).method_437(12)
                    .method_438(class_141.method_621(class_5662.method_32462(16.0f, 32.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8287).method_437(8)
                    .method_438(class_141.method_621(class_5662.method_32462(8.0f, 16.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8687).method_437(10)
                    .method_438(class_141.method_621(class_5662.method_32462(8.0f, 24.0f))));
            builder.method_336(pool);
        }

        // 26%+: Second pool
        if (quality >= 26) {
            // Reuses some first-tier items with higher range arguments, 15 to 25 instead of 5 to
            // 15.
            class_55.class_56 pool = class_55.method_347()
                    .method_352(class_5662.method_32462(2.0f, 3.0f));
            pool.method_351(class_77.method_411(class_1802.field_8802).method_437(10)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(15.0f, 25.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8805).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(15.0f, 25.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8058).method_437(6)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(15.0f, 25.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8348).method_437(7)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(15.0f, 25.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8285).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(15.0f, 25.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8477).method_437(10)
                    .method_438(class_141.method_621(class_5662.method_32462(8.0f, 20.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8288).method_437(5));
            pool.method_351(class_77.method_411(class_1802.field_8463).method_437(8)
                    .method_438(class_141.method_621(class_5662.method_32462(3.0f, 8.0f))));
            pool.method_351(class_77.method_411(class_1802.field_49098).method_437(7)
                    .method_438(class_141.method_621(class_5662.method_32462(8.0f, 16.0f))));
            builder.method_336(pool);
        }

        // 51%+: Better items
        if (quality >= 51) {
            // The class_106 ranges rise again here, to 30 to 40 and 25 to 35.
            class_55.class_56 pool = class_55.method_347()
                    .method_352(class_5662.method_32462(3.0f, 5.0f));
            pool.method_351(class_77.method_411(class_1802.field_8802).method_437(8)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(30.0f, 40.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8833).method_437(4));
            pool.method_351(class_77.method_411(class_1802.field_8301).method_437(6)
                    .method_438(class_141.method_621(class_5662.method_32462(8.0f, 32.0f))));
            pool.method_351(class_77.method_411(class_1802.field_49814).method_437(4)
                    .method_438(class_106.method_481(registries,
                            class_5662.method_32462(25.0f, 35.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8367).method_437(7)
                    .method_438(class_141.method_621(class_5662.method_32462(4.0f, 16.0f))));
            pool.method_351(class_77.method_411(class_1802.field_22020).method_437(5)
                    .method_438(class_141.method_621(class_5662.method_32462(2.0f, 6.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8603).method_437(7)
                    .method_438(class_141.method_621(class_5662.method_32462(4.0f, 12.0f))));
            pool.method_351(class_77.method_411(class_1802.field_8288).method_437(6)
                    .method_438(class_141.method_621(class_5662.method_32462(1.0f, 3.0f))));
            pool.method_351(class_77.method_411(class_1802.field_49098).method_437(7)
                    .method_438(class_141.method_621(class_5662.method_32462(16.0f, 32.0f))));
            builder.method_336(pool);
        }

        // 76%+: Guaranteed max-enchanted gear and extra stacks
        if (quality >= 76) {
            // Nothing in this tier is drawn from a shared pool: every line adds its own
            // single-roll pool, 35 pools in total.
            addMaxEnchantedItem(builder, class_1802.field_22027);
            addMaxEnchantedItem(builder, class_1802.field_22028);
            addMaxEnchantedItem(builder, class_1802.field_22029);
            addMaxEnchantedItem(builder, class_1802.field_22030);
            addMaxEnchantedItem(builder, class_1802.field_22022);
            addMaxEnchantedItem(builder, class_1802.field_22025);
            addMaxEnchantedItem(builder, class_1802.field_22024);
            addMaxEnchantedItem(builder, class_1802.field_22023);
            addMaxEnchantedItem(builder, class_1802.field_22026);
            addMaxEnchantedItem(builder, class_1802.field_49814);
            addMaxEnchantedItem(builder, class_1802.field_49814);
            addMaxEnchantedItem(builder, class_1802.field_49814);
            addMaxEnchantedItem(builder, class_1802.field_8547);
            addMaxEnchantedItem(builder, class_1802.field_8102);
            addMaxEnchantedItem(builder, class_1802.field_8399);
            // Extra items
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(class_1802.field_8833)));
            // Fixed counts replace ranges here. Example: field_8463 gets 64, against 2 to 5 in the
            // first tier.
            addItemStack(builder, class_1802.field_8545, 5);
            addItemStack(builder, class_1802.field_43198, 8);
            addItemStack(builder, class_1802.field_41946, 8);
            addItemStack(builder, class_1802.field_8463, 64);
            addItemStack(builder, class_1802.field_8367, 64);
            addItemStack(builder, class_1802.field_8281, 64);
            addItemStack(builder, class_1802.field_8301, 64);
            addItemStack(builder, class_1802.field_49098, 64);
            addItemStack(builder, class_1802.field_8634, 16);
            addItemStack(builder, class_1802.field_8288, 5);
            addItemStack(builder, class_1802.field_8287, 64);
            addItemStack(builder, class_1802.field_22018, 16);
            addItemStack(builder, class_1802.field_8603, 64);
            addItemStack(builder, class_1802.field_8137, 3);

            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(class_1802.field_8668)));
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0f))
                    .method_351(class_77.method_411(class_1802.field_8840)));

            // field_49813 is also the ominous vault's guaranteed item, so an ominous vault at this
            // tier with alwaysDropHeavyCore set receives it from two pools.
            addItemStack(builder, class_1802.field_49813, 3);
            addItemStack(builder, class_1802.field_8613, 64);
            addItemStack(builder, class_1802.field_22020, 16);
        }
    }
}
