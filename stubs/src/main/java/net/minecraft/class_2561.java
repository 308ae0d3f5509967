// Stand-in for Minecraft's Text (class_2561): a literal, or a translation key that resolves through
// each mod's assets/<mod id>/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static Map<String, String> translations;

    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public String getString() {
        return key == null ? literal : translations().getOrDefault(key, key);
    }

    /**
     * Only the en_us files are read here, from each mod with a fabric.mod.json on the classpath,
     * and only once, whatever language is chosen. The game instead loads its language again on
     * each resource reload.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            ClassLoader loader = class_2561.class.getClassLoader();
            try {
                Enumeration<URL> mods = loader.getResources("fabric.mod.json");
                while (mods.hasMoreElements()) {
                    String modId;
                    try (InputStream in = mods.nextElement().openStream()) {
                        modId = read(in).get("id").getAsString();
                    }
                    try (InputStream in = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                        if (in != null) {
                            read(in).entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations;
    }

    private static com.google.gson.JsonObject read(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public String toString() {
        return getString();
    }
}
