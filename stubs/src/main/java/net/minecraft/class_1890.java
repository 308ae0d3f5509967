// Stand-in for Minecraft's EnchantmentHelper (class_1890).
package net.minecraft;

import java.util.function.Consumer;

public final class class_1890 {
    private class_1890() { }

    /** Lets the applier set enchantment levels on the stack. */
    public static void method_57531(class_1799 stack, Consumer<class_9304.class_9305> applier) {
        applier.accept(new class_9304.class_9305(stack.getEnchantments()));
    }
}
