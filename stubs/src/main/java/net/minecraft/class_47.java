// Stand-in for Minecraft's LootContext (class_47): the world and the random source of a roll.
package net.minecraft;

import java.util.Random;

public class class_47 {
    private final class_3218 world;
    private final Random random;

    public class_47(class_3218 world, Random random) {
        this.world = world;
        this.random = random;
    }

    public class_3218 method_299() {
        return world;
    }

    public Random getRandom() {
        return random;
    }
}
