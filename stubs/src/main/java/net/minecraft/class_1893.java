// Stand-in for Minecraft's Enchantments (class_1893): the keys, and the enchantment behind each,
// which bootstrap puts in a world's registry in this order.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * In Minecraft, enchantments come from data with weights, costs, slots and effects. Here each one
 * holds only an id, a max level, the items it supports and its exclusive set, all fixed in code.
 */
public final class class_1893 {
    private static final Map<class_5321<class_1887>, class_1887> ENCHANTMENTS = new LinkedHashMap<>();

    /**
     * Support is tested on the item id's path alone, where Minecraft tests item tags.
     */
    private static final Predicate<String> HELMET = path -> path.endsWith("_helmet");
    private static final Predicate<String> BOOTS = path -> path.endsWith("_boots");
    private static final Predicate<String> ARMOR = HELMET.or(BOOTS)
            .or(path -> path.endsWith("_chestplate") || path.endsWith("_leggings"));
    private static final Predicate<String> SWORD = path -> path.endsWith("_sword");
    private static final Predicate<String> AXE = path -> path.endsWith("_axe");
    private static final Predicate<String> MINING = AXE
            .or(path -> path.endsWith("_pickaxe") || path.endsWith("_shovel") || path.endsWith("_hoe"));
    /**
     * DURABLE covers fewer items than Minecraft's durability tag. Fishing rods, shears and shields
     * are not in it, so unbreaking and mending reject them here.
     */
    private static final Predicate<String> DURABLE = ARMOR.or(SWORD).or(MINING)
            .or(is("bow", "crossbow", "trident", "mace", "elytra"));
    private static final String[] PROTECTIONS =
            {"protection", "fire_protection", "blast_protection", "projectile_protection"};
    private static final String[] DAMAGE =
            {"sharpness", "smite", "bane_of_arthropods", "impaling", "density", "breach"};

    public static final class_5321<class_1887> field_9111 = of("protection", 4, ARMOR, PROTECTIONS);
    public static final class_5321<class_1887> field_9095 = of("fire_protection", 4, ARMOR, PROTECTIONS);
    public static final class_5321<class_1887> field_9129 = of("feather_falling", 4, BOOTS);
    public static final class_5321<class_1887> field_9107 = of("blast_protection", 4, ARMOR, PROTECTIONS);
    public static final class_5321<class_1887> field_9096 = of("projectile_protection", 4, ARMOR, PROTECTIONS);
    public static final class_5321<class_1887> field_9127 = of("respiration", 3, HELMET);
    public static final class_5321<class_1887> field_9105 = of("aqua_affinity", 1, HELMET);
    public static final class_5321<class_1887> field_9097 = of("thorns", 3, ARMOR);
    public static final class_5321<class_1887> field_9128 = of("depth_strider", 3, BOOTS, "frost_walker");
    public static final class_5321<class_1887> field_9122 = of("frost_walker", 2, BOOTS, "depth_strider");
    public static final class_5321<class_1887> field_9113 = of("binding_curse", 1, ARMOR.or(is("elytra")));
    public static final class_5321<class_1887> field_23071 = of("soul_speed", 3, BOOTS);
    public static final class_5321<class_1887> field_38223 = of("swift_sneak", 3, path -> path.endsWith("_leggings"));
    public static final class_5321<class_1887> field_9118 = of("sharpness", 5, SWORD.or(AXE), DAMAGE);
    public static final class_5321<class_1887> field_9123 = of("smite", 5, SWORD.or(AXE).or(is("mace")), DAMAGE);
    public static final class_5321<class_1887> field_9112 = of("bane_of_arthropods", 5, SWORD.or(AXE).or(is("mace")), DAMAGE);
    public static final class_5321<class_1887> field_9121 = of("knockback", 2, SWORD);
    public static final class_5321<class_1887> field_9124 = of("fire_aspect", 2, SWORD.or(is("mace")));
    public static final class_5321<class_1887> field_9110 = of("looting", 3, SWORD);
    public static final class_5321<class_1887> field_9115 = of("sweeping_edge", 3, SWORD);
    public static final class_5321<class_1887> field_9131 = of("efficiency", 5, MINING);
    public static final class_5321<class_1887> field_9099 = of("silk_touch", 1, MINING, "fortune");
    public static final class_5321<class_1887> field_9119 = of("unbreaking", 3, DURABLE);
    public static final class_5321<class_1887> field_9130 = of("fortune", 3, MINING, "silk_touch");
    public static final class_5321<class_1887> field_9103 = of("power", 5, is("bow"));
    public static final class_5321<class_1887> field_9116 = of("punch", 2, is("bow"));
    public static final class_5321<class_1887> field_9126 = of("flame", 1, is("bow"));
    public static final class_5321<class_1887> field_9125 = of("infinity", 1, is("bow"), "mending");
    public static final class_5321<class_1887> field_9114 = of("luck_of_the_sea", 3, is("fishing_rod"));
    public static final class_5321<class_1887> field_9100 = of("lure", 3, is("fishing_rod"));
    public static final class_5321<class_1887> field_9120 = of("loyalty", 3, is("trident"), "riptide");
    public static final class_5321<class_1887> field_9106 = of("impaling", 5, is("trident"), DAMAGE);
    public static final class_5321<class_1887> field_9104 = of("riptide", 3, is("trident"), "loyalty", "channeling");
    public static final class_5321<class_1887> field_9117 = of("channeling", 1, is("trident"), "riptide");
    public static final class_5321<class_1887> field_9108 = of("multishot", 1, is("crossbow"), "piercing");
    public static final class_5321<class_1887> field_9098 = of("quick_charge", 3, is("crossbow"));
    public static final class_5321<class_1887> field_9132 = of("piercing", 4, is("crossbow"), "multishot");
    public static final class_5321<class_1887> field_50157 = of("density", 5, is("mace"), DAMAGE);
    public static final class_5321<class_1887> field_50158 = of("breach", 4, is("mace"), DAMAGE);
    public static final class_5321<class_1887> field_50159 = of("wind_burst", 3, is("mace"));
    public static final class_5321<class_1887> field_9101 = of("mending", 1, DURABLE, "infinity");
    public static final class_5321<class_1887> field_9109 = of("vanishing_curse", 1, DURABLE);

    private class_1893() { }

    /** An enchantment excludes the ids listed, less its own. */
    private static class_5321<class_1887> of(String id, int maxLevel, Predicate<String> supports, String... excludes) {
        Set<String> exclusiveSet = new HashSet<>(List.of(excludes));
        exclusiveSet.remove(id);
        class_5321<class_1887> key = class_5321.of(class_7924.field_41265, class_2960.method_60655("minecraft", id));
        ENCHANTMENTS.put(key, new class_1887(id, maxLevel, supports, exclusiveSet));
        return key;
    }

    private static Predicate<String> is(String... paths) {
        return List.of(paths)::contains;
    }

    /** Registers one enchantment for each key, in the order above. */
    static void bootstrap(class_2378<class_1887> registry) {
        // Minecraft's bootstrap builds each enchantment from its definition; this one only copies
        // the fixed objects above into the registry it is given.
        ENCHANTMENTS.forEach((key, enchantment) -> class_2378.method_10230(registry, key.method_29177(), enchantment));
    }
}
