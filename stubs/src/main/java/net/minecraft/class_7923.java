// Stand-in for Minecraft's Registries (class_7923): the item and loot function type registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(
            class_5321.ofRegistry(class_2960.method_60655("minecraft", "item")),
            class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_5339<?>> field_41134 = new class_2378<>(
            class_5321.ofRegistry(class_2960.method_60655("minecraft", "loot_function_type")), null);

    static {
        // As the game's bootstrap does, every item is in ITEM before anyone reads it.
        class_1802.bootstrap();
    }

    private class_7923() { }
}
