// Stand-in for Fabric API's BiomeModifications: spawn additions recorded at start-up, applied to a world's biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class BiomeModifications {
    private static final List<SpawnAddition> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    /** Recorded now; each selected biome gets the spawn when a world's biomes are loaded. */
    public static synchronized void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category,
            EntityType<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnAddition(selector, category,
                new MobSpawnSettings.SpawnerData(entityType, weight, minGroupSize, maxGroupSize)));
    }

    /**
     * The host's part, run once per freshly loaded biome registry at server start: adds every
     * recorded spawn to each biome its selector picks, in the order the spawns were added.
     */
    public static synchronized void applyTo(HolderLookup<Biome> biomes) {
        List<Holder.Reference<Biome>> all = biomes.listElements().toList();
        for (SpawnAddition spawn : SPAWNS) {
            for (Holder.Reference<Biome> biome : all) {
                if (spawn.selector().test(new BiomeSelectionContext(biome))) {
                    biome.value().getMobSettings().getMobs(spawn.category()).add(spawn.data());
                }
            }
        }
    }

    private record SpawnAddition(Predicate<BiomeSelectionContext> selector, MobCategory category,
            MobSpawnSettings.SpawnerData data) {
    }
}
