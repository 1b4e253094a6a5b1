// Stand-in for Minecraft's Fluids, with the water and lava fluid tags bound.
package net.minecraft.world.level.material;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid WATER = register("water", new WaterFluid.Source());
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new LavaFluid.Flowing());
    public static final FlowingFluid LAVA = register("lava", new LavaFluid.Source());

    static {
        // Binds the water and lava tags when the class loads, whereas Minecraft takes these tags
        // from data packs at tag loading.
        MappedRegistry<Fluid> registry = (MappedRegistry<Fluid>) BuiltInRegistries.FLUID;
        registry.bindTag(FluidTags.WATER, List.of(registry.wrapAsHolder(WATER), registry.wrapAsHolder(FLOWING_WATER)));
        registry.bindTag(FluidTags.LAVA, List.of(registry.wrapAsHolder(LAVA), registry.wrapAsHolder(FLOWING_LAVA)));
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), fluid);
    }
}
