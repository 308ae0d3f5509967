// Stand-in for Minecraft's LootFunctionType (class_5339): keeps the codec that makes the function.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public final class class_5339<T extends class_117> {
    private final MapCodec<T> codec;

    public class_5339(MapCodec<T> codec) {
        this.codec = codec;
    }

    public MapCodec<T> codec() {
        return codec;
    }
}
