/*
 * Checks that the Mod Menu factory opens the config screen over the Mods screen, and that closing
 * it returns there.
 */
package com.nortevel.betterloot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ModMenuTest {
    @Test
    void factoryOpensTheScreenOverItsParentAndClosingReturnsToIt() {
        Game.reset();
        assertEquals("open screen: Better Loot Config", Game.HOST.run("modmenu"));
        assertEquals("open screen: Mods", Game.HOST.run("close"));
    }
}
