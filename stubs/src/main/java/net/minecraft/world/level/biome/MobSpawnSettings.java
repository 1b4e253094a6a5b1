// Stand-in for Minecraft's MobSpawnSettings: what spawns in a biome, by category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public List<SpawnerData> getMobs(MobCategory category) {
        // Returns the live list, which callers may grow, while Minecraft's spawn lists are fixed
        // once built.
        return spawners.computeIfAbsent(category, c -> new ArrayList<>());
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
}
