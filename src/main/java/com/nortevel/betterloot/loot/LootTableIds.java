/*
 * Defines class_2960 identifiers for vanilla loot tables, each built by method_60655 from the
 * "minecraft" namespace and a path, and maps the structure-related ones to a group name. The
 * static initializer fills TABLE_TO_GROUP once, when the class loads. resolveGroupConfig then
 * looks an id up in two steps: first the id to a group string through the map, then that string to
 * the same-named StructureGroupConfig field of the given ModConfig through a switch. Several
 * tables can share one group, so they share one config. The trial chamber ids are declared but
 * never put in the map, so lookups for them return null.
 */
package com.nortevel.betterloot.loot;

import com.nortevel.betterloot.config.ModConfig;
import com.nortevel.betterloot.config.StructureGroupConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Loot table identifiers for BetterLoot overrides.
 */
public final class LootTableIds {
    // Trial Chambers
    public static final class_2960 TC_CORRIDOR =
            class_2960.method_60655("minecraft", "chests/trial_chambers/corridor");
    /**
     * The trial chamber ids here and down to TC_OMINOUS_ITEMS_TO_DROP get no entry in
     * TABLE_TO_GROUP, so resolveGroupConfig returns null for each of them.
     */
    public static final class_2960 TC_SUPPLY =
            class_2960.method_60655("minecraft", "chests/trial_chambers/supply");
    public static final class_2960 TC_ENTRANCE =
            class_2960.method_60655("minecraft", "chests/trial_chambers/entrance");
    public static final class_2960 TC_REWARD =
            class_2960.method_60655("minecraft", "chests/trial_chambers/reward");
    public static final class_2960 TC_REWARD_OMINOUS =
            class_2960.method_60655("minecraft", "chests/trial_chambers/reward_ominous");
    public static final class_2960 TC_BARREL =
            class_2960.method_60655("minecraft", "chests/trial_chambers/intersection_barrel");
    /**
     * Spawner tables sit under "spawners/" rather than "chests/". The ominous variants add an
     * "ominous/" segment, but items_to_drop_when_ominous keeps the plain trial_chamber path.
     */
    public static final class_2960 TC_SPAWNER_CONSUMABLES =
            class_2960.method_60655("minecraft", "spawners/trial_chamber/consumables");
    public static final class_2960 TC_SPAWNER_KEY =
            class_2960.method_60655("minecraft", "spawners/trial_chamber/key");
    public static final class_2960 TC_OMINOUS_SPAWNER_CONSUMABLES =
            class_2960.method_60655("minecraft", "spawners/ominous/trial_chamber/consumables");
    public static final class_2960 TC_OMINOUS_SPAWNER_KEY =
            class_2960.method_60655("minecraft", "spawners/ominous/trial_chamber/key");
    public static final class_2960 TC_OMINOUS_ITEMS_TO_DROP =
            class_2960.method_60655("minecraft", "spawners/trial_chamber/items_to_drop_when_ominous");

