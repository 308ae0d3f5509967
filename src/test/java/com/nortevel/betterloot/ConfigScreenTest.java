/*
 * Drives the config screen through the example host's text commands and checks what a save writes.
 * Each test calls Game.reset, presses the key to open the screen, and picks a tab to get its
 * numbered listing. It then finds an entry's number by its label, sets values by that number,
 * saves, and reads the written JSON back with Gson. Listing lines read "n. Label: text" and
 * sub-category headings start with "-- ". A gear item's max-enchant toggle is the numbered line
 * right after its slider.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.nortevel.betterloot.config.CustomItemEntry;
import com.nortevel.betterloot.config.ModConfig;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.BuiltConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /** The number of the entry with this label in a tab's listing. */
    private static int entry(String listing, String label) {
        // Only the first line holding ". label: " counts, and its number is the text before the
        // line's first dot. The colon is part of the match, so "Diamond" does not hit "Diamond
        // Sword". ". Diamond: " is not found in ". Diamond Sword: ".
        for (String line : listing.split("\n")) {
            if (line.contains(". " + label + ": ")) {
                return Integer.parseInt(line.substring(0, line.indexOf('.')));
            }
        }
        throw new AssertionError("no entry " + label + " in\n" + listing);
    }

    /** The sub-category heading that an item's slider stands under. */
    private static String headingOf(String listing, String label) {
        // Holds the last heading line seen before the entry. It is the text after "-- " up to "
        // (", and null if the entry comes before any heading.
        String heading = null;
        for (String line : listing.split("\n")) {
            if (line.startsWith("-- ")) {
                heading = line.substring(3, line.indexOf(" ("));
            } else if (line.contains(". " + label + ": ")) {
                return heading;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static ModConfig saved() throws Exception {
        // Reads the file that the last save wrote, not the ModConfig in memory, so the assertions
        // test what was written.
        return new Gson().fromJson(Files.readString(Game.CONFIG_FILE), ModConfig.class);
    }

    @Test
    void savingWritesEditedValuesQuantitiesAndMaxEnchantFlags() throws Exception {
        Game.reset();
        Game.HOST.run("key");
        List<String> tabs = ((BuiltConfigScreen) Game.HOST.client().field_1755).getCategories().stream()
                .map(ConfigCategory::getTitle).toList();
        assertEquals(24, tabs.size());
        assertEquals("Trial: Spawners", tabs.get(0));
        assertEquals("General", tabs.get(23));

        String dungeon = Game.HOST.run("tab Dungeon");
        // Each set addresses an entry by the number the listing gave it, so a reordered tab
        // changes the numbers but not the test.
        Game.HOST.run("set " + entry(dungeon, "Loot Quality") + " 30");
        Game.HOST.run("set " + entry(dungeon, "Use Custom Dungeon Items") + " true");
        Game.HOST.run("set " + entry(dungeon, "Bow") + " 3");
        // The bow's Max Enchant toggle is numbered one after its slider.
        Game.HOST.run("set " + (entry(dungeon, "Bow") + 1) + " true");
        Game.HOST.run("set " + entry(dungeon, "Diamond") + " 64");
        // Fetching General's listing inside the call also makes General the picked tab, so this
        // set lands there.
        Game.HOST.run("set " + entry(Game.HOST.run("tab General"), "Overall Luck Multiplier") + " 40");
        assertEquals("saved", Game.HOST.run("save"));

        ModConfig saved = saved();
        assertEquals(40, saved.overallLuckMultiplier);
        assertEquals(30, saved.dungeon.quality);
        assertTrue(saved.dungeon.useCustomItems);
        // Only items with a nonzero slider are written. That leaves the bow at 3 with its flag on
        // and the diamond at 64 with it off.
        assertEquals(2, saved.dungeon.customItems.size());
        for (CustomItemEntry item : saved.dungeon.customItems) {
            boolean bow = item.itemId.equals("minecraft:bow");
            assertEquals(bow ? 3 : 64, item.count, item.itemId);
            assertEquals(bow, item.maxEnchant, item.itemId);
        }
        // A tab left untouched saves an empty list.
        assertEquals(List.of(), saved.desertPyramid.customItems);
    }

    @Test
    void existingListSeedsSlidersAndOffOrUnknownItemsAreDroppedOnSave() throws Exception {
        ModConfig config = Game.reset();
        // Two diamond entries, an id the game lacks and an emerald seed the sliders before the
        // screen opens.
        config.dungeon.customItems.addAll(List.of(new CustomItemEntry("minecraft:diamond", 3, false),
                new CustomItemEntry("minecraft:diamond", 5, true),
                new CustomItemEntry("minecraft:no_such_item", 2, false),
                new CustomItemEntry("minecraft:emerald", 4, false)));
        Game.HOST.run("key");
        String dungeon = Game.HOST.run("tab Dungeon");
        // The two diamond entries add up on one slider: 3 + 5 shows x8.
        assertTrue(dungeon.contains(". Diamond: x8"), dungeon);
        // Setting the emerald to 0 drops it. The unknown id has no slider, so it is dropped as
        // well.
        Game.HOST.run("set " + entry(dungeon, "Emerald") + " 0");
        Game.HOST.run("save");

        // Only the merged diamond is left, with count 8 and the true flag that the second diamond
        // entry carried.
        CustomItemEntry diamond = saved().dungeon.customItems.get(0);
        assertEquals(1, saved().dungeon.customItems.size());
        assertEquals("minecraft:diamond", diamond.itemId);
        assertEquals(8, diamond.count);
        assertTrue(diamond.maxEnchant, "a flag on an item with no toggle survives");
    }

    @Test
    void itemsAreSortedIntoGroupsAndOnlyGearGetsAMaxEnchantToggle() {
        Game.reset();
        Game.HOST.run("key");
        String listing = Game.HOST.run("tab Villages");
        assertEquals("Combat", headingOf(listing, "Diamond Sword"));
        assertEquals("Combat", headingOf(listing, "Totem Of Undying"));
        assertEquals("Armor", headingOf(listing, "Diamond Helmet"));
        assertEquals("Armor", headingOf(listing, "Netherite Upgrade Smithing Template"));
        assertEquals("Tools", headingOf(listing, "Netherite Axe"));
        assertEquals("Food & Potions", headingOf(listing, "Dragon Breath"));
        assertEquals("Materials & Resources", headingOf(listing, "Ominous Trial Key"));
        assertEquals("Materials & Resources", headingOf(listing, "Diamond Block"));
        assertEquals("Building Blocks", headingOf(listing, "Shulker Box"));
        assertEquals("Decoration & Misc", headingOf(listing, "Ender Pearl"));
        // Air gets no slider at all.
        assertFalse(listing.contains(". Air: "));

        List<String> lines = List.of(listing.split("\n"));
        int sword = entry(listing, "Diamond Sword");
        int diamond = entry(listing, "Diamond");
        // Gear has an indented "^ Max Enchant" line right after its slider, false by default. The
        // line after Diamond is not one.
        assertTrue(lines.contains((sword + 1) + ".   ^ Max Enchant: false"));
        assertFalse(lines.contains((diamond + 1) + ".   ^ Max Enchant: false"));
    }

    @Test
    void slidersShowTheirBands() {
        Game.reset();
        Game.HOST.run("key");
        String listing = Game.HOST.run("tab Igloo");
        int quality = entry(listing, "Loot Quality");
        // Band edges: 0 shows Nothing, 25 is still Basic, 26 is Decent, 75 is still Great and 76
        // is OP, each with the number in brackets.
        String[][] valueText = {{"0", "Nothing"}, {"25", "Basic (25)"}, {"26", "Decent (26)"},
                {"75", "Great (75)"}, {"76", "OP (76)"}};
        for (String[] row : valueText) {
            // The host answers each set with the entry's new line, so the whole shown text is
            // compared.
            assertEquals(quality + ". Loot Quality: " + row[1], Game.HOST.run("set " + quality + " " + row[0]));
        }
        int luck = entry(Game.HOST.run("tab General"), "Overall Luck Multiplier");
        // 0 and 100 get named text, while 50 shows a bare percentage.
        assertEquals(luck + ". Overall Luck Multiplier: No Luck (0%)", Game.HOST.run("set " + luck + " 0"));
        assertEquals(luck + ". Overall Luck Multiplier: 50%", Game.HOST.run("set " + luck + " 50"));
        assertEquals(luck + ". Overall Luck Multiplier: Max Luck (100%)", Game.HOST.run("set " + luck + " 100"));
    }
}
