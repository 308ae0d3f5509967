// Stand-in for Minecraft's RegistryKeys (class_7924): the enchantment registry's key.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1887>> field_41265 =
            class_5321.ofRegistry(class_2960.method_60655("minecraft", "enchantment"));

    private class_7924() { }
}
