// Stand-in for Cloth Config's ConfigBuilder: collects tabs in first-creation order and builds the
// screen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigBuilder {
    private final ConfigEntryBuilder entryBuilder = new ConfigEntryBuilder();
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private class_437 parent;
    private class_2561 title = class_2561.method_43470("");
    private Runnable savingRunnable = () -> { };

    private ConfigBuilder() { }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return entryBuilder;
    }

    public ConfigCategory getOrCreateCategory(class_2561 title) {
        return categories.computeIfAbsent(title.getString(), key -> new ConfigCategory(title));
    }

    /**
     * Cloth Config builds a screen that draws its tabs and widgets, but this one returns a
     * BuiltConfigScreen that keeps the tabs and draws nothing.
     */
    public class_437 build() {
        return new BuiltConfigScreen(title, parent, List.copyOf(categories.values()), savingRunnable);
    }
}
