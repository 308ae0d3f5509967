/*
 * Enchants the incoming stack in place with enchantments at their maximum level, as given by
 * method_8183 of each enchantment's value. It builds the list in two passes. The first pass goes
 * through PRIORITY_ENCHANTMENTS in list order; the second goes through the rest of the registry,
 * minus SKIP_ENCHANTMENTS. A candidate is kept only if method_60046 accepts the stack and
 * method_60033 holds against every entry already kept. CODEC, TYPE and register() link the
 * function to the id betterloot:max_enchant. builder() creates instances for tables built in code.
 */
package com.nortevel.betterloot.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_120;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5321;
import net.minecraft.class_5339;
import net.minecraft.class_5341;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Custom loot function that applies every applicable, mutually compatible enchantment
 * at its maximum level, trying the priority list first.
 */
public class MaxEnchantLootFunction extends class_120 {
    /**
     * The codec reads only the shared condition list through method_53344 and passes it to the
     * constructor, because this function has no settings of its own.
     */
    public static final MapCodec<MaxEnchantLootFunction> CODEC =
            RecordCodecBuilder.mapCodec(instance ->
                    method_53344(instance).apply(instance, MaxEnchantLootFunction::new));

    /**
     * method_29321 returns TYPE, and register() stores it, so both refer to this single instance.
     */
    public static final class_5339<MaxEnchantLootFunction> TYPE = new class_5339<>(CODEC);

    /** Enchantments never added in the second pass. */
    private static final Set<class_5321<class_1887>> SKIP_ENCHANTMENTS = Set.of(
            class_1893.field_9113,
            class_1893.field_9109,
            class_1893.field_9121,
            class_1893.field_9115,
            class_1893.field_9107,
            class_1893.field_9095,
            class_1893.field_9096,
            class_1893.field_9123,
            class_1893.field_9112,
            class_1893.field_50158
    );

    // Enchantments tried first, in priority order (best first)
    private static final List<class_5321<class_1887>> PRIORITY_ENCHANTMENTS = List.of(
            class_1893.field_9111,
            class_1893.field_9118,
            class_1893.field_50157,
            class_1893.field_9131,
            class_1893.field_9119,
            class_1893.field_9101,
            class_1893.field_9130,
            class_1893.field_9110,
            class_1893.field_9124,
            class_1893.field_9097,
            class_1893.field_9129,
            class_1893.field_9127,
            class_1893.field_9105,
            class_1893.field_9128,
            class_1893.field_23071,
            class_1893.field_38223,
            class_1893.field_9103,
            class_1893.field_9126,
            class_1893.field_9116,
            class_1893.field_9120,
            class_1893.field_9104,
            class_1893.field_9117,
            class_1893.field_9106,
            class_1893.field_9108,
            class_1893.field_9098,
            class_1893.field_9132,
            class_1893.field_50159,
            class_1893.field_9099,
            class_1893.field_9100,
            class_1893.field_9114
    );

    protected MaxEnchantLootFunction(List<class_5341> conditions) {
        super(conditions);
    }

    @Override
    public class_5339<MaxEnchantLootFunction> method_29321() {
        return TYPE;
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        // The enchantment registry is fetched from the context on every call, not cached in a
        // field.
        class_2378<class_1887> enchantmentRegistry = context.method_299().method_30349()
                .method_30530(class_7924.field_41265);

        List<class_6880<class_1887>> toAdd = new ArrayList<>();

        // First pass: add priority enchantments that are applicable and compatible
        for (class_5321<class_1887> priorityKey : PRIORITY_ENCHANTMENTS) {
            // Priority keys that the registry lacks come back as an empty optional and are skipped
            // without error.
            var optional = enchantmentRegistry.method_10223(priorityKey.method_29177());
            if (optional.isEmpty()) continue;
            var entry = optional.get();
            if (!entry.comp_349().method_60046(stack)) continue;

            // Each priority entry is checked against those kept before it, so list order settles
            // conflicts: an earlier entry excludes any later incompatible one. SKIP_ENCHANTMENTS
            // is not consulted in this pass.
            boolean compatible = true;
            for (var existing : toAdd) {
                if (!class_1887.method_60033(entry, existing)) {
                    compatible = false;
                    break;
                }
            }
            if (compatible) {
                toAdd.add(entry);
            }
        }

        // Second pass: add any other non-skipped, applicable, compatible enchantments
        // Entries are visited in registry order. When two non-priority enchantments conflict,
        // whichever comes first here wins.
        enchantmentRegistry.method_42017().forEach(entry -> {
            class_5321<class_1887> key = entry.method_40237();
            if (SKIP_ENCHANTMENTS.contains(key)) return;
            if (!entry.comp_349().method_60046(stack)) return;

            // Check if already in list
            for (var added : toAdd) {
                // Entries already kept in the first pass are matched by key through method_40225
                // and skipped, so no enchantment is added twice.
                if (added.method_40225(key)) return;
            }

            // Check compatibility
            for (var added : toAdd) {
                // The check covers every kept entry, priority ones included, so a later registry
                // entry can never displace an earlier choice.
                if (!class_1887.method_60033(entry, added)) return;
            }

            toAdd.add(entry);
        });

        // Apply all enchantments at max level
        class_1890.method_57531(stack, builder -> {
            for (var entry : toAdd) {
                builder.method_57547(entry, entry.comp_349().method_8183());
            }
        });

        // The same stack object that was passed in is returned after being changed.
        return stack;
    }

    // Creates a builder for this function
    public static class_120.class_121<?> builder() {
        // method_520 gets the constructor reference, so the builder passes its collected
        // conditions straight into a new instance.
        return class_120.method_520(MaxEnchantLootFunction::new);
    }

    public static void register() {
        // Stores TYPE in the class_7923.field_41134 registry under betterloot:max_enchant, the
        // same id pair the codec-based function type is known by.
        class_2378.method_10230(class_7923.field_41134,
                class_2960.method_60655("betterloot", "max_enchant"), TYPE);
    }
}
