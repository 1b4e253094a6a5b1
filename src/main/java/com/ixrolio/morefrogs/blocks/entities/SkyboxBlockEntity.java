/*
 * Server-side logic that, while the block's LIT property is false, gives each Player in a tall box
 * around the block a short DARKNESS effect with no particles; tick hands off to
 * applyPlayerEffects.
 */
package com.ixrolio.morefrogs.blocks.entities;

import com.ixrolio.morefrogs.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.registry.MFBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SkyboxBlockEntity extends BlockEntity {
    public SkyboxBlockEntity(BlockPos pos, BlockState state) {
        super(MFBlockEntities.SKYBOX_BLOCK_ENTITY.get(), pos, state);
    }

    public static void tick(Level world, BlockPos pos, BlockState state, SkyboxBlockEntity blockEntity) {
        // Reads the block's state from the world at pos instead of using the state argument.
        if (!world.getBlockState(pos).getValue(SkyboxBlock.LIT)) {
            applyPlayerEffects(world, pos);
        }
    }

    private static void applyPlayerEffects(Level world, BlockPos pos) {
        if (!world.isClientSide()) {
            // 15 blocks around the skybox, stretched upwards by the world height
            AABB box = new AABB(pos).inflate(15).expandTowards(0, world.getHeight(), 0);
            // Example: pos y=64 and world height 384 give a cube 31 blocks wide from y 49 to 80,
            // whose top is then raised by 384 to 464.
            for (Player playerEntity : world.getEntitiesOfClass(Player.class, box)) {
                // 40 ticks at amplifier 0, with ambient and visible both false; repeated calls
                // keep refreshing it, so the effect runs out about two seconds after the block is
                // lit or the player leaves the box.
                playerEntity.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 40, 0, false, false));
            }
        }
    }
}
