// Stand-in for Minecraft's RecipeType: the kind of recipe, e.g. which furnace asks for a fuel's burn time.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
}
