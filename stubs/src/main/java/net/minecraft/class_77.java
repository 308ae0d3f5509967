// Stand-in for Minecraft's ItemEntry (class_77): makes one stack of its item.
package net.minecraft;

public final class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1792 item) {
        return new class_77(item);
    }

    @Override
    protected class_1799 createStack() {
        return new class_1799(item);
    }
}
