/*
 * Checks the config key. With no screen open, pressing C and one client tick opens the Better Loot
 * Config screen, and closing it leaves no screen open. With another screen open, the press leaves
 * that screen in place.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2561;
import net.minecraft.class_437;

class ConfigKeyTest {
    @Test
    void configKeyOpensTheScreenOnlyWhileNoScreenIsOpen() {
        Game.reset();
        assertEquals("pressed C: Open Config (Better Loot)\nopen screen: Better Loot Config", Game.HOST.run("key"));
        assertEquals("no screen is open", Game.HOST.run("close"));

        class_437 other = new class_437(class_2561.method_43470("Inventory"));
        Game.HOST.client().method_1507(other);
        Game.HOST.run("key");
        assertSame(other, Game.HOST.client().field_1755);
    }
}
