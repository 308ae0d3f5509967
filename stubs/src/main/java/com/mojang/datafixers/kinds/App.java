// Stand-in for DataFixerUpper's App: here, what makes a value from the fields read from an input.
package com.mojang.datafixers.kinds;

import java.util.Map;

@FunctionalInterface
public interface App<F, A> {
    A read(Map<String, ?> fields);
}
