/*
 * Keeps the mod's settings in one shared ModConfig that Gson reads from and writes to
 * better-loot.json in the Fabric config directory. get() loads the file on its first call and
 * caches the result in INSTANCE. set() swaps in a new object and writes it out, and save()
 * serializes whatever INSTANCE holds at that moment. Loading repairs null sections with
 * ensureDefaults, and every failure path replaces the file with a fresh default config. The public
 * fields form the JSON layout: a global luck multiplier, a trial chamber section, and one
 * StructureGroupConfig per structure family.
 */
package com.nortevel.betterloot.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Pretty printing writes the JSON indented over several lines instead of on a single line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads; load and save both work on this one file.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("better-loot.json");

    /**
     * Cached config and the object that save() serializes. It stays null until get(), set() or the
     * fallback branch of load() assigns it.
     */
    private static ModConfig INSTANCE;

    /**
     * Percentage passed to getEffectiveQuality for vault and structure tables: 100 leaves each
     * group's quality unchanged, and 200 doubles it.
     */
    public int overallLuckMultiplier = 100;

    public TrialChamberConfig trialChambers = new TrialChamberConfig();

    /**
     * Gson builds ModConfig through its no-arg constructor, so a key missing from the file keeps
     * the initializer below. A key written as null in the JSON yields null, which ensureDefaults
     * replaces.
     */
    public StructureGroupConfig dungeon = new StructureGroupConfig();
    public StructureGroupConfig desertPyramid = new StructureGroupConfig();
    public StructureGroupConfig jungleTemple = new StructureGroupConfig();
    public StructureGroupConfig woodlandMansion = new StructureGroupConfig();
    public StructureGroupConfig stronghold = new StructureGroupConfig();
    public StructureGroupConfig endCity = new StructureGroupConfig();
    public StructureGroupConfig netherFortress = new StructureGroupConfig();
    public StructureGroupConfig bastionRemnant = new StructureGroupConfig();
    public StructureGroupConfig ruinedPortal = new StructureGroupConfig();
    public StructureGroupConfig shipwreck = new StructureGroupConfig();
    public StructureGroupConfig buriedTreasure = new StructureGroupConfig();
    public StructureGroupConfig mineshaft = new StructureGroupConfig();
    public StructureGroupConfig pillagerOutpost = new StructureGroupConfig();
    public StructureGroupConfig ancientCity = new StructureGroupConfig();
    public StructureGroupConfig igloo = new StructureGroupConfig();
    public StructureGroupConfig underwaterRuins = new StructureGroupConfig();
    public StructureGroupConfig trailRuins = new StructureGroupConfig();
    public StructureGroupConfig villages = new StructureGroupConfig();

    public static class TrialChamberConfig {
        // Trial spawner key and bottle drops
        public boolean enableCustomSpawnerDrops = true;
        public int ominousTrialKeyChance = 50;
        /**
         * A value of 0 or less makes both spawner tables leave out the bottle pool entirely.
         */
        public int ominousBottleCountOnDrop = 5;
        /**
         * Takes effect only when customSpawnerItems is non-empty; then that list replaces the
         * default key and bottle drops in both spawner tables.
         */
        public boolean useCustomSpawnerItems = false;
        public List<CustomItemEntry> customSpawnerItems = defaultSpawnerItems();

        // Vault config
        public StructureGroupConfig ominousVault = new StructureGroupConfig(true, 100);
        // Always drop Heavy Core from Ominous Vault
        public boolean alwaysDropHeavyCore = true;
        public StructureGroupConfig regularVault = new StructureGroupConfig(true, 100);
        // Always drop Ominous Bottle from regular Vault
        public boolean alwaysDropOminousBottle = true;

        // Trial chest config
        public StructureGroupConfig trialChests = new StructureGroupConfig();
        // Trial barrel config
        public StructureGroupConfig trialBarrels = new StructureGroupConfig();

        /**
         * Returns two entries, one ominous trial key and five ominous bottles, in a new list on
         * each call, so no two configs share the same list.
         */
        private static List<CustomItemEntry> defaultSpawnerItems() {
            List<CustomItemEntry> list = new ArrayList<>();
            list.add(new CustomItemEntry("minecraft:ominous_trial_key", 1, false));
            list.add(new CustomItemEntry("minecraft:ominous_bottle", 5, false));
            return list;
        }
    }

    /**
     * The first call reads the file; later calls return the same object until set() replaces it.
     */
    public static ModConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    /**
     * The assignment must come before save(), because save() writes INSTANCE rather than taking a
     * parameter.
     */
    public static void set(ModConfig config) {
        INSTANCE = config;
        save();
    }

    /**
     * Falls back to defaults when the file is missing, cannot be read, is malformed JSON, or parses
     * to null (as an empty file does). Those defaults are then written over the file.
     */
    public static ModConfig load() {
        // A missing file skips straight to the default branch below.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                // On success the parsed object is repaired and returned without being stored in
                // INSTANCE; get() does the storing.
                if (config != null) {
                    ensureDefaults(config);
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // Errors are printed and not rethrown, so control falls through and the caller
                // still receives a config.
                e.printStackTrace();
            }
        }
        ModConfig config = new ModConfig();
        // INSTANCE must point at the new defaults before save() runs, since save() serializes
        // INSTANCE.
        INSTANCE = config;
        save();
        return config;
    }

    /** Fills in any null fields missing from the loaded config. */
    private static void ensureDefaults(ModConfig config) {
        // The trial chamber section is repaired first because every check after it dereferences
        // config.trialChambers.
        if (config.trialChambers == null) {
            config.trialChambers = new TrialChamberConfig();
        }
        // Nested fields are checked one by one, since a file can hold a trialChambers object with
        // only some of its keys set to null.
        if (config.trialChambers.customSpawnerItems == null) {
            config.trialChambers.customSpawnerItems = TrialChamberConfig.defaultSpawnerItems();
        }
        if (config.trialChambers.ominousVault == null) {
            // Uses the same arguments as the field initializers, so a repaired vault matches a
            // freshly built one.
            config.trialChambers.ominousVault = new StructureGroupConfig(true, 100);
        }
        if (config.trialChambers.regularVault == null) {
            config.trialChambers.regularVault = new StructureGroupConfig(true, 100);
        }
        if (config.trialChambers.trialChests == null) {
            config.trialChambers.trialChests = new StructureGroupConfig();
        }
        if (config.trialChambers.trialBarrels == null) {
            config.trialChambers.trialBarrels = new StructureGroupConfig();
        }

        // Each null group gets a fresh default, so LootModifier can read the fields of any group
        // here without its own null check.
        if (config.dungeon == null) config.dungeon = new StructureGroupConfig();
        if (config.desertPyramid == null) config.desertPyramid = new StructureGroupConfig();
        if (config.jungleTemple == null) config.jungleTemple = new StructureGroupConfig();
        if (config.woodlandMansion == null) config.woodlandMansion = new StructureGroupConfig();
        if (config.stronghold == null) config.stronghold = new StructureGroupConfig();
        if (config.endCity == null) config.endCity = new StructureGroupConfig();
        if (config.netherFortress == null) config.netherFortress = new StructureGroupConfig();
        if (config.bastionRemnant == null) config.bastionRemnant = new StructureGroupConfig();
        if (config.ruinedPortal == null) config.ruinedPortal = new StructureGroupConfig();
        if (config.shipwreck == null) config.shipwreck = new StructureGroupConfig();
        if (config.buriedTreasure == null) config.buriedTreasure = new StructureGroupConfig();
        if (config.mineshaft == null) config.mineshaft = new StructureGroupConfig();
        if (config.pillagerOutpost == null) config.pillagerOutpost = new StructureGroupConfig();
        if (config.ancientCity == null) config.ancientCity = new StructureGroupConfig();
        if (config.igloo == null) config.igloo = new StructureGroupConfig();
        if (config.underwaterRuins == null) config.underwaterRuins = new StructureGroupConfig();
        if (config.trailRuins == null) config.trailRuins = new StructureGroupConfig();
        if (config.villages == null) config.villages = new StructureGroupConfig();
    }

    /**
     * I/O errors are printed and swallowed, so a failed save leaves the in-memory config in use
     * while the file stays unchanged or partly written.
     */
    public static void save() {
        try {
            // createDirectories also succeeds when the directory already exists, so every save can
            // call it.
            Files.createDirectories(CONFIG_PATH.getParent());
            // The default open options create or truncate the file, so each save rewrites it
            // whole.
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
