// Stand-in for Minecraft's DynamicRegistryManager (class_5455): a world's registries, here its
// enchantment registry, filled with every enchantment of class_1893.
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265, null);

    public class_5455() {
        class_1893.bootstrap(enchantments);
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        if (!key.equals(class_7924.field_41265)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<E>) enchantments;
    }
}
