// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec from its fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder {
    private RecordCodecBuilder() { }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return builder.apply(new Instance<>())::read;
    }

    public static final class Mu<O> { }

    public static final class Instance<O> {
        /** Reads the named field, or gives the fallback when the input lacks it. */
        @SuppressWarnings("unchecked")
        public <T> Products.P1<Mu<O>, T> field(String name, T fallback) {
            return new Products.P1<>(fields -> fields.containsKey(name) ? (T) fields.get(name) : fallback);
        }
    }
}
