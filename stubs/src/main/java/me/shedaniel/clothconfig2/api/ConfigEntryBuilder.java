// Stand-in for Cloth Config's ConfigEntryBuilder: sliders, toggles and sub-categories.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.class_2561;

public final class ConfigEntryBuilder {
    /** A slider keeps what a player enters within min and max. */
    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>(name, value, input -> Math.max(min, Math.min(max, Integer.parseInt(input))));
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value, Boolean::parseBoolean);
    }

    public SubCategoryBuilder startSubCategory(class_2561 name) {
        return new SubCategoryBuilder(name);
    }
}
