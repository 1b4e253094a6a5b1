// Stand-in for NeoForge's LootModifierManager: loads the global loot modifiers the data lists.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import standin.Resources;

public final class LootModifierManager {
    private static final String INDEX = "data/neoforge/loot_modifiers/global_loot_modifiers.json";
    private static List<IGlobalLootModifier> modifiers = List.of();

    /** Reads each listed entry from data/<namespace>/loot_modifiers/<path>.json through its codec. */
    public static void load() {
        Map<String, String> data = Resources.read("data");
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        String index = data.get(INDEX);
        if (index != null) {
            // Reads only this one index and ignores its "replace" flag; NeoForge stacks the index
            // from every pack, and "replace": true drops entries listed by lower packs.
            for (JsonElement entry : JsonParser.parseString(index).getAsJsonObject().getAsJsonArray("entries")) {
                Identifier id = Identifier.parse(entry.getAsString());
                String file = data.get("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                if (file == null) {
                    throw new IllegalStateException("Missing loot modifier " + id);
                }
                JsonObject json = JsonParser.parseString(file).getAsJsonObject();
                loaded.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
            }
        }
        loaded.sort(Comparator.comparingInt(m -> m instanceof LootModifier lm ? lm.priority() : 1000));
        modifiers = List.copyOf(loaded);
    }

    public static List<IGlobalLootModifier> getAllLootMods() {
        return modifiers;
    }
}
