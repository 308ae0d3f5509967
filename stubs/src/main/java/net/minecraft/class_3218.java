// Stand-in for Minecraft's ServerWorld (class_3218): only its registries.
package net.minecraft;

public class class_3218 {
    private final class_5455 registries;

    public class_3218(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 method_30349() {
        return registries;
    }
}
