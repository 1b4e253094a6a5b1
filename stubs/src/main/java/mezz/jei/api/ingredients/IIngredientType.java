// Stand-in for JEI's IIngredientType: names a kind of ingredient (item stacks, fluids, ...) and its Java class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    String getUid();

    Class<? extends T> getIngredientClass();
}
