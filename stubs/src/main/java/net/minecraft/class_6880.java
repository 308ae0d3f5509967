// Stand-in for Minecraft's RegistryEntry (class_6880) and its Reference (class_6883).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    boolean method_40225(class_5321<T> key);

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            // Null comes back as is; the game's Reference throws while unbound.
            return value;
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return this.key.equals(key);
        }
    }
}
