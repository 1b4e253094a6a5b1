// Stand-in for Minecraft's BiomeCheck: passes in the listed biomes.
package net.minecraft.world.entity.variant;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public record BiomeCheck(HolderSet<Biome> requiredBiomes) implements SpawnCondition {
    @Override
    public boolean test(Holder<Biome> biome) {
        return requiredBiomes.contains(biome);
    }
}
