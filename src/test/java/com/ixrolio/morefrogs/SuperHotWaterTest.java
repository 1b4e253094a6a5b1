/*
 * Uses the shared NeoForge world to test the super hot water fluid. The test checks its amounts,
 * block states and bucket, and which block forms when it meets lava or water. Each meeting test
 * first rewrites morefrogs-common.toml through config and reloads it, so a test never depends on
 * the config left by another. It also covers configurable custom meetings, leaves other fluids to
 * vanilla, treats the fluid as water only on nether frog paths, and checks the fluid type NeoForge
 * reports.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.platform.NeoForgeRegistryHelper;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFItems;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.AmphibiousNodeEvaluator;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.PathfindingContext;
import net.neoforged.neoforge.fluids.FluidType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConfigLoader;

/** The super hot water fluid, its meetings, nether frog paths and its NeoForge fluid type. */
class SuperHotWaterTest {
    /**
     * meet places the tested block here and its neighbour one block to the north.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() {
        NeoForgeWorld.boot();
    }

    /**
     * LEVEL 0 is the source block, and higher values are flowing blocks.
     */
    private static BlockState superHotWater(int level) {
        return MFBlocks.SUPER_HOT_WATER_BLOCK.get().defaultBlockState().setValue(LiquidBlock.LEVEL, level);
    }

    private static void config(String fluids) throws Exception {
        // The section header is always written, so an empty argument leaves only the header and
        // the defaults apply.
        Files.writeString(NeoForgeWorld.CONFIG.resolve("morefrogs-common.toml"), "[fluid_interactions]\n" + fluids);
        // Reloads the first config container from the folder, so the new values take effect
        // without another boot.
        ConfigLoader.reload(NeoForgeWorld.HOST.containers.get(0), NeoForgeWorld.CONFIG);
    }

    /** Places the state with a neighbour on its north side and updates it; the block then at POS. */
    private static Block meet(BlockState placed, BlockState neighbour) {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        // The placed block goes in first and the neighbour second; the explicit neighbour-changed
        // call below then makes the placed block react.
        level.setBlockAndUpdate(POS, placed);
        level.setBlockAndUpdate(POS.relative(Direction.NORTH), neighbour);
        placed.handleNeighborChanged(level, POS, neighbour.getBlock(), null, false);
        Block result = level.getBlockState(POS).getBlock();
        // If the block at POS stayed the same, the level has logged no event and scheduled one
        // tick; if it was replaced, one level event was logged and no tick was scheduled.
        assertEquals(result == placed.getBlock() ? 0 : 1, level.levelEvents.size());
        assertEquals(result == placed.getBlock() ? 1 : 0, level.scheduledTicks.size());
        return result;
    }

    @Test
    void superHotWaterFluid() {
        FlowingFluid source = (FlowingFluid) MFFluids.SUPER_HOT_WATER.get();
        FluidState flowing = source.getFlowing(3, false);
        // A source has amount 8, and getFlowing(3, false) gives amount 3.
        assertEquals(8, source.defaultFluidState().getAmount());
        assertEquals(3, flowing.getAmount());
        // The source and flowing fluids count as the same fluid, but vanilla water does not count
        // as that fluid.
        assertTrue(source.isSame(MFFluids.FLOWING_SUPER_HOT_WATER.get()));
        assertFalse(source.isSame(Fluids.WATER));
        // A flowing amount of 3 maps to block level 8 - 3 = 5, and the source amount of 8 maps to
        // level 0.
        assertEquals(superHotWater(5), flowing.createLegacyBlock());
        assertEquals(superHotWater(0), source.defaultFluidState().createLegacyBlock());
        assertSame(MFItems.SUPER_HOT_WATER_BUCKET.get(), source.getBucket());
        // Going from block level 5 back to the fluid state returns the same amount-3 flowing
        // state.
        assertEquals(flowing, superHotWater(5).getFluidState());
    }

    @Test
    void fluidMeetingsFollowTheConfig() throws Exception {
        // With defaults, source lava gives obsidian and flowing lava gives blackstone. Meeting
        // water from either side gives calcite, and flowing lava with vanilla water still gives
        // cobblestone.
        config("");
        BlockState lava = Blocks.LAVA.defaultBlockState();
        assertEquals(Blocks.OBSIDIAN, meet(lava, superHotWater(0)));
        assertEquals(Blocks.BLACKSTONE, meet(lava.setValue(LiquidBlock.LEVEL, 2), superHotWater(3)));
        assertEquals(Blocks.CALCITE, meet(superHotWater(0), Blocks.WATER.defaultBlockState()));
        assertEquals(Blocks.CALCITE, meet(Blocks.WATER.defaultBlockState(), superHotWater(0)));
        assertEquals(Blocks.COBBLESTONE, meet(lava.setValue(LiquidBlock.LEVEL, 2), Blocks.WATER.defaultBlockState()));

        // The configured lava and water results replace blackstone and calcite.
        config("lavaInteractionResult = \"minecraft:magma_block\"\nwaterInteractionResult = \"minecraft:glass\"\n");
        assertEquals(Blocks.MAGMA_BLOCK, meet(lava.setValue(LiquidBlock.LEVEL, 2), superHotWater(0)));
        assertEquals(Blocks.GLASS, meet(Blocks.WATER.defaultBlockState(), superHotWater(0)));

        // An unknown id and a string that is not an id both fall back to blackstone and calcite.
        config("lavaInteractionResult = \"minecraft:nothing_here\"\nwaterInteractionResult = \"Not An Id\"\n");
        assertEquals(Blocks.BLACKSTONE, meet(lava.setValue(LiquidBlock.LEVEL, 2), superHotWater(0)));
        assertEquals(Blocks.CALCITE, meet(superHotWater(0), Blocks.WATER.defaultBlockState()));
    }

