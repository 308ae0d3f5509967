// Stand-in for Minecraft's Registry (class_2378): values by id, in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    /** The id whose value unknown ids get (air for items), or null for none. */
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * Registering an id twice here quietly overwrites the first entry, while the game's registry
     * refuses a duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.entries.put(id, new class_6880.class_6883<>(class_5321.of(registry.key, id), value));
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> entry = entries.getOrDefault(id, defaultId == null ? null : entries.get(defaultId));
        return entry == null ? null : entry.comp_349();
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    public Stream<class_6880.class_6883<T>> method_42017() {
        return entries.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return method_42017().map(class_6880.class_6883::comp_349).iterator();
    }
}
