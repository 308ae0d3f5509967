// Stand-in for Minecraft's Enchantment (class_1887): max level, the items it supports (by id path)
// and the enchantments it excludes.
package net.minecraft;

import java.util.Set;
import java.util.function.Predicate;

public final class class_1887 {
    private final String id;
    private final int maxLevel;
    private final Predicate<String> supportedPaths;
    private final Set<String> exclusiveSet;

    class_1887(String id, int maxLevel, Predicate<String> supportedPaths, Set<String> exclusiveSet) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.supportedPaths = supportedPaths;
        this.exclusiveSet = exclusiveSet;
    }

    public int method_8183() {
        return maxLevel;
    }

    public boolean method_60046(class_1799 stack) {
        return supportedPaths.test(class_7923.field_41178.method_10221(stack.getItem()).getPath());
    }

    /** True when the two differ and neither lists the other in its exclusive set. */
    public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
        class_1887 a = first.comp_349();
        class_1887 b = second.comp_349();
        return a != b && !a.exclusiveSet.contains(b.id) && !b.exclusiveSet.contains(a.id);
    }

    @Override
    public String toString() {
        return id;
    }
}
