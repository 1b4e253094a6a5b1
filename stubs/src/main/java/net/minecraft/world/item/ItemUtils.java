// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    /** Swaps one of the held stack for the filled one; a player with infinite materials keeps the empty one too. */
    public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack, boolean limitCreativeStackSize) {
        if (!player.hasInfiniteMaterials()) {
            emptyStack.shrink(1);
        }
        if (emptyStack.isEmpty()) {
            return filledStack;
        }
        player.getInventory().add(filledStack);
        return emptyStack;
    }
}
