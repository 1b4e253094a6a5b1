/*
 * Defines an item that acts as furnace fuel, reporting one fixed burn time whatever the stack or
 * recipe type.
 */
package com.ixrolio.morefrogs.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

public class SkyboxCoreItem extends Item {

    public final int burnTime;

    public SkyboxCoreItem(Properties properties) {
        super(properties);
        // Set to 32000 ticks for every instance; the passed properties do not change it.
        burnTime = 32000;
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return burnTime;
    }
}
