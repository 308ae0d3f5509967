// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304) and its Builder (class_9305).
package net.minecraft;

import java.util.Map;

public final class class_9304 {
    private class_9304() { }

    public static final class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        class_9305(Map<class_6880<class_1887>, Integer> levels) {
            this.levels = levels;
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            // Unlike Minecraft, a level of zero or below is stored here rather than removed.
            levels.put(enchantment, level);
        }
    }
}
