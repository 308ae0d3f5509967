// The example host: a stand-in for the game and Fabric Loader, which cannot run here. It loads the
// mod's entry points from fabric.mod.json, then takes a player's actions as commands, one a line.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.BuiltConfigScreen;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_117;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_437;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5339;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public final class ExampleHost {
    static final String USAGE = "usage: loot <table id> | enchant <item id> | key | modmenu"
            + " | tab <name> | show | set <n> <value> | save | close";

    private final class_310 client = new class_310();
    private final class_3218 world = new class_3218(new class_5455());
    private final class_47 context;
    private final List<ModMenuApi> modMenuEntrypoints;
    private ConfigCategory tab;

    /** Creates the mod's entry points as Fabric Loader does, and initialises them. */
    public ExampleHost(long seed) throws IOException, ReflectiveOperationException {
        context = new class_47(world, new Random(seed));
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        List<ModInitializer> main = create(entrypoints, "main", ModInitializer.class);
        List<ClientModInitializer> clientEntrypoints = create(entrypoints, "client", ClientModInitializer.class);
        modMenuEntrypoints = create(entrypoints, "modmenu", ModMenuApi.class);
        main.forEach(ModInitializer::onInitialize);
        clientEntrypoints.forEach(ClientModInitializer::onInitializeClient);
    }

    private static <T> List<T> create(JsonObject entrypoints, String kind, Class<T> type)
            throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(kind)) {
            // Each entrypoint is read only as a plain class-name string and built through its
            // no-argument constructor. Fabric Loader also accepts an object with a value and an
            // adapter, and can name a field or method, which this host does not.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(Long.getLong("seed", System.nanoTime()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(host.run(line));
            }
        }
    }

    public class_310 client() {
        return client;
    }

    /** Runs one command and gives what it prints. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String argument = words.length > 1 ? words[1] : "";
        BuiltConfigScreen screen = client.field_1755 instanceof BuiltConfigScreen built ? built : null;
        if (tab != null && (screen == null || !screen.getCategories().contains(tab))) {
            tab = null;
        }
        switch (words[0]) {
            case "loot":
                if (argument.isEmpty()) return USAGE;
                if (class_2960.method_12829(argument) == null) return "not an id: " + argument;
                List<class_1799> stacks = loot(argument);
                return stacks == null ? "vanilla table kept: " + argument
                        : stacks.stream().map(class_1799::toString).collect(Collectors.joining("\n"));
            case "enchant":
                if (argument.isEmpty()) return USAGE;
                if (class_2960.method_12829(argument) == null) return "not an id: " + argument;
                return enchant(argument).toString();
            case "key":
                return pressConfigKey();
            case "modmenu":
                for (ModMenuApi api : modMenuEntrypoints) {
                    client.method_1507(api.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods"))));
                }
                return openScreen();
            case "close":
                if (screen == null) return "no config screen is open";
                screen.close();
                return openScreen();
            case "save":
                if (screen == null) return "no config screen is open";
                screen.save();
                return "saved";
            case "tab":
                if (screen == null) return "no config screen is open";
                if (argument.isEmpty()) return USAGE;
                tab = screen.getCategories().stream().filter(c -> c.getTitle().equalsIgnoreCase(argument))
                        .findFirst().orElse(null);
                return tab == null ? "no tab " + argument : show();
            case "show":
                if (tab == null) return "no tab is picked";
                return show();
            case "set":
                if (tab == null) return "no tab is picked";
                String[] parts = argument.split("\\s+", 2);
                if (parts.length < 2 || !parts[0].matches("\\d{1,9}")) return USAGE;
                List<ConfigEntry<?>> fields = new ArrayList<>();
                flatten(tab.getEntries(), fields, null);
                int n = Integer.parseInt(parts[0]);
                if (n < 1 || n > fields.size()) return "no entry " + n;
                try {
                    fields.get(n - 1).set(parts[1]);
                } catch (NumberFormatException e) {
                    return USAGE;
                }
                return n + ". " + fields.get(n - 1).getName() + ": " + fields.get(n - 1).getText();
            default:
                return USAGE;
        }
    }

    /** Fires REPLACE for the table as the game does when it loads its tables, and rolls the result
     * once; null when the vanilla table was kept. */
    public List<class_1799> loot(String tableId) {
        class_5321<class_52> key = class_5321.of(class_5321.ofRegistry(class_2960.method_60655("minecraft", "loot_table")),
                class_2960.method_60654(tableId));
        class_52 vanilla = class_52.method_324().method_338();
        // The original handed to REPLACE is a table built right here, where the game passes the
        // table it loaded from data. The result is rolled once with this host's seeded context.
        class_52 table = LootTableEvents.REPLACE.invoker().replaceLootTable(key, vanilla, LootTableSource.VANILLA,
                world.method_30349());
        return table == null ? null : table.roll(context);
    }

    /** Makes betterloot:max_enchant through its type's codec and applies it to one such item. */
    public class_1799 enchant(String itemId) {
        class_5339<?> type = class_7923.field_41134.method_63535(class_2960.method_60655("betterloot", "max_enchant"));
        class_117 function = type.codec().decode(Map.of());
        return function.apply(new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(itemId))), context);
    }

    /** Presses C and runs one client tick. */
    public String pressConfigKey() {
        String pressed = KeyBindingHelper.pressKey(GLFW.GLFW_KEY_C).stream()
                .map(b -> class_2561.method_43471(b.getTranslationKey()) + " ("
                        + class_2561.method_43471(b.getCategory().getTranslationKey()) + ")")
                .collect(Collectors.joining(", ", "pressed C: ", "\n"));
        // Only END_CLIENT_TICK fires, and only once per press. The game fires its tick events
        // every tick whether or not a key is down.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return pressed + openScreen();
    }

    private String openScreen() {
        return client.field_1755 == null ? "no screen is open" : "open screen: " + client.field_1755.getTitle();
    }

    private String show() {
        List<String> lines = new ArrayList<>();
        lines.add("[" + tab.getTitle() + "]");
        flatten(tab.getEntries(), new ArrayList<>(), lines);
        return String.join("\n", lines);
    }

    /** Numbers the fields in the order they stand, sub-categories' children in their place. */
    private static void flatten(List<ConfigEntry<?>> entries, List<ConfigEntry<?>> fields, List<String> lines) {
        for (ConfigEntry<?> entry : entries) {
            if (entry.getChildren() != null) {
                if (lines != null) lines.add("-- " + entry.getName() + " --");
                flatten(entry.getChildren(), fields, lines);
            } else {
                fields.add(entry);
                if (lines != null) lines.add(fields.size() + ". " + entry.getName() + ": " + entry.getText());
            }
        }
    }
}
