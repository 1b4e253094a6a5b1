/*
 * Checks the skybox block, the light at the end block and fuel burn times in a NeoForge world, at
 * a fixed position. Clicks go through use, power changes through setNeighborSignal followed by
 * handleNeighborChanged, and block entity effects through tickBlockEntities. The sounds and
 * scheduled ticks the level records are then compared in order.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.blocks.entities.LightAtTheEndBlockEntity;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFItems;
import com.ixrolio.morefrogs.registry.MFSounds;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The skybox, the light at the end and the fuel items, on the NeoForge host's server. */
class BlocksTest {
    /**
     * The block sits at y 64. HIT aims at the centre of its top face, at y 65.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final BlockHitResult HIT = new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, POS);

    @BeforeAll
    static void boot() {
        NeoForgeWorld.boot();
    }

    /**
     * useWithoutItem is called even with a stack in hand. The block can still read the main-hand
     * item from the player set up here.
     */
    private static InteractionResult use(Level level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(NeoForgeWorld.level("minecraft:plains"));
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return level.getBlockState(POS).useWithoutItem(level, player, HIT);
    }

    private static boolean lit(Level level) {
        return level.getBlockState(POS).getValue(SkyboxBlock.LIT);
    }

    @Test
    void skyboxTogglesWithEmptyHandAndFollowsPower() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        level.setBlockAndUpdate(POS, MFBlocks.SKYBOX_BLOCK.get().defaultBlockState());
        // Lit gives light 15; after one empty-hand click, unlit gives 1.
        assertEquals(15, level.getBlockState(POS).getLightEmission());
        assertEquals(InteractionResult.SUCCESS, use(level, ItemStack.EMPTY));
        assertFalse(lit(level));
        assertEquals(1, level.getBlockState(POS).getLightEmission());
        use(level, ItemStack.EMPTY);
        assertTrue(lit(level));
        // The first neighbour change while powered unlights the block. A second change while still
        // powered changes nothing. Removing power and updating relights it.
        level.setNeighborSignal(POS, true);
        level.getBlockState(POS).handleNeighborChanged(level, POS, Blocks.AIR, null, false);
        assertFalse(lit(level));
        level.getBlockState(POS).handleNeighborChanged(level, POS, Blocks.AIR, null, false);
        level.setNeighborSignal(POS, false);
        level.getBlockState(POS).handleNeighborChanged(level, POS, Blocks.AIR, null, false);
        assertTrue(lit(level));
        // Four sounds in order: two from the clicks, two from the power changes.
        assertEquals(List.of(MFSounds.SKYBOX_UNLIT.get(), MFSounds.SKYBOX_LIT.get(), MFSounds.SKYBOX_UNLIT.get(), MFSounds.SKYBOX_LIT.get()),
                level.playedSounds.stream().map(Level.PlayedSound::sound).toList());
        // Four state changes leave three scheduled ticks, each with a delay of 4.
        assertEquals(List.of(4, 4, 4), level.scheduledTicks.stream().map(Level.ScheduledTick::delay).toList());
    }

    @Test
    void skyboxUsedWithItemInHandDoesNotToggle() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        level.setBlockAndUpdate(POS, MFBlocks.SKYBOX_BLOCK.get().defaultBlockState());
        // A slime ball in hand still gives SUCCESS and a magma block gives PASS. Neither toggles
        // the block or plays a sound.
        assertEquals(InteractionResult.SUCCESS, use(level, new ItemStack(Items.SLIME_BALL)));
        assertEquals(InteractionResult.PASS, use(level, new ItemStack(Items.MAGMA_BLOCK)));
        assertTrue(lit(level));
        assertTrue(level.playedSounds.isEmpty());
    }

    private static Player playerAt(Level level, double x, double y) {
        ServerPlayer player = new ServerPlayer(NeoForgeWorld.level("minecraft:plains"));
        player.setPos(x, y, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void unlitSkyboxDarkensNearbyPlayers() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        level.setBlockAndUpdate(POS, MFBlocks.SKYBOX_BLOCK.get().defaultBlockState().setValue(SkyboxBlock.LIT, false));
        // The block's centre is at x 0.5, so near is 9.5 blocks away sideways and far is 16.5.
        // Above is 235.5 blocks up in the same column. Only far escapes the darkness.
        Player near = playerAt(level, 10, 64);
        Player above = playerAt(level, 0.5, 300);
        Player far = playerAt(level, 17, 64);
        level.tickBlockEntities();
        MobEffectInstance darkness = near.getEffect(MobEffects.DARKNESS);
        // Darkness lasts 40 ticks at amplifier 0.
        assertEquals(List.of(40, 0), List.of(darkness.getDuration(), darkness.getAmplifier()));
        assertTrue(above.hasEffect(MobEffects.DARKNESS));
        assertFalse(far.hasEffect(MobEffects.DARKNESS));
    }

    @Test
    void skyboxGivesNoDarknessWhileLitOrOnClient() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        level.setBlockAndUpdate(POS, MFBlocks.SKYBOX_BLOCK.get().defaultBlockState());
        Player near = playerAt(level, 1, 64);
        level.tickBlockEntities();
        // A client level built from the server's registries. An unlit skybox there gives no
        // darkness either, so the effect comes only from the server side.
        ClientLevel client = new ClientLevel(NeoForgeWorld.SERVER.registryAccess());
        client.setBlockAndUpdate(POS, MFBlocks.SKYBOX_BLOCK.get().defaultBlockState().setValue(SkyboxBlock.LIT, false));
        Player clientNear = playerAt(client, 1, 64);
        client.tickBlockEntities();
        assertFalse(near.hasEffect(MobEffects.DARKNESS));
        assertFalse(clientNear.hasEffect(MobEffects.DARKNESS));
    }

    @Test
    void lightAtTheEndShinesAndRendersFacesNotHidden() {
        ServerLevel level = NeoForgeWorld.level("minecraft:the_end");
        BlockState light = MFBlocks.LIGHT_AT_THE_END.get().defaultBlockState();
        level.setBlockAndUpdate(POS, light);
        level.setBlockAndUpdate(POS.above(), Blocks.OBSIDIAN.defaultBlockState());
        level.setBlockAndUpdate(POS.below(), Blocks.GLASS.defaultBlockState());
        LightAtTheEndBlockEntity entity = (LightAtTheEndBlockEntity) level.getBlockEntity(POS);
        assertEquals(15, light.getLightEmission());
        // Obsidian above hides the up face. Glass below leaves the down face drawn, and air to the
        // north leaves that face drawn too.
        assertFalse(entity.shouldRenderFace(Direction.UP));
        assertTrue(entity.shouldRenderFace(Direction.DOWN));
        assertTrue(entity.shouldRenderFace(Direction.NORTH));
    }

    @Test
    void mulchAndSkyboxCoreBurn() {
        // Mulch burns for 800 ticks and the skybox core for 32000; a slime ball is no fuel.
        assertEquals(800, new ItemStack(MFItems.MULCH.get()).getBurnTime(null));
        assertEquals(32000, new ItemStack(MFItems.SKYBOX_CORE.get()).getBurnTime(null));
        assertEquals(0, new ItemStack(Items.SLIME_BALL).getBurnTime(null));
        // Each event is posted with a starting time of 5. The mulch event comes back at 800 and
        // the bone meal event stays at 5.
        FurnaceFuelBurnTimeEvent mulch = NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(new ItemStack(MFItems.MULCH.get()), 5, null));
        FurnaceFuelBurnTimeEvent other = NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(new ItemStack(Items.BONE_MEAL), 5, null));
        assertEquals(List.of(800, 5), List.of(mulch.getBurnTime(), other.getBurnTime()));
    }
}
