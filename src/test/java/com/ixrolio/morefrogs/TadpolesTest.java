/*
 * Tests the mod's three tadpole kinds on a NeoForgeWorld server that is booted once for the whole
 * class. It covers catching tadpoles in buckets, emptying those buckets back into a level,
 * hatching frogspawn by biome and height, and frogspawn resting on super hot water. Tests build
 * entities with tadpole() and players with holding(), then check the level's entity list, fired
 * triggers, game events and played sounds. emptyBucket() and hatch() lay out blocks at fixed
 * coordinates, so the fluid position and the hatch area can be asserted exactly. Several checks
 * read the first game event, sound or entity, so they expect the level from NeoForgeWorld.level to
 * hold none of these beforehand.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.entities.EndTadpole;
import com.ixrolio.morefrogs.entities.NetherTadpole;
import com.ixrolio.morefrogs.entities.OverworldTadpole;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFFluids;
import com.ixrolio.morefrogs.registry.MFItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Tadpoles, their buckets and frogspawn hatching, on the NeoForge host's server. */
class TadpolesTest {

    @BeforeAll
    static void boot() {
        // Runs once before all tests, since every test takes its level from NeoForgeWorld and
        // reads the mod's registry suppliers.
        NeoForgeWorld.boot();
    }

    /**
     * Creates the tadpole with a NATURAL spawn reason and adds it to the level, so it appears in
     * getEntities() until it is removed; the bucket test checks that removal.
     */
    private static <T extends Tadpole> T tadpole(Supplier<EntityType<T>> type, ServerLevel level) {
        T tadpole = type.get().create(level, EntitySpawnReason.NATURAL);
        level.addFreshEntity(tadpole);
        return tadpole;
    }

