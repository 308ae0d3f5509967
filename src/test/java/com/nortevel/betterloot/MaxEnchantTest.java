/*
 * Checks the max_enchant function on single items: each gear item gets its listed enchantments at
 * their top levels, and a non-gear item gets none.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MaxEnchantTest {
    @Test
    void priorityListWinsConflictsAndEveryLevelIsTheMaximum() {
        // Conflicts resolve by priority. The sword has sharpness without smite, the pickaxe
        // fortune without silk touch, and the crossbow multishot without piercing.
        Map<String, String> expected = Map.of(
                "minecraft:diamond_sword", "[sharpness 5, unbreaking 3, mending 1, looting 3, fire_aspect 2]",
                "minecraft:mace", "[density 5, unbreaking 3, mending 1, fire_aspect 2, wind_burst 3]",
                "minecraft:trident", "[unbreaking 3, mending 1, loyalty 3, channeling 1, impaling 5]",
                "minecraft:crossbow", "[unbreaking 3, mending 1, multishot 1, quick_charge 3]",
                "minecraft:netherite_pickaxe", "[efficiency 5, unbreaking 3, mending 1, fortune 3]",
                "minecraft:bow", "[unbreaking 3, mending 1, power 5, flame 1, punch 2]",
                "minecraft:iron_boots", "[protection 4, unbreaking 3, mending 1, thorns 3, feather_falling 4,"
                        + " depth_strider 3, soul_speed 3]",
                "minecraft:diamond", "");
        // Diamond's expected text is empty, and trim drops the trailing space so it matches a bare
        // "1 x minecraft:diamond".
        expected.forEach((item, enchantments) -> assertEquals(
                ("1 x " + item + " " + enchantments).trim(), Game.HOST.enchant(item).toString()));
    }
}
