/*
 * Registers the mod with JEI through the annotation. It adds the frog drop category first, then
 * the full list from FrogDropRecipe.getRecipes under that category's type, so the list, the config
 * read and the victim lookups all run when JEI registers recipes.
 */
package com.ixrolio.morefrogs.compat.jei;

import com.ixrolio.morefrogs.compat.FrogDropRecipe;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

@JeiPlugin
public class MFJeiPlugin implements IModPlugin {
    @Override public @NonNull Identifier getPluginUid() { return Identifier.fromNamespaceAndPath("morefrogs", "jei_plugin"); }
    @Override public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new FrogDropJeiCategory(registration.getJeiHelpers().getGuiHelper()));
    }
    @Override public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(FrogDropJeiCategory.TYPE, FrogDropRecipe.getRecipes());
    }
}
