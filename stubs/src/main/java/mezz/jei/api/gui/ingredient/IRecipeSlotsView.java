// Stand-in for JEI's IRecipeSlotsView: read-only view of all the drawn slots of one laid-out recipe.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();
}
