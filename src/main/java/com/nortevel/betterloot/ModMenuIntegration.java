/*
 * Hands Mod Menu a config screen factory. Mod Menu's current screen is passed to
 * ConfigScreen.create as the parent screen.
 */
package com.nortevel.betterloot;

import com.nortevel.betterloot.config.ConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::create;
    }
}
