// Stand-in for DataFixerUpper's Products: P1 is one codec field, applied to make a value from it.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public interface Products {
    final class P1<F, T1> {
        private final Function<Map<String, ?>, T1> field;

        public P1(Function<Map<String, ?>, T1> field) {
            this.field = field;
        }

        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> function) {
            return fields -> function.apply(field.apply(fields));
        }
    }
}