    /**
     * The player is made in the given level and holds a stack of one, so after a catch the main
     * hand holds the tadpole bucket that the tests read back.
     */
    private static ServerPlayer holding(ServerLevel level, Item item) {
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    @Test
    void netherTadpoleGoesIntoItsBucketWithSuperHotWaterOnly() {
        ServerLevel level = NeoForgeWorld.level("minecraft:nether_wastes");
        NetherTadpole tadpole = tadpole(MFEntities.NETHER_TADPOLE, level);
        // A non-zero age, so the check on the bucket's Age tag cannot pass through getIntOr's
        // fallback of 0.
        tadpole.setAge(1234);
        ServerPlayer player = holding(level, MFItems.SUPER_HOT_WATER_BUCKET.get());
        assertEquals(InteractionResult.SUCCESS, tadpole.interact(player, InteractionHand.MAIN_HAND));
        ItemStack bucket = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertEquals(MFItems.NETHER_TADPOLE_BUCKET.get(), bucket.getItem());
        assertEquals(1234, bucket.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("Age", 0));
        // Compares with the newest FILLED_BUCKET entry, so entries already fired by other tests do
        // not matter.
        assertEquals(bucket, CriteriaTriggers.FILLED_BUCKET.fired.get(CriteriaTriggers.FILLED_BUCKET.fired.size() - 1).stack());
        assertTrue(tadpole.isRemoved());
        assertFalse(level.getEntities().contains(tadpole));
        // Uses a fresh tadpole because the first one is already removed; a slime ball is not a
        // bucket it takes, so the interaction passes.
        assertEquals(InteractionResult.PASS, tadpole(MFEntities.NETHER_TADPOLE, level).interact(holding(level, Items.SLIME_BALL), InteractionHand.MAIN_HAND));
    }

    @Test
    void netherTadpoleRefusesWaterBucketAndDeadOneRefusesAll() {
        ServerLevel level = NeoForgeWorld.level("minecraft:nether_wastes");
        NetherTadpole tadpole = tadpole(MFEntities.NETHER_TADPOLE, level);
        ServerPlayer player = holding(level, Items.WATER_BUCKET);
        // Calls mobInteract directly rather than interact; a plain water bucket gives FAIL, and
        // the hand keeps the water bucket.
        assertEquals(InteractionResult.FAIL, tadpole.mobInteract(player, InteractionHand.MAIN_HAND));
        assertEquals(Items.WATER_BUCKET, player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
        // At zero health even the super hot water bucket is refused, and the tadpole stays in the
        // level instead of being removed.
        tadpole.setHealth(0);
        assertEquals(InteractionResult.FAIL, tadpole.mobInteract(holding(level, MFItems.SUPER_HOT_WATER_BUCKET.get()), InteractionHand.MAIN_HAND));
        assertTrue(level.getEntities().contains(tadpole));
    }

    @Test
    void endAndOverworldTadpolesGoIntoTheirOwnBuckets() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        ServerPlayer player = holding(level, Items.WATER_BUCKET);
        // End and overworld tadpoles both take the plain water bucket, here in a plains level.
        tadpole(MFEntities.END_TADPOLE, level).interact(player, InteractionHand.MAIN_HAND);
        assertEquals(MFItems.END_TADPOLE_BUCKET.get(), player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
        // The hand is refilled because catching the end tadpole replaced the water bucket with the
        // end tadpole bucket.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        tadpole(MFEntities.OVERWORLD_TADPOLE, level).interact(player, InteractionHand.MAIN_HAND);
        assertEquals(MFItems.OVERWORLD_TADPOLE_BUCKET.get(), player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
    }

    /** A player above obsidian at y 63, looking straight down, empties the stack into y 64. */
    private static Player emptyBucket(Level level, Player player, ItemStack bucket) {
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.OBSIDIAN.defaultBlockState());
        // Pitch 90 points straight down, so the look from y 65 meets the obsidian's top face and
        // the fluid goes one block up, into y 64.
        player.snapTo(0.5, 65, 0.5, 0, 90);
        player.setItemInHand(InteractionHand.MAIN_HAND, bucket);
        // SUCCESS is required for every caller, including the client-level call at the end of
        // tadpoleBucketPlacesItsFluidAndReleasesTheTadpole.
        assertEquals(InteractionResult.SUCCESS, bucket.getItem().use(level, player, InteractionHand.MAIN_HAND));
        return player;
    }

    @Test
    void tadpoleBucketPlacesItsFluidAndReleasesTheTadpole() {
        // Each row gives the bucket, the fluid expected at y 64 and the tadpole class expected to
        // come out; plain water is wrapped in a lambda so every fluid can be read as a
        // Supplier<Fluid>.
        for (var pair : List.<Object[]>of(new Object[] {MFItems.NETHER_TADPOLE_BUCKET, MFFluids.SUPER_HOT_WATER, NetherTadpole.class},
                new Object[] {MFItems.END_TADPOLE_BUCKET, (Supplier<Fluid>) () -> Fluids.WATER, EndTadpole.class},
                new Object[] {MFItems.OVERWORLD_TADPOLE_BUCKET, (Supplier<Fluid>) () -> Fluids.WATER, OverworldTadpole.class})) {
            // The level is taken again for each row; the checks below read the first tadpole, game
            // event and sound, so they expect none from earlier rows.
            ServerLevel level = NeoForgeWorld.level("minecraft:plains");
            ItemStack bucket = new ItemStack(((Supplier<Item>) pair[0]).get());
            // A health of 2.0 written into the bucket's custom data must come back as the released
            // tadpole's health.
            CustomData.update(DataComponents.CUSTOM_DATA, bucket, tag -> tag.putFloat("Health", 2.0F));
            emptyBucket(level, new ServerPlayer(level), bucket);
            BlockPos placed = new BlockPos(0, 64, 0);
            assertTrue(level.getFluidState(placed).is(((Supplier<Fluid>) pair[1]).get()));
            // The placed fluid must be a source, not a flowing level.
            assertTrue(level.getFluidState(placed).isSource());
            Tadpole released = (Tadpole) level.getEntities().stream().filter(e -> e instanceof Tadpole).findFirst().orElseThrow();
            assertEquals(pair[2], released.getClass());
            assertEquals(2.0F, released.getHealth());
            assertTrue(released.fromBucket());
            assertEquals(GameEvent.ENTITY_PLACE, level.gameEvents.get(0).event());
            assertEquals(placed, level.gameEvents.get(0).pos());
            assertEquals(SoundEvents.BUCKET_EMPTY_TADPOLE, level.playedSounds.get(0).sound());
        }
        // On a client level the same use still returns SUCCESS but releases no tadpole; the
        // anonymous player reports the client as its level so that the bucket runs on the client
        // side.
        ClientLevel client = new ClientLevel(NeoForgeWorld.SERVER.registryAccess());
        emptyBucket(client, new ServerPlayer(NeoForgeWorld.level("minecraft:plains")) {
            @Override
            public Level level() {
                return client;
            }
        }, new ItemStack(MFItems.NETHER_TADPOLE_BUCKET.get()));
        assertTrue(client.getEntities().isEmpty());
    }

    /** Hatches frogspawn lying on still water at y 64 and returns what hatched. */
    private static List<Entity> hatch(String biome, int y) {
        ServerLevel level = NeoForgeWorld.level(biome);
        BlockPos pos = new BlockPos(3, y, 5);
        level.setBlockAndUpdate(pos.below(), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(pos, Blocks.FROGSPAWN.defaultBlockState());
        // One tick with a fresh random must hatch the spawn, since at least two entities are
        // required below.
        level.getBlockState(pos).tick(level, pos, RandomSource.create());
        // Every entity in the level counts as hatched, so the level must hold no other entities.
        List<Entity> hatched = level.getEntities();
        for (Entity tadpole : hatched) {
            // The area is block (3, 5) minus 0.2 at each edge, and y - 0.5 puts tadpoles halfway
            // into the water block below; for y 64 that is 63.5.
            assertTrue(tadpole.getX() >= 3.2 && tadpole.getX() <= 3.8 && tadpole.getZ() >= 5.2 && tadpole.getZ() <= 5.8);
            assertEquals(y - 0.5, tadpole.getY());
        }
        // A hatch must give between two and five tadpoles.
        assertTrue(hatched.size() >= 2 && hatched.size() <= 5);
        return hatched;
    }

    private static EntityType<?> hatchedType(String biome, int y) {
        List<Entity> hatched = hatch(biome, y);
        // One hatch must give a single kind of tadpole.
        assertEquals(1, hatched.stream().map(Entity::getType).distinct().count());
        return hatched.get(0).getType();
    }

    @Test
    void frogspawnHatchesTheBiomesTadpoles() {
        // Nether biomes give nether tadpoles, the end gives end ones and jungle gives overworld
        // ones. Plains gives the vanilla tadpole at y 64 but the mod's overworld one at y 257, so
        // height as well as biome picks the kind.
        assertEquals(MFEntities.NETHER_TADPOLE.get(), hatchedType("minecraft:soul_sand_valley", 64));
        assertEquals(MFEntities.NETHER_TADPOLE.get(), hatchedType("minecraft:crimson_forest", 64));
        assertEquals(MFEntities.END_TADPOLE.get(), hatchedType("minecraft:the_end", 64));
        assertEquals(MFEntities.OVERWORLD_TADPOLE.get(), hatchedType("minecraft:jungle", 64));
        assertEquals(EntityTypes.TADPOLE, hatchedType("minecraft:plains", 64));
        assertEquals(MFEntities.OVERWORLD_TADPOLE.get(), hatchedType("minecraft:plains", 257));
    }

    @Test
    void frogspawnLiesOnSuperHotWaterSourceOnly() {
        ServerLevel level = NeoForgeWorld.level("minecraft:nether_wastes");
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos.below(), MFBlocks.SUPER_HOT_WATER_BLOCK.get().defaultBlockState());
        // A super hot water source under the spawn lets it survive; the same fluid at LEVEL 3,
        // which is not a source, does not.
        assertTrue(Blocks.FROGSPAWN.defaultBlockState().canSurvive(level, pos));
        level.setBlockAndUpdate(pos.below(), MFBlocks.SUPER_HOT_WATER_BLOCK.get().defaultBlockState().setValue(LiquidBlock.LEVEL, 3));
        assertFalse(Blocks.FROGSPAWN.defaultBlockState().canSurvive(level, pos));
    }
}
