// Stand-in for Minecraft's SpawnCondition: a test on where a variant may spawn.
package net.minecraft.world.entity.variant;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface SpawnCondition {
    boolean test(Holder<Biome> biome);
}
