// Stand-in for JEI's IRecipeType: a recipe type's id and the Java class of its recipes.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public interface IRecipeType<T> {
    Identifier getUid();

    Class<? extends T> getRecipeClass();

    /** Two types made from the same id and class are equal. */
    static <T> IRecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        record Type<R>(Identifier getUid, Class<? extends R> getRecipeClass) implements IRecipeType<R> {
            @Override
            public String toString() {
                return getUid.toString();
            }
        }
        return new Type<>(Identifier.fromNamespaceAndPath(namespace, path), recipeClass);
    }
}
