// Stand-in for Cloth Config's ConfigCategory: a tab's title and entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public final class ConfigCategory {
    private final class_2561 title;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 title) {
        this.title = title;
    }

    public String getTitle() {
        return title.getString();
    }

    public List<ConfigEntry<?>> getEntries() {
        return entries;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
