// Stand-in for Fabric API's BiomeSelectionContext: the biome a selector is asked about.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectionContext {
    private final Holder.Reference<Biome> biome;

    public BiomeSelectionContext(Holder.Reference<Biome> biome) {
        this.biome = biome;
    }

    /** Whether the world's biome registry binds this biome to the tag. */
    public boolean hasTag(TagKey<Biome> tag) {
        return biome.is(tag);
    }
}
