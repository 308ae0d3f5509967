// Stand-in for Minecraft's LootPool (class_55) and its Builder (class_56).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_55 {
    private final class_5658 rolls;
    private final List<class_85> entries;

    private class_55(class_5658 rolls, List<class_85> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    /** Each roll picks one entry by weight and adds the stack it makes. */
    void roll(class_47 context, List<class_1799> stacks) {
        // Weights here are fixed numbers, while the game's pool adds each entry's quality times
        // the luck of the roll.
        int totalWeight = entries.stream().mapToInt(class_85::getWeight).sum();
        for (int i = rolls.nextInt(context); i > 0 && totalWeight > 0; i--) {
            int pick = context.getRandom().nextInt(totalWeight);
            for (class_85 entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    stacks.add(entry.generate(context));
                    break;
                }
            }
        }
    }

    public static final class class_56 {
        private class_5658 rolls = class_44.method_32448(1.0f);
        private final List<class_85> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_85 entry) {
            entries.add(entry);
            return this;
        }

        class_55 build() {
            return new class_55(rolls, List.copyOf(entries));
        }
    }
}
