// Stand-in for JEI's IIngredientAcceptor: something ingredients can be added to, returning itself for chaining.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    THIS add(ItemStack itemStack);
}
