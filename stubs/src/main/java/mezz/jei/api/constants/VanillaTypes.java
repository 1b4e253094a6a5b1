// Stand-in for JEI's VanillaTypes: the ingredient types for Minecraft's own ingredients.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;

import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    /**
     * This stub uses a plain IIngredientType, while JEI's ITEM_STACK is an ingredient type with
     * subtypes that maps stacks to items.
     */
    public static final IIngredientType<ItemStack> ITEM_STACK = new IIngredientType<>() {
        @Override
        public String getUid() {
            return "item_stack";
        }

        @Override
        public Class<? extends ItemStack> getIngredientClass() {
            return ItemStack.class;
        }

        @Override
        public String toString() {
            return getUid();
        }
    };

    private VanillaTypes() {
    }
}
