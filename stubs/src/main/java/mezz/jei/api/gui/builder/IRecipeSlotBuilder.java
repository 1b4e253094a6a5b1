// Stand-in for JEI's IRecipeSlotBuilder: one slot of a recipe layout, its ingredients and tooltip callbacks.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;

public interface IRecipeSlotBuilder extends IIngredientAcceptor<IRecipeSlotBuilder> {
    /** The callback adds lines to the slot's tooltip each time it is shown. */
    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