    // Structures
    public static final class_2960 DUNGEON =
            class_2960.method_60655("minecraft", "chests/simple_dungeon");
    public static final class_2960 DESERT_PYRAMID =
            class_2960.method_60655("minecraft", "chests/desert_pyramid");
    public static final class_2960 JUNGLE_TEMPLE =
            class_2960.method_60655("minecraft", "chests/jungle_temple");
    /**
     * The dispenser table is put under the same "jungleTemple" group as the chest table, so both
     * use config.jungleTemple.
     */
    public static final class_2960 JUNGLE_TEMPLE_DISPENSER =
            class_2960.method_60655("minecraft", "chests/jungle_temple_dispenser");
    public static final class_2960 WOODLAND_MANSION =
            class_2960.method_60655("minecraft", "chests/woodland_mansion");
    /**
     * STRONGHOLD_CORRIDOR, STRONGHOLD_CROSSING and STRONGHOLD_LIBRARY all map to "stronghold", so
     * the three tables share one config.
     */
    public static final class_2960 STRONGHOLD_CORRIDOR =
            class_2960.method_60655("minecraft", "chests/stronghold_corridor");
    public static final class_2960 STRONGHOLD_CROSSING =
            class_2960.method_60655("minecraft", "chests/stronghold_crossing");
    public static final class_2960 STRONGHOLD_LIBRARY =
            class_2960.method_60655("minecraft", "chests/stronghold_library");
    public static final class_2960 END_CITY =
            class_2960.method_60655("minecraft", "chests/end_city_treasure");
    /**
     * The path is "nether_bridge", but the group it is put under is "netherFortress".
     */
    public static final class_2960 NETHER_FORTRESS =
            class_2960.method_60655("minecraft", "chests/nether_bridge");
    /**
     * All four bastion tables map to the single group "bastionRemnant".
     */
    public static final class_2960 BASTION_BRIDGE =
            class_2960.method_60655("minecraft", "chests/bastion_bridge");
    public static final class_2960 BASTION_HOGLIN_STABLE =
            class_2960.method_60655("minecraft", "chests/bastion_hoglin_stable");
    public static final class_2960 BASTION_TREASURE =
            class_2960.method_60655("minecraft", "chests/bastion_treasure");
    public static final class_2960 BASTION_OTHER =
            class_2960.method_60655("minecraft", "chests/bastion_other");
    public static final class_2960 RUINED_PORTAL =
            class_2960.method_60655("minecraft", "chests/ruined_portal");
    /**
     * The map, supply and treasure shipwreck tables all map to "shipwreck".
     */
    public static final class_2960 SHIPWRECK_MAP =
            class_2960.method_60655("minecraft", "chests/shipwreck_map");
    public static final class_2960 SHIPWRECK_SUPPLY =
            class_2960.method_60655("minecraft", "chests/shipwreck_supply");
    public static final class_2960 SHIPWRECK_TREASURE =
            class_2960.method_60655("minecraft", "chests/shipwreck_treasure");
    public static final class_2960 BURIED_TREASURE =
            class_2960.method_60655("minecraft", "chests/buried_treasure");
    public static final class_2960 MINESHAFT =
            class_2960.method_60655("minecraft", "chests/abandoned_mineshaft");
    public static final class_2960 PILLAGER_OUTPOST =
            class_2960.method_60655("minecraft", "chests/pillager_outpost");
    public static final class_2960 ANCIENT_CITY =
            class_2960.method_60655("minecraft", "chests/ancient_city");

    // Other structures
    public static final class_2960 IGLOO =
            class_2960.method_60655("minecraft", "chests/igloo_chest");
    public static final class_2960 UNDERWATER_RUIN_SMALL =
            class_2960.method_60655("minecraft", "chests/underwater_ruin_small");
    public static final class_2960 UNDERWATER_RUIN_BIG =
            class_2960.method_60655("minecraft", "chests/underwater_ruin_big");
    /**
     * These archaeology tables live under "archaeology/" rather than "chests/". They still resolve
     * through the "trailRuins" group like the chest tables.
     */
    public static final class_2960 TRAIL_RUINS_COMMON =
            class_2960.method_60655("minecraft", "archaeology/trail_ruins_common");
    public static final class_2960 TRAIL_RUINS_RARE =
            class_2960.method_60655("minecraft", "archaeology/trail_ruins_rare");

