// Stand-in for Minecraft's UniformLootNumberProvider (class_5662): a whole number from min to max.
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public int nextInt(class_47 context) {
        int low = Math.round(min);
        return low + context.getRandom().nextInt(Math.round(max) - low + 1);
    }
}
