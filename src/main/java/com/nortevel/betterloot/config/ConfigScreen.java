/*
 * Builds the client-side Cloth Config settings screen on top of the object ModConfig.get returns.
 * create adds five trial-chamber tabs, then one tab per structure group, and the General tab last.
 * Each builder attaches entries whose save consumers write straight into those config objects.
 * Item pickers come from addFullItemList. It lists the items of class_7923.field_41178 grouped by
 * categorizeItem, keeps edits in per-item holder arrays, and rebuilds a CustomItemEntry list
 * through a trailing hidden entry. On save, the saving runnable passes the edited config object to
 * ModConfig.set.
 */
package com.nortevel.betterloot.config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ConfigScreen {

    /**
     * parent may be null, as when the key binding opens the screen, and is only handed to
     * setParentScreen. Each call builds a fresh screen whose entries start from the current config
     * values.
     */
    public static class_437 create(class_437 parent) {
        ModConfig config = ModConfig.get();

        // Save consumers mutate this same config object in place. The saving runnable then hands
        // it to ModConfig.set, so a screen closed without saving leaves the config fields
        // untouched.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.betterloot.title"))
                .setSavingRunnable(() -> ModConfig.set(config));

        ConfigEntryBuilder eb = builder.entryBuilder();

        // Trial Chambers categories (multiple tabs)
        buildTrialSpawnerCategory(builder, eb, config);
        buildTrialOminousVaultCategory(builder, eb, config);
        buildTrialRegularVaultCategory(builder, eb, config);
        buildTrialChestsCategory(builder, eb, config);
        buildTrialBarrelsCategory(builder, eb, config);

        // Structure categories (one tab per structure)
        buildStructureCategory(builder, eb, "Dungeon", config.dungeon);
        // displayName is both the tab title and part of the entry labels. getOrCreateCategory
        // looks tabs up by that text, so two groups given the same name would share a single tab.
        buildStructureCategory(builder, eb, "Desert Pyramid", config.desertPyramid);
        buildStructureCategory(builder, eb, "Jungle Temple", config.jungleTemple);
        buildStructureCategory(builder, eb, "Woodland Mansion", config.woodlandMansion);
        buildStructureCategory(builder, eb, "Stronghold", config.stronghold);
        buildStructureCategory(builder, eb, "End City", config.endCity);
        buildStructureCategory(builder, eb, "Nether Fortress", config.netherFortress);
        buildStructureCategory(builder, eb, "Bastion Remnant", config.bastionRemnant);
        buildStructureCategory(builder, eb, "Ruined Portal", config.ruinedPortal);
        buildStructureCategory(builder, eb, "Shipwreck", config.shipwreck);
        buildStructureCategory(builder, eb, "Buried Treasure", config.buriedTreasure);
        buildStructureCategory(builder, eb, "Mineshaft", config.mineshaft);
        buildStructureCategory(builder, eb, "Pillager Outpost", config.pillagerOutpost);
        buildStructureCategory(builder, eb, "Ancient City", config.ancientCity);
        buildStructureCategory(builder, eb, "Igloo", config.igloo);
        buildStructureCategory(builder, eb, "Underwater Ruins", config.underwaterRuins);
        buildStructureCategory(builder, eb, "Trail Ruins", config.trailRuins);
        buildStructureCategory(builder, eb, "Villages", config.villages);

        // General category (overall luck only) - at the bottom
        buildGeneralCategory(builder, eb, config);

        return builder.build();
    }

    private static void buildGeneralCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("General"));

        // Slider runs from 0 to 100 and the label spells out the ends. For example, 0 shows "No
        // Luck (0%)", 100 shows "Max Luck (100%)" and 40 shows "40%".
        cat.addEntry(eb.startIntSlider(class_2561.method_43470("Overall Luck Multiplier"),
                config.overallLuckMultiplier, 0, 100)
                .setDefaultValue(100)
                .setTextGetter(v -> {
                    if (v == 0) return class_2561.method_43470("No Luck (0%)");
                    if (v == 100) return class_2561.method_43470("Max Luck (100%)");
                    return class_2561.method_43470(v + "%");
                })
                .setTooltip(class_2561.method_43470("Global multiplier applied to all quality sliders (0-100%)"))
                .setSaveConsumer(v -> config.overallLuckMultiplier = v)
                .build());
    }

    // ============================================
    // TRIAL CHAMBER - SPAWNERS
    // ============================================
    private static void buildTrialSpawnerCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        // tc is the live config.trialChambers object captured by every save consumer below, so
        // saving writes into the config itself.
        ModConfig.TrialChamberConfig tc = config.trialChambers;
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("Trial: Spawners"));

        // setDefaultValue only sets what the entry's reset button restores. The value the toggle
        // starts with is always the current config field.
        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Custom Spawner Drops"),
                tc.enableCustomSpawnerDrops)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Replace trial spawner loot with custom drops"))
                .setSaveConsumer(v -> tc.enableCustomSpawnerDrops = v)
                .build());

        // Percentage from 0 to 100, stored as a whole number in ominousTrialKeyChance.
        cat.addEntry(eb.startIntSlider(class_2561.method_43470("Ominous Trial Key Chance"),
                tc.ominousTrialKeyChance, 0, 100)
                .setDefaultValue(50)
                .setTextGetter(v -> class_2561.method_43470(v + "%"))
                .setTooltip(class_2561.method_43470("Chance for ominous trial keys to drop from spawners"))
                .setSaveConsumer(v -> tc.ominousTrialKeyChance = v)
                .build());

        // Bottle count runs from 0 to 10. For example, 3 is stored as 3 and labelled "3 bottles".
        cat.addEntry(eb.startIntSlider(class_2561.method_43470("Ominous Bottle Count"),
                tc.ominousBottleCountOnDrop, 0, 10)
                .setDefaultValue(5)
                .setTextGetter(v -> class_2561.method_43470(v + " bottles"))
                .setTooltip(class_2561.method_43470("Number of ominous bottles dropped per spawner completion"))
                .setSaveConsumer(v -> tc.ominousBottleCountOnDrop = v)
                .build());

        // Custom items option
        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom Spawner Items"),
                tc.useCustomSpawnerItems)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Enable fully custom item list for spawner drops"))
                .setSaveConsumer(v -> tc.useCustomSpawnerItems = v)
                .build());

        // The saver assigns a newly built list to tc.customSpawnerItems rather than editing the
        // old list.
        addFullItemList(cat, eb, tc.customSpawnerItems, items -> tc.customSpawnerItems = items);
    }

    // ============================================
    // TRIAL CHAMBER - OMINOUS VAULT
    // ============================================
    private static void buildTrialOminousVaultCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        ModConfig.TrialChamberConfig tc = config.trialChambers;
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("Trial: Ominous Vault"));

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Custom Ominous Vault Loot"),
                tc.ominousVault.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(v -> tc.ominousVault.enabled = v)
                .build());

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Always Drop Heavy Core"),
                tc.alwaysDropHeavyCore)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Guarantee a Heavy Core from every ominous vault"))
                .setSaveConsumer(v -> tc.alwaysDropHeavyCore = v)
                .build());

        // tc.ominousVault is passed where a StructureGroupConfig is expected, so the vault shares
        // the same quality slider and bands as the structure tabs.
        addQualitySlider(cat, eb, tc.ominousVault);

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom Ominous Vault Items"),
                tc.ominousVault.useCustomItems)
                .setDefaultValue(false)
                .setSaveConsumer(v -> tc.ominousVault.useCustomItems = v)
                .build());

        // Like the spawner tab, the saver swaps in a new list for ominousVault.customItems.
        addFullItemList(cat, eb, tc.ominousVault.customItems, items -> tc.ominousVault.customItems = items);
    }

    // ============================================
    // TRIAL CHAMBER - REGULAR VAULT
    // ============================================
    private static void buildTrialRegularVaultCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        ModConfig.TrialChamberConfig tc = config.trialChambers;
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("Trial: Regular Vault"));

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Custom Regular Vault Loot"),
                tc.regularVault.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(v -> tc.regularVault.enabled = v)
                .build());

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Always Drop Ominous Bottle"),
                tc.alwaysDropOminousBottle)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Guarantee an Ominous Bottle from every regular vault"))
                .setSaveConsumer(v -> tc.alwaysDropOminousBottle = v)
                .build());

        // The regular vault gets its own quality slider, stored separately from the ominous
        // vault's.
        addQualitySlider(cat, eb, tc.regularVault);

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom Regular Vault Items"),
                tc.regularVault.useCustomItems)
                .setDefaultValue(false)
                .setSaveConsumer(v -> tc.regularVault.useCustomItems = v)
                .build());

        addFullItemList(cat, eb, tc.regularVault.customItems, items -> tc.regularVault.customItems = items);
    }

    // ============================================
    // TRIAL CHAMBER - CHESTS
    // ============================================
    private static void buildTrialChestsCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        // The chest and barrel tabs have no quality slider. Their enable toggles reset to false,
        // unlike the vault and structure tabs.
        StructureGroupConfig chests = config.trialChambers.trialChests;
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("Trial: Chests"));

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Custom Trial Chest Loot"),
                chests.enabled)
                .setDefaultValue(false)
                .setSaveConsumer(v -> chests.enabled = v)
                .build());

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom Trial Chest Items"),
                chests.useCustomItems)
                .setDefaultValue(false)
                .setSaveConsumer(v -> chests.useCustomItems = v)
                .build());

        addFullItemList(cat, eb, chests.customItems, items -> chests.customItems = items);
    }

    // ============================================
    // TRIAL CHAMBER - BARRELS
    // ============================================
    private static void buildTrialBarrelsCategory(ConfigBuilder builder, ConfigEntryBuilder eb, ModConfig config) {
        // Same layout as the chests tab, but bound to config.trialChambers.trialBarrels.
        StructureGroupConfig barrels = config.trialChambers.trialBarrels;
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470("Trial: Barrels"));

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Custom Trial Barrel Loot"),
                barrels.enabled)
                .setDefaultValue(false)
                .setSaveConsumer(v -> barrels.enabled = v)
                .build());

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom Trial Barrel Items"),
                barrels.useCustomItems)
                .setDefaultValue(false)
                .setSaveConsumer(v -> barrels.useCustomItems = v)
                .build());

        addFullItemList(cat, eb, barrels.customItems, items -> barrels.customItems = items);
    }

    // ============================================
    // STRUCTURE CATEGORIES
    // ============================================
    private static void buildStructureCategory(ConfigBuilder builder, ConfigEntryBuilder eb,
            String displayName, StructureGroupConfig groupConfig) {
        // Every structure tab has the same layout: an enable toggle, the quality slider, a
        // custom-items toggle, then the full item list.
        ConfigCategory cat = builder.getOrCreateCategory(class_2561.method_43470(displayName));

        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable Enhanced " + displayName + " Loot"),
                groupConfig.enabled)
                .setDefaultValue(true)
                .setSaveConsumer(v -> groupConfig.enabled = v)
                .build());

        addQualitySlider(cat, eb, groupConfig);

        // Custom items option
        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470("Use Custom " + displayName + " Items"),
                groupConfig.useCustomItems)
                .setDefaultValue(false)
                .setSaveConsumer(v -> groupConfig.useCustomItems = v)
                .build());

        addFullItemList(cat, eb, groupConfig.customItems, items -> groupConfig.customItems = items);
    }

    /**
     * Writes a 0 to 100 quality value into groupConfig.quality and shows which band it falls in.
     */
    private static void addQualitySlider(ConfigCategory cat, ConfigEntryBuilder eb, StructureGroupConfig groupConfig) {
        cat.addEntry(eb.startIntSlider(class_2561.method_43470("Loot Quality"),
                groupConfig.quality, 0, 100)
                .setDefaultValue(100)
                .setTextGetter(v -> {
                    // Bands are tested from low to high, so the first bound the value fits decides
                    // the label. For example, 25 shows "Basic (25)", 26 shows "Decent (26)", 75
                    // shows "Great (75)" and 76 shows "OP (76)".
                    if (v == 0) return class_2561.method_43470("Nothing");
                    if (v <= 25) return class_2561.method_43470("Basic (" + v + ")");
                    if (v <= 50) return class_2561.method_43470("Decent (" + v + ")");
                    if (v <= 75) return class_2561.method_43470("Great (" + v + ")");
                    return class_2561.method_43470("OP (" + v + ")");
                })
                .setTooltip(class_2561.method_43470("0=Nothing, 1-25=Basic, 26-50=Decent, 51-75=Great, 76-100=OP"))
                .setSaveConsumer(v -> groupConfig.quality = v)
                .build());
    }

    // ============================================
    // FULL ITEM LIST BUILDER
    // ============================================
    private static void addFullItemList(ConfigCategory cat, ConfigEntryBuilder eb,
            List<CustomItemEntry> currentItems, Consumer<List<CustomItemEntry>> saver) {

        // Build maps from current items for initialization
        Map<String, Integer> quantityMap = new HashMap<>();
        // Duplicate ids in currentItems are collapsed. For example, entries for minecraft:diamond
        // with counts 3 and 5 give one starting quantity of 8.
        Set<String> enchantSet = new HashSet<>();
        for (CustomItemEntry entry : currentItems) {
            quantityMap.merge(entry.itemId, entry.count, Integer::sum);
            // An id counts as max-enchanted if any one of its entries has maxEnchant set.
            if (entry.maxEnchant) {
                enchantSet.add(entry.itemId);
            }
        }

        // Categorize items
        Map<String, List<ItemData>> groups = new LinkedHashMap<>();
        // Seeding the LinkedHashMap fixes the order the sub-categories are shown in.
        // categorizeItem only ever returns one of these eight names.
        groups.put("Combat", new ArrayList<>());
        groups.put("Tools", new ArrayList<>());
        groups.put("Armor", new ArrayList<>());
        groups.put("Food & Potions", new ArrayList<>());
        groups.put("Building Blocks", new ArrayList<>());
        groups.put("Materials & Resources", new ArrayList<>());
        groups.put("Redstone & Transport", new ArrayList<>());
        groups.put("Decoration & Misc", new ArrayList<>());

        // Walks every registered item to build one slider per item, whether or not it is already
        // in currentItems.
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            // Items whose lookup gives no id are skipped entirely.
            if (id == null) continue;
            String idStr = id.toString();

            // Air is left out of the picker, so it can never be written as a custom item.
            if (idStr.equals("minecraft:air")) continue;

            // The display name is read from a fresh class_1799 built around the item through
            // method_7964, and is used both as the slider label and as the sort key.
            class_1799 stack = new class_1799(item);
            String name = stack.method_7964().getString();

            String group = categorizeItem(idStr);
            // computeIfAbsent never creates a new group here, since every name categorizeItem
            // returns is already seeded.
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(new ItemData(idStr, name, item));
        }

        // Sort items within each group
        for (List<ItemData> list : groups.values()) {
            // Sorting uses plain String ordering of the display names, so the comparison is
            // case-sensitive.
            list.sort(Comparator.comparing(d -> d.name));
        }

        // Store results - Use arrays to allow effectively mutable state inside lambdas
        Map<String, int[]> quantityValues = new HashMap<>();
        Map<String, boolean[]> enchantValues = new HashMap<>();

        // Build sub-categories
        for (Map.Entry<String, List<ItemData>> groupEntry : groups.entrySet()) {
            List<ItemData> items = groupEntry.getValue();
            // Empty groups get no sub-category, so a tab never shows a "(0 items)" section.
            if (items.isEmpty()) continue;

            // The title carries the item count, for example "Tools (42 items)".
            SubCategoryBuilder sub = eb.startSubCategory(
                    class_2561.method_43470(groupEntry.getKey() + " (" + items.size() + " items)"));

            for (ItemData data : items) {
                // Get current values from the pre-built maps
                int currentQty = quantityMap.getOrDefault(data.id, 0);
                boolean currentEnchant = enchantSet.contains(data.id);

                // Initialize holders
                int[] qtyHolder = new int[] {currentQty};
                boolean[] enchHolder = new boolean[] {currentEnchant};

                quantityValues.put(data.id, qtyHolder);
                enchantValues.put(data.id, enchHolder);

                // Quantity slider
                sub.add(eb.startIntSlider(class_2561.method_43470(data.name), currentQty, 0, 64)
                        .setDefaultValue(0)
                        .setTextGetter(v -> v == 0 ? class_2561.method_43470("OFF") : class_2561.method_43470("x" + v))
                        .setTooltip(class_2561.method_43470(data.id))
                        .setSaveConsumer(v -> qtyHolder[0] = v)
                        .build());

                // Only ids that pass the substring test in isEnchantable get a Max Enchant toggle,
                // placed directly under that item's slider.
                if (isEnchantable(data.id)) {
                    sub.add(eb.startBooleanToggle(class_2561.method_43470("  ^ Max Enchant"), currentEnchant)
                            .setDefaultValue(false)
                            .setTooltip(class_2561.method_43470("Apply max enchantments to " + data.name))
                            .setSaveConsumer(v -> enchHolder[0] = v)
                            .build());
                }
            }

            // Each group becomes one collapsible sub-category added to this tab, in the seeded
            // order.
            cat.addEntry(sub.build());
        }

        // Trailing hidden entry whose save consumer writes the collected item list back
        cat.addEntry(eb.startBooleanToggle(class_2561.method_43470(""), false)
                .setDefaultValue(false)
                .setSaveConsumer(ignored -> {
                    // The list is rebuilt from scratch on every save. Its order follows HashMap
                    // iteration, not the order of the old list or of the screen.
                    List<CustomItemEntry> result = new ArrayList<>();
                    // Only ids seen in the registry loop have holders, so an old entry whose id is
                    // not among them is not carried into the new list.
                    for (Map.Entry<String, int[]> e : quantityValues.entrySet()) {
                        int qty = e.getValue()[0];
                        // A quantity of 0 removes the item. For example, setting diamond from 8 to
                        // OFF drops it from the saved list.
                        if (qty > 0) {
                            boolean[] ench = enchantValues.get(e.getKey());
                            boolean enchant = ench != null && ench[0];
                            result.add(new CustomItemEntry(e.getKey(), qty, enchant));
                        }
                    }
                    // The saver is the caller's lambda, which assigns this new list to the
                    // matching customItems field.
                    saver.accept(result);
                })
                .build());
    }

    /**
     * Sorts an item into a picker group by substring tests on its lowercased id. Groups are tried
     * in a fixed order and the first match wins; anything unmatched goes to "Decoration & Misc".
     */
    private static String categorizeItem(String id) {
        String lower = id.toLowerCase();

        // Combat is tested first, so "minecraft:diamond_sword" lands here even though "diamond"
        // would also match Materials.
        if (lower.contains("sword") || lower.contains("bow") || lower.contains("arrow") ||
            lower.contains("crossbow") || lower.contains("trident") || lower.contains("mace") ||
            lower.contains("shield") || lower.contains("tnt") || lower.contains("firework") ||
            lower.contains("wind_charge") || lower.contains("snowball") || lower.contains("end_crystal") ||
            lower.contains("totem") || lower.contains("splash") || lower.contains("lingering")) {
            return "Combat";
        }

        // Armor is tested before Materials. For example, "minecraft:golden_helmet" becomes Armor,
        // not Materials through "gold".
        if (lower.contains("helmet") || lower.contains("chestplate") || lower.contains("leggings") ||
            lower.contains("boots") || lower.contains("elytra") || lower.contains("turtle_helmet") ||
            lower.contains("horse_armor") || lower.contains("armor_trim") || lower.contains("smithing_template") ||
            lower.contains("netherite_upgrade")) {
            return "Armor";
        }

        // "_axe" keeps its underscore, so "minecraft:iron_axe" matches here.
        // "minecraft:diamond_pickaxe" also lands in Tools, because Tools is tested before the
        // "diamond" check.
        if (lower.contains("pickaxe") || lower.contains("_axe") || lower.contains("shovel") ||
            lower.contains("hoe") || lower.contains("fishing_rod") || lower.contains("shears") ||
            lower.contains("flint_and_steel") || lower.contains("compass") || lower.contains("clock") ||
            lower.contains("spyglass") || lower.contains("brush") || lower.contains("lead") ||
            lower.contains("name_tag") || lower.contains("bucket")) {
            return "Tools";
        }

        if (lower.contains("apple") || lower.contains("bread") || lower.contains("beef") ||
            lower.contains("pork") || lower.contains("mutton") || lower.contains("cod") ||
            lower.contains("salmon") || lower.contains("potato") || lower.contains("carrot") ||
            lower.contains("cake") || lower.contains("cookie") || lower.contains("stew") ||
            lower.contains("potion") || lower.contains("honey") || lower.contains("chorus_fruit") ||
            lower.contains("experience_bottle") || lower.contains("ominous_bottle") ||
            lower.contains("dragon_breath")) {
            return "Food & Potions";
        }

        // Metal tests are specific, so "minecraft:iron_ore" falls through to Building Blocks via
        // "_ore". "minecraft:gold_ore" stops here on "gold".
        if (lower.contains("diamond") || lower.contains("emerald") || lower.contains("gold") ||
            lower.contains("iron_ingot") || lower.contains("iron_nugget") || lower.contains("iron_block") ||
            lower.contains("copper") || lower.contains("netherite") || lower.contains("lapis") ||
            lower.contains("coal") || lower.contains("quartz") || lower.contains("amethyst") ||
            lower.contains("nether_star") || lower.contains("blaze") || lower.contains("shulker_shell") ||
            lower.contains("echo_shard") || lower.contains("heavy_core") || lower.contains("ingot") ||
            lower.contains("nugget") || lower.contains("raw_") || lower.contains("dye") ||
            lower.contains("bone") || lower.contains("string") || lower.contains("leather") ||
            lower.contains("dragon_egg") || lower.contains("beacon") || lower.contains("trial_key") ||
            lower.contains("obsidian") || lower.contains("enchanted_book")) {
            return "Materials & Resources";
        }

        // Tested after Materials, so an id containing both "redstone" and an earlier material word
        // takes the earlier group.
        if (lower.contains("piston") || lower.contains("hopper") || lower.contains("dropper") ||
            lower.contains("dispenser") || lower.contains("observer") || lower.contains("repeater") ||
            lower.contains("comparator") || lower.contains("lever") || lower.contains("button") ||
            lower.contains("rail") || lower.contains("minecart") || lower.contains("boat") ||
            lower.contains("saddle") || lower.contains("redstone")) {
            return "Redstone & Transport";
        }

        // Building Blocks is the last named group. For example, "minecraft:oak_planks" reaches it
        // through "plank".
        if (lower.contains("stone") || lower.contains("dirt") || lower.contains("wood") ||
            lower.contains("plank") || lower.contains("log") || lower.contains("brick") ||
            lower.contains("sand") || lower.contains("glass") || lower.contains("concrete") ||
            lower.contains("terracotta") || lower.contains("wool") || lower.contains("slab") ||
            lower.contains("stair") || lower.contains("wall") || lower.contains("fence") ||
            lower.contains("door") || lower.contains("chest") || lower.contains("barrel") ||
            lower.contains("furnace") || lower.contains("shulker_box") || lower.contains("_ore")) {
            return "Building Blocks";
        }

        // Fallback for every id that matched none of the groups above.
        return "Decoration & Misc";
    }

    /**
     * Decides only whether an item gets the Max Enchant toggle in the picker. It uses substring
     * matches on the lowercased id, so any id containing "bow" qualifies.
     */
    private static boolean isEnchantable(String itemId) {
        String lower = itemId.toLowerCase();
        return lower.contains("sword") || lower.contains("_axe") || lower.contains("pickaxe") ||
               lower.contains("shovel") || lower.contains("hoe") || lower.contains("helmet") ||
               lower.contains("chestplate") || lower.contains("leggings") || lower.contains("boots") ||
               lower.contains("bow") || lower.contains("crossbow") || lower.contains("trident") ||
               lower.contains("fishing_rod") || lower.contains("mace") || lower.contains("elytra");
    }

    /**
     * Picker row data: the item id stored in the saved entries and shown as the tooltip, the
     * display name used for the label and for sorting, and the item itself.
     */
    @Environment(EnvType.CLIENT)
    private static class ItemData {
        final String id;
        final String name;
        final class_1792 item;

        ItemData(String id, String name, class_1792 item) {
            this.id = id;
            this.name = name;
            this.item = item;
        }
    }
}
