// Stand-in for Fabric API's KeyBindingHelper: keeps the bindings where the host's key presses
// reach them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> BINDINGS = new ArrayList<>();

    private KeyBindingHelper() { }

    public static class_304 registerKeyBinding(class_304 binding) {
        BINDINGS.add(binding);
        return binding;
    }

    /** Presses the key with this code once; returns the bindings it reached. */
    public static List<class_304> pressKey(int code) {
        List<class_304> reached = BINDINGS.stream().filter(binding -> binding.getCode() == code).toList();
        reached.forEach(class_304::press);
        return reached;
    }
}
