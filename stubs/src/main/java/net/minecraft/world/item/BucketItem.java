// Stand-in for Minecraft's BucketItem: places its fluid where the player looks.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.content = content;
    }

    /** Empties into the space in front of the first solid block within 5 blocks of the player's eyes. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Steps 0.05 blocks along the look ray up to 5 blocks, ignoring fluids and entities, while
        // Minecraft ray-casts within the player's interaction range.
        BlockHitResult hit = pick(level, player);
        if (hit == null) {
            return InteractionResult.PASS;
        }
        BlockPos placePos = hit.getBlockPos().relative(hit.getDirection());
        ItemStack stack = player.getItemInHand(hand);
        if (!emptyContents(player, level, placePos, hit)) {
            return InteractionResult.FAIL;
        }
        checkExtraContent(player, level, stack, placePos);
        if (!player.hasInfiniteMaterials()) {
            player.setItemInHand(hand, new ItemStack(Items.BUCKET));
        }
        return InteractionResult.SUCCESS;
    }

    private static BlockHitResult pick(Level level, Player player) {
        double yaw = Math.toRadians(player.getYRot());
        double pitch = Math.toRadians(player.getXRot());
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        BlockPos last = BlockPos.containing(player.getX(), player.getEyeY(), player.getZ());
        for (double d = 0; d <= 5.0; d += 0.05) {
            BlockPos pos = BlockPos.containing(player.getX() + look.x * d, player.getEyeY() + look.y * d, player.getZ() + look.z * d);
            if (!pos.equals(last)) {
                if (!level.getBlockState(pos).canBeReplaced()) {
                    for (Direction face : Direction.values()) {
                        if (pos.relative(face).equals(last)) {
                            return new BlockHitResult(look, face, pos);
                        }
                    }
                    return new BlockHitResult(look, Direction.UP, pos);
                }
                last = pos;
            }
        }
        return null;
    }

    public boolean emptyContents(LivingEntity user, Level level, BlockPos pos, BlockHitResult hit) {
        if (!(content instanceof FlowingFluid flowing)) {
            // An empty bucket fails in this stub, while Minecraft's empty bucket picks up a fluid
            // source.
            return false;
        }
        // Places a source without checks in this stub, while Minecraft also checks the spot,
        // evaporates water where that applies and fills waterloggable blocks.
        level.setBlock(pos, flowing.getSource(false).createLegacyBlock(), 11);
        playEmptySound(user, level, pos);
        return true;
    }

    public void checkExtraContent(LivingEntity user, Level level, ItemStack stack, BlockPos pos) {
    }

    protected void playEmptySound(LivingEntity user, LevelAccessor level, BlockPos pos) {
        level.playSound(user, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
