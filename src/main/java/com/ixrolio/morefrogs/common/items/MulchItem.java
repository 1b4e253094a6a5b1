/*
 * Defines an item whose burn time is fixed at 800 for every stack and recipe type.
 */
package com.ixrolio.morefrogs.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

public class MulchItem extends Item {

    public final int burnTime;

    public MulchItem(Properties properties) {
        super(properties);
        this.burnTime = 800;
    }

    /**
     * Ignores both arguments, so a null recipe type or any stack size still returns the same 800.
     */
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return burnTime;
    }

}
