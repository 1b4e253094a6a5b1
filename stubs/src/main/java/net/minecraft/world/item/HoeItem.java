// Stand-in for Minecraft's HoeItem: the tilling rules tools share.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

/**
 * changeIntoState here only sets the block, while Minecraft's also sends a block-change game
 * event.
 */
public class HoeItem extends Item {
    public HoeItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean onlyIfAirAbove(UseOnContext context) {
        return context.getClickedFace() != Direction.DOWN && context.getLevel().getBlockState(context.getClickedPos().above()).isAir();
    }

    public static Consumer<UseOnContext> changeIntoState(BlockState state) {
        return context -> context.getLevel().setBlock(context.getClickedPos(), state, 11);
    }
}
