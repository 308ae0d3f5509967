package com.nortevel.betterloot;

import com.nortevel.betterloot.config.ModConfig;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;

/** Starts the mod once through the example host, as fabric.mod.json joins it, for every test. */
final class Game {
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("better-loot.json");
    static final ExampleHost HOST;
    /** The config file as the first start wrote it. */
    static final String CONFIG_AT_START;

    static {
        try {
            Files.deleteIfExists(CONFIG_FILE);
            HOST = new ExampleHost(1);
            CONFIG_AT_START = Files.readString(CONFIG_FILE);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() { }

    /** The default config in force, and no screen open. */
    static ModConfig reset() {
        ModConfig config = new ModConfig();
        ModConfig.set(config);
        HOST.client().method_1507(null);
        return config;
    }

    /** The stacks of one roll of the table as the mod replaced it, or null when it was kept. */
    static List<String> loot(String tableId) {
        List<class_1799> stacks = HOST.loot(tableId);
        return stacks == null ? null : stacks.stream().map(class_1799::toString).toList();
    }
}
