// Stand-in for Minecraft's LootTable (class_52) and its Builder (class_53).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    public static class_53 method_324() {
        return new class_53();
    }

    /** Rolls each pool in order. */
    public List<class_1799> roll(class_47 context) {
        // Unlike the game's table, stacks over their max count are not split here.
        List<class_1799> stacks = new ArrayList<>();
        pools.forEach(pool -> pool.roll(context, stacks));
        return stacks;
    }

    public static final class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        public class_52 method_338() {
            return new class_52(pools.stream().map(class_55.class_56::build).toList());
        }
    }
}
