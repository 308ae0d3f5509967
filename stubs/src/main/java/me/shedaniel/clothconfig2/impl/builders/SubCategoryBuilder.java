// Stand-in for Cloth Config's SubCategoryBuilder: a heading over a list of entries.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigEntry;

import net.minecraft.class_2561;

public final class SubCategoryBuilder {
    private final class_2561 name;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();

    public SubCategoryBuilder(class_2561 name) {
        this.name = name;
    }

    public void add(ConfigEntry<?> entry) {
        entries.add(entry);
    }

    public ConfigEntry<?> build() {
        return new ConfigEntry<>(name, entries);
    }
}
