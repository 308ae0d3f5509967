// Stand-in for DataFixerUpper's MapCodec: decodes a value from named fields.
package com.mojang.serialization;

import java.util.Map;

@FunctionalInterface
public interface MapCodec<A> {
    A decode(Map<String, ?> fields);
}
