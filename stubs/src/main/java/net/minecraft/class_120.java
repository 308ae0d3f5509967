// Stand-in for Minecraft's ConditionalLootFunction (class_120) and its Builder (class_121): a
// function that changes the stack only when all its conditions hold.
package net.minecraft;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

public abstract class class_120 implements class_117 {
    private final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    public abstract class_5339<? extends class_120> method_29321();

    protected abstract class_1799 method_522(class_1799 stack, class_47 context);

    @Override
    public final class_1799 apply(class_1799 stack, class_47 context) {
        return conditions.stream().allMatch(condition -> condition.test(context)) ? method_522(stack, context) : stack;
    }

    /** The codec field of the conditions list, empty when the input has none. */
    protected static <T extends class_120> Products.P1<RecordCodecBuilder.Mu<T>, List<class_5341>> method_53344(
            RecordCodecBuilder.Instance<T> instance) {
        return instance.field("conditions", List.of());
    }

    public static class_121<?> method_520(Function<List<class_5341>, class_117> factory) {
        return new class_121<>(factory);
    }

    /** The type parameter stands for the builder's own type, which the stand-in does not need. */
    public static class class_121<T> {
        private final Function<List<class_5341>, class_117> factory;

        class_121(Function<List<class_5341>, class_117> factory) {
            this.factory = factory;
        }

        public class_117 build() {
            return factory.apply(List.of());
        }
    }
}
