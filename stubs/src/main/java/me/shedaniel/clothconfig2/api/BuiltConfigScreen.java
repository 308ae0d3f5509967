// Stand-in for the screen Cloth Config builds: keeps its tabs and entries; saves and closes as its
// buttons do. Nothing is drawn.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class BuiltConfigScreen extends class_437 {
    private final class_437 parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    BuiltConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** Calls every entry's save consumer in the order they were added, then the saving runnable. */
    public void save() {
        categories.forEach(category -> category.getEntries().forEach(ConfigEntry::save));
        savingRunnable.run();
    }

    /** Sets the client's screen back to the parent. */
    public void close() {
        class_310.getInstance().method_1507(parent);
    }
}
