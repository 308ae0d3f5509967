// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and enchantment levels.
package net.minecraft;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_1799 {
    private final class_1792 item;
    private int count = 1;
    /** The level that class_106 enchanted at, 0 when it did not run. */
    private int enchantingLevel;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 getItem() {
        return item;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnchantingLevel(int level) {
        this.enchantingLevel = level;
    }

    public Map<class_6880<class_1887>, Integer> getEnchantments() {
        return enchantments;
    }

    /** The item's id path in title case: "Diamond Sword". */
    public class_2561 method_7964() {
        return class_2561.method_43470(Arrays.stream(class_7923.field_41178.method_10221(item).getPath().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }

    @Override
    public String toString() {
        String text = count + " x " + item;
        if (!enchantments.isEmpty()) {
            text += enchantments.entrySet().stream().map(e -> e.getKey().comp_349() + " " + e.getValue())
                    .collect(Collectors.joining(", ", " [", "]"));
        }
        return enchantingLevel > 0 ? text + " (enchanted at level " + enchantingLevel + ")" : text;
    }
}
