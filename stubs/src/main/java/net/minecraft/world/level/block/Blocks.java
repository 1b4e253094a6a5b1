// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, under their vanilla ids.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().replaceable().noOcclusion().noLootTable());
    public static final Block WATER = register("water", p -> new LiquidBlock(Fluids.WATER, p), BlockBehaviour.Properties.of().replaceable().noOcclusion().noLootTable());
    public static final Block LAVA = register("lava", p -> new LiquidBlock(Fluids.LAVA, p), BlockBehaviour.Properties.of().replaceable().noOcclusion().noLootTable().lightLevel(state -> 15));
    /**
     * Gives no light here, while Minecraft's fire has light level 15.
     */
    public static final Block FIRE = register("fire", FireBlock::new, BlockBehaviour.Properties.of().replaceable().noOcclusion());
    public static final Block GLASS = register("glass", Block::new, BlockBehaviour.Properties.of().noOcclusion().strength(0.3F, 0.3F).sound(SoundType.GLASS));
    public static final Block OBSIDIAN = register("obsidian", Block::new, BlockBehaviour.Properties.of());
    public static final Block BLACKSTONE = register("blackstone", Block::new, BlockBehaviour.Properties.of());
    public static final Block CALCITE = register("calcite", Block::new, BlockBehaviour.Properties.of());
    public static final Block COBBLESTONE = register("cobblestone", Block::new, BlockBehaviour.Properties.of());
    /**
     * A plain Block here: unlike Minecraft's MagmaBlock, it neither glows nor hurts entities
     * standing on it.
     */
    public static final Block MAGMA_BLOCK = register("magma_block", Block::new, BlockBehaviour.Properties.of());
    public static final Block SHROOMLIGHT = register("shroomlight", Block::new, BlockBehaviour.Properties.of().lightLevel(state -> 15));
    public static final Block SCULK = register("sculk", Block::new, BlockBehaviour.Properties.of());
    /**
     * A plain Block, without the extra slipperiness of Minecraft's blue ice.
     */
    public static final Block BLUE_ICE = register("blue_ice", Block::new, BlockBehaviour.Properties.of());
    public static final Block FROGSPAWN = register("frogspawn", FrogspawnBlock::new, BlockBehaviour.Properties.of().noOcclusion());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), factory.apply(properties));
    }
}
