// Stand-in for JEI's IModPlugin: a mod's entry point into JEI, called once per registration phase.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;

public interface IModPlugin {
    /** Unique id of this plugin. */
    Identifier getPluginUid();

    /** First phase: the plugin adds its recipe categories. */
    default void registerCategories(IRecipeCategoryRegistration registration) {
    }

    /** After every plugin's categories: the plugin adds its recipes. */
    default void registerRecipes(IRecipeRegistration registration) {
    }
}