    // Village chests (per-biome)
    public static final class_2960 VILLAGE_PLAINS_HOUSE =
            class_2960.method_60655("minecraft", "chests/village/village_plains_house");
    /**
     * The biome house tables and the profession chests below are not listed one by one in the
     * static block. The loop at its end puts them all under "villages".
     */
    public static final class_2960 VILLAGE_DESERT_HOUSE =
            class_2960.method_60655("minecraft", "chests/village/village_desert_house");
    public static final class_2960 VILLAGE_SAVANNA_HOUSE =
            class_2960.method_60655("minecraft", "chests/village/village_savanna_house");
    public static final class_2960 VILLAGE_SNOWY_HOUSE =
            class_2960.method_60655("minecraft", "chests/village/village_snowy_house");
    public static final class_2960 VILLAGE_TAIGA_HOUSE =
            class_2960.method_60655("minecraft", "chests/village/village_taiga_house");
    // Village non-biome chests
    public static final class_2960 VILLAGE_ARMORER =
            class_2960.method_60655("minecraft", "chests/village/village_armorer");
    public static final class_2960 VILLAGE_BUTCHER =
            class_2960.method_60655("minecraft", "chests/village/village_butcher");
    public static final class_2960 VILLAGE_CARTOGRAPHER =
            class_2960.method_60655("minecraft", "chests/village/village_cartographer");
    public static final class_2960 VILLAGE_FISHER =
            class_2960.method_60655("minecraft", "chests/village/village_fisher");
    public static final class_2960 VILLAGE_FLETCHER =
            class_2960.method_60655("minecraft", "chests/village/village_fletcher");
    public static final class_2960 VILLAGE_LIBRARY =
            class_2960.method_60655("minecraft", "chests/village/village_library");
    public static final class_2960 VILLAGE_MASON =
            class_2960.method_60655("minecraft", "chests/village/village_mason");
    public static final class_2960 VILLAGE_SHEPHERD =
            class_2960.method_60655("minecraft", "chests/village/village_shepherd");
    public static final class_2960 VILLAGE_TANNERY =
            class_2960.method_60655("minecraft", "chests/village/village_tannery");
    public static final class_2960 VILLAGE_TEMPLE =
            class_2960.method_60655("minecraft", "chests/village/village_temple");
    public static final class_2960 VILLAGE_TOOLSMITH =
            class_2960.method_60655("minecraft", "chests/village/village_toolsmith");
    public static final class_2960 VILLAGE_WEAPONSMITH =
            class_2960.method_60655("minecraft", "chests/village/village_weaponsmith");

    /** Maps loot table IDs to their structure group names. */
    private static final Map<class_2960, String> TABLE_TO_GROUP = new HashMap<>();