    @Test
    void customRulesApplyToSuperHotWaterOnly() throws Exception {
        // Each entry is "fluid,block". The unknown fluid entry is skipped, and the lava entry
        // turns super hot water touching lava into shroomlight.
        config("customFluidInteractions = [\"minecraft:unknown_fluid,minecraft:glass\", \"minecraft:lava,minecraft:shroomlight\"]\n");
        assertEquals(Blocks.SHROOMLIGHT, meet(superHotWater(0), Blocks.LAVA.defaultBlockState()));
        // A rule whose block is unknown is ignored and leaves cobblestone, and the custom rules
        // never change vanilla water meeting lava.
        config("customFluidInteractions = [\"minecraft:lava,minecraft:no_such_block\"]\n");
        assertEquals(Blocks.COBBLESTONE, meet(superHotWater(0), Blocks.LAVA.defaultBlockState()));
        assertEquals(Blocks.WATER, meet(Blocks.WATER.defaultBlockState(), Blocks.LAVA.defaultBlockState()));
    }

    @Test
    void otherFluidsAreLeftToVanilla() throws Exception {
        // This rule would turn super hot water touching water into glass; the assertions below
        // show it does not reach other fluids.
        config("customFluidInteractions = [\"minecraft:water,minecraft:glass\"]\n");
        // Registers a test fluid that is its own source and flowing form, is always a source of
        // amount 8, and has air as its legacy block.
        FlowingFluid honey = Registry.register(BuiltInRegistries.FLUID, Identifier.fromNamespaceAndPath("test", "honey"), new FlowingFluid() {
            public Fluid getFlowing() {
                return this;
            }

            public Fluid getSource() {
                return this;
            }

            public Item getBucket() {
                return Items.BUCKET;
            }

            public boolean isSource(FluidState state) {
                return true;
            }

            public int getAmount(FluidState state) {
                return 8;
            }

            protected BlockState createLegacyBlock(FluidState state) {
                return Blocks.AIR.defaultBlockState();
            }
        });
        // The honey block is never registered; it only wraps the honey fluid for meet.
        LiquidBlock honeyBlock = new LiquidBlock(honey, BlockBehaviour.Properties.of());
        // Honey stays honey next to both super hot water and vanilla water.
        assertEquals(honeyBlock, meet(honeyBlock.defaultBlockState(), superHotWater(0)));
        assertEquals(honeyBlock, meet(honeyBlock.defaultBlockState(), Blocks.WATER.defaultBlockState()));
    }

    @Test
    void superHotWaterIsWaterOnNetherFrogPathsOnly() {
        ServerLevel level = NeoForgeWorld.level("minecraft:nether_wastes");
        level.setBlockAndUpdate(POS, superHotWater(0));
        // A source at POS and a level-4 flowing block east of it, so both source and flowing
        // states are tested.
        level.setBlockAndUpdate(POS.relative(Direction.EAST), superHotWater(4));
        for (Mob mob : List.<Mob>of(MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL),
                MFEntities.OVERWORLD_FROG.get().create(level, EntitySpawnReason.NATURAL))) {
            // Each mob gets a new evaluator, prepared for that mob before any path type is asked
            // for.
            AmphibiousNodeEvaluator evaluator = new AmphibiousNodeEvaluator(true);
            evaluator.prepare(mob);
            PathfindingContext context = new PathfindingContext(level, mob);
            for (BlockPos pos : List.of(POS, POS.relative(Direction.EAST))) {
                PathType type = evaluator.getPathType(context, pos.getX(), pos.getY(), pos.getZ());
                // Both positions must be WATER for the nether frog, and anything but WATER for the
                // overworld frog.
                if (mob instanceof NetherFrog) {
                    assertEquals(PathType.WATER, type);
                } else {
                    assertNotEquals(PathType.WATER, type);
                }
            }
        }
    }

    @Test
    void bothFluidsReportTheSuperHotWaterFluidType() {
        // The fluid type comes from NeoForgeRegistryHelper, and both fluids must return that same
        // instance.
        FluidType type = NeoForgeRegistryHelper.SUPER_HOT_WATER_TYPE.get();
        assertSame(type, MFFluids.SUPER_HOT_WATER.get().getFluidType());
        assertSame(type, MFFluids.FLOWING_SUPER_HOT_WATER.get().getFluidType());
        // Density, viscosity and temperature, in that order.
        assertEquals(List.of(958, 300, 373), List.of(type.getDensity(), type.getViscosity(), type.getTemperature()));
    }
}
