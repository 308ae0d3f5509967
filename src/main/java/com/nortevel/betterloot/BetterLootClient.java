/*
 * Client setup. It registers a config key binding, bound to C by default in its own
 * "betterloot:general" category. A handler at the end of every client tick opens the settings
 * screen from ConfigScreen.create with no parent screen.
 */
package com.nortevel.betterloot;

import com.nortevel.betterloot.config.ConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class BetterLootClient implements ClientModInitializer {

    private static class_304 configKeyBinding;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(
            class_2960.method_60655("betterloot", "general"));

        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.betterloot.config",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_C,
            category));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop keeps calling method_1436 until it returns false. A screen is opened
            // only while client.field_1755 is null, so a press never replaces a screen that is
            // already showing.
            while (configKeyBinding.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(ConfigScreen.create(null));
                }
            }
        });
    }
}
