// Stand-in for Minecraft's RegistryKey (class_5321): an id within the registry that it names.
package net.minecraft;

import java.util.Objects;

public final class class_5321<T> {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");

    private final class_2960 registry;
    private final class_2960 id;

    private class_5321(class_2960 registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    public static <T> class_5321<T> of(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.id, id);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return new class_5321<>(ROOT, id);
    }

    public class_2960 method_29177() {
        return id;
    }

    /**
     * The game interns keys, one object per registry and id; this stub makes new ones and compares
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && registry.equals(other.registry) && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, id);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + id + "]";
    }
}
