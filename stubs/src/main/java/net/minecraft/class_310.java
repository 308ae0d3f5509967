// Stand-in for Minecraft's MinecraftClient (class_310): the one client the host creates, and its
// open screen.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;

    public class_310() {
        instance = this;
    }

    public static class_310 getInstance() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }
}
