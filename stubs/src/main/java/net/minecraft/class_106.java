// Stand-in for Minecraft's EnchantWithLevelsLootFunction (class_106). It does not run the enchanting
// table: it only marks the stack as enchanted at a rolled level.
package net.minecraft;

public final class class_106 {
    private class_106() { }

    public static class_120.class_121<?> method_481(class_7225.class_7874 registries, class_5658 levels) {
        return class_120.method_520(conditions -> (stack, context) -> {
            stack.setEnchantingLevel(levels.nextInt(context));
            return stack;
        });
    }
}
