// Stand-in for JEI's IRecipeLayoutBuilder: what a category fills in to lay out one recipe.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    /** A drawn slot at x, y relative to the recipe's origin. */
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);

    /** Ingredients the recipe is looked up by, with no slot drawn for them. */
    IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role);
}
