// Stand-in for Cloth Config's slider and toggle builders. The host draws no reset button and no
// tooltip, so those two settings are taken and not kept.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.ConfigEntry;

import net.minecraft.class_2561;

public final class FieldBuilder<T> {
    private final class_2561 name;
    private final T value;
    private final Function<String, T> parser;
    private Function<T, class_2561> textGetter;
    private Consumer<T> saveConsumer;

    public FieldBuilder(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setTextGetter(Function<T, class_2561> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561... tooltip) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return new ConfigEntry<>(name, value, parser, textGetter, saveConsumer);
    }
}
