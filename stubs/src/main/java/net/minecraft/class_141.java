// Stand-in for Minecraft's SetCountLootFunction (class_141).
package net.minecraft;

public final class class_141 {
    private class_141() { }

    /** Sets the stack's count to a rolled value. */
    public static class_120.class_121<?> method_621(class_5658 count) {
        return class_120.method_520(conditions -> (stack, context) -> {
            stack.setCount(count.nextInt(context));
            return stack;
        });
    }
}
