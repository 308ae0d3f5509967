// Stand-in for Minecraft's KeyBinding (class_304) and its Category (class_11900): counts the presses
// that reach it until they are taken.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public int getCode() {
        return code;
    }

    public class_11900 getCategory() {
        return category;
    }

    public void press() {
        timesPressed++;
    }

    /** True once for each press still queued. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        public String getTranslationKey() {
            return "key.category." + id.getNamespace() + "." + id.getPath();
        }
    }
}
