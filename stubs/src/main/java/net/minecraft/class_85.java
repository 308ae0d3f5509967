// Stand-in for Minecraft's LeafEntry (class_85), which here is also its own builder: a weight and
// the functions that change the stack it makes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_85 {
    private int weight = 1;
    private final List<class_117> functions = new ArrayList<>();

    public class_85 method_437(int weight) {
        this.weight = weight;
        return this;
    }

    public class_85 method_438(class_120.class_121<?> function) {
        functions.add(function.build());
        return this;
    }

    int getWeight() {
        return weight;
    }

    protected abstract class_1799 createStack();

    /** Makes the stack and runs the functions on it in order. */
    class_1799 generate(class_47 context) {
        class_1799 stack = createStack();
        for (class_117 function : functions) {
            stack = function.apply(stack, context);
        }
        return stack;
    }
}
