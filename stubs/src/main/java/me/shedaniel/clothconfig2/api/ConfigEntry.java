// Stand-in for Cloth Config's list entries: a value field (slider or toggle) with its save
// consumer, or a sub-category that holds other entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public final class ConfigEntry<T> {
    private final class_2561 name;
    private T value;
    private final Function<String, T> parser;
    private final Function<T, class_2561> textGetter;
    private final Consumer<T> saveConsumer;
    private final List<ConfigEntry<?>> children;

    /** A field: the parser turns what a player enters into a value. */
    public ConfigEntry(class_2561 name, T value, Function<String, T> parser, Function<T, class_2561> textGetter,
            Consumer<T> saveConsumer) {
        this(name, value, parser, textGetter, saveConsumer, null);
    }

    /** A sub-category. */
    public ConfigEntry(class_2561 name, List<ConfigEntry<?>> children) {
        this(name, null, null, null, null, children);
    }

    private ConfigEntry(class_2561 name, T value, Function<String, T> parser, Function<T, class_2561> textGetter,
            Consumer<T> saveConsumer, List<ConfigEntry<?>> children) {
        this.name = name;
        this.value = value;
        this.parser = parser;
        this.textGetter = textGetter;
        this.saveConsumer = saveConsumer;
        this.children = children;
    }

    public String getName() {
        return name.getString();
    }

    /** The sub-category's entries, or null for a field. */
    public List<ConfigEntry<?>> getChildren() {
        return children;
    }

    /** What the field shows: its text getter's text, else the plain value. */
    public String getText() {
        return textGetter == null ? String.valueOf(value) : textGetter.apply(value).getString();
    }

    public void set(String input) {
        value = parser.apply(input);
    }

    void save() {
        if (children != null) {
            children.forEach(ConfigEntry::save);
        } else if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
