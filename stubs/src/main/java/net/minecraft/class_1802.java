// Stand-in for Minecraft's Items (class_1802): the items the mod names, each registered in ITEM
// under its minecraft: id when this class is first touched.
package net.minecraft;

/**
 * Unlike Minecraft's Items, which registers every item in the game, this registers only the items
 * named here, so any other id is missing from ITEM.
 */
public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8371 = register("iron_sword");
    public static final class_1792 field_8475 = register("iron_axe");
    public static final class_1792 field_8743 = register("iron_helmet");
    public static final class_1792 field_8523 = register("iron_chestplate");
    public static final class_1792 field_8396 = register("iron_leggings");
    public static final class_1792 field_8660 = register("iron_boots");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8176 = register("cooked_beef");
    public static final class_1792 field_8287 = register("experience_bottle");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8802 = register("diamond_sword");
    public static final class_1792 field_8805 = register("diamond_helmet");
    public static final class_1792 field_8058 = register("diamond_chestplate");
    public static final class_1792 field_8348 = register("diamond_leggings");
    public static final class_1792 field_8285 = register("diamond_boots");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_49098 = register("wind_charge");
    public static final class_1792 field_8833 = register("elytra");
    public static final class_1792 field_8301 = register("end_crystal");
    public static final class_1792 field_49814 = register("mace");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_8603 = register("diamond_block");
    public static final class_1792 field_22027 = register("netherite_helmet");
    public static final class_1792 field_22028 = register("netherite_chestplate");
    public static final class_1792 field_22029 = register("netherite_leggings");
    public static final class_1792 field_22030 = register("netherite_boots");
    public static final class_1792 field_22022 = register("netherite_sword");
    public static final class_1792 field_22025 = register("netherite_axe");
    public static final class_1792 field_22024 = register("netherite_pickaxe");
    public static final class_1792 field_22023 = register("netherite_shovel");
    public static final class_1792 field_22026 = register("netherite_hoe");
    public static final class_1792 field_8547 = register("trident");
    public static final class_1792 field_8102 = register("bow");
    public static final class_1792 field_8399 = register("crossbow");
    public static final class_1792 field_8545 = register("shulker_box");
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template");
    public static final class_1792 field_8281 = register("obsidian");
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_22018 = register("netherite_block");
    public static final class_1792 field_8137 = register("nether_star");
    public static final class_1792 field_8668 = register("beacon");
    public static final class_1792 field_8840 = register("dragon_egg");
    public static final class_1792 field_49813 = register("heavy_core");
    public static final class_1792 field_8613 = register("dragon_breath");
    public static final class_1792 field_50139 = register("ominous_trial_key");
    public static final class_1792 field_50140 = register("ominous_bottle");
    public static final class_1792 field_43198 = register("silence_armor_trim_smithing_template");

    private class_1802() { }

    /**
     * Each item is a bare class_1792 with no settings, even blocks such as obsidian and beacon.
     * Minecraft registers those as block items linked to their blocks, with their own stack sizes
     * and other properties.
     */
    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792());
    }

    /** Calling this runs the static initialiser above, which registers every item. */
    static void bootstrap() { }
}