    static {
        // Each group string must match a case label in resolveGroupConfig exactly. A mismatch does
        // not fail at load; it falls to the default branch and makes the lookup return null.
        TABLE_TO_GROUP.put(DUNGEON, "dungeon");
        TABLE_TO_GROUP.put(DESERT_PYRAMID, "desertPyramid");
        TABLE_TO_GROUP.put(JUNGLE_TEMPLE, "jungleTemple");
        TABLE_TO_GROUP.put(JUNGLE_TEMPLE_DISPENSER, "jungleTemple");
        TABLE_TO_GROUP.put(WOODLAND_MANSION, "woodlandMansion");
        TABLE_TO_GROUP.put(STRONGHOLD_CORRIDOR, "stronghold");
        TABLE_TO_GROUP.put(STRONGHOLD_CROSSING, "stronghold");
        TABLE_TO_GROUP.put(STRONGHOLD_LIBRARY, "stronghold");
        TABLE_TO_GROUP.put(END_CITY, "endCity");
        TABLE_TO_GROUP.put(NETHER_FORTRESS, "netherFortress");
        TABLE_TO_GROUP.put(BASTION_BRIDGE, "bastionRemnant");
        TABLE_TO_GROUP.put(BASTION_HOGLIN_STABLE, "bastionRemnant");
        TABLE_TO_GROUP.put(BASTION_TREASURE, "bastionRemnant");
        TABLE_TO_GROUP.put(BASTION_OTHER, "bastionRemnant");
        TABLE_TO_GROUP.put(RUINED_PORTAL, "ruinedPortal");
        TABLE_TO_GROUP.put(SHIPWRECK_MAP, "shipwreck");
        TABLE_TO_GROUP.put(SHIPWRECK_SUPPLY, "shipwreck");
        TABLE_TO_GROUP.put(SHIPWRECK_TREASURE, "shipwreck");
        TABLE_TO_GROUP.put(BURIED_TREASURE, "buriedTreasure");
        TABLE_TO_GROUP.put(MINESHAFT, "mineshaft");
        TABLE_TO_GROUP.put(PILLAGER_OUTPOST, "pillagerOutpost");
        TABLE_TO_GROUP.put(ANCIENT_CITY, "ancientCity");
        TABLE_TO_GROUP.put(IGLOO, "igloo");
        TABLE_TO_GROUP.put(UNDERWATER_RUIN_SMALL, "underwaterRuins");
        TABLE_TO_GROUP.put(UNDERWATER_RUIN_BIG, "underwaterRuins");
        TABLE_TO_GROUP.put(TRAIL_RUINS_COMMON, "trailRuins");
        // Both trail ruins tables, common and rare, share the "trailRuins" group.
        TABLE_TO_GROUP.put(TRAIL_RUINS_RARE, "trailRuins");
        // One group for all village chests
        for (class_2960 village : List.of(
                VILLAGE_PLAINS_HOUSE, VILLAGE_DESERT_HOUSE, VILLAGE_SAVANNA_HOUSE,
                VILLAGE_SNOWY_HOUSE, VILLAGE_TAIGA_HOUSE, VILLAGE_ARMORER, VILLAGE_BUTCHER,
                VILLAGE_CARTOGRAPHER, VILLAGE_FISHER, VILLAGE_FLETCHER, VILLAGE_LIBRARY,
                VILLAGE_MASON, VILLAGE_SHEPHERD, VILLAGE_TANNERY, VILLAGE_TEMPLE,
                VILLAGE_TOOLSMITH, VILLAGE_WEAPONSMITH)) {
            // The list holds 17 ids: 5 biome houses and 12 profession chests. Each one maps to
            // "villages", so any village table, for example VILLAGE_FISHER, resolves to
            // config.villages.
            TABLE_TO_GROUP.put(village, "villages");
        }
    }

    /**
     * Returns the structure group config for a loot table ID, or null if it
     * doesn't map to any structure group (e.g. trial chamber tables).
     */
    public static StructureGroupConfig resolveGroupConfig(class_2960 id, ModConfig config) {
        // A null here means the id was never put in the map, such as any trial chamber id or any
        // table not listed above.
        String group = TABLE_TO_GROUP.get(id);
        // The early return means config is not dereferenced for unmapped ids. For mapped ids,
        // config must be non-null.
        if (group == null) return null;
        // The group name selects the ModConfig field of the same name. For example,
        // STRONGHOLD_LIBRARY gives "stronghold", which gives config.stronghold.
        return switch (group) {
            case "dungeon" -> config.dungeon;
            case "desertPyramid" -> config.desertPyramid;
            case "jungleTemple" -> config.jungleTemple;
            case "woodlandMansion" -> config.woodlandMansion;
            case "stronghold" -> config.stronghold;
            case "endCity" -> config.endCity;
            case "netherFortress" -> config.netherFortress;
            case "bastionRemnant" -> config.bastionRemnant;
            case "ruinedPortal" -> config.ruinedPortal;
            case "shipwreck" -> config.shipwreck;
            case "buriedTreasure" -> config.buriedTreasure;
            case "mineshaft" -> config.mineshaft;
            case "pillagerOutpost" -> config.pillagerOutpost;
            case "ancientCity" -> config.ancientCity;
            case "igloo" -> config.igloo;
            case "underwaterRuins" -> config.underwaterRuins;
            case "trailRuins" -> config.trailRuins;
            case "villages" -> config.villages;
            // Each of the 18 group strings put by the static block has a case above, so default is
            // reached only if a new group string is added to the map without a matching case.
            default -> null;
        };
    }
}
