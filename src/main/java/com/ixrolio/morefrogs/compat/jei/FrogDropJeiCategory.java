/*
 * Defines the JEI category that lays out and draws each FrogDropRecipe in a 150 by 30 panel.
 * setRecipe registers both spawn eggs as hidden inputs and one visible output slot per drop, each
 * with a tooltip giving chance and amount. draw renders the frog and victim entities from
 * MFEntityCache into two 18 by 18 boxes on the left. getTooltip uses the same box coordinates to
 * label those entities on hover.
 */
package com.ixrolio.morefrogs.compat.jei;

import com.ixrolio.morefrogs.compat.FrogDropRecipe;
import com.ixrolio.morefrogs.registry.MFItems;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.NonNull;

public class FrogDropJeiCategory implements IRecipeCategory<FrogDropRecipe> {
    /**
     * Shared key: getRecipeType returns it and MFJeiPlugin adds the recipe list under it, which
     * ties those recipes to this category.
     */
    public static final IRecipeType<FrogDropRecipe> TYPE = IRecipeType.create("morefrogs", "frog_drops", FrogDropRecipe.class);
    private final IDrawable icon;

    public FrogDropJeiCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(MFItems.NETHER_FROG_SPAWN_EGG.get()));
    }

    @Override
    public @NonNull IRecipeType<FrogDropRecipe> getRecipeType() { return TYPE; }

    @Override
    public @NonNull Component getTitle() { return Component.translatable("category.morefrogs.frog_drops"); }

    @Override
    public int getWidth() { return 150; }

    @Override
    public int getHeight() { return 30; }

    @Override
    public @NonNull IDrawable getIcon() { return this.icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FrogDropRecipe recipe, @NonNull IFocusGroup focuses) {
        // The eggs are invisible inputs, so JEI lookups for either egg find the recipe, while the
        // left side shows the rendered entities instead of egg slots.
        builder.addInvisibleIngredients(RecipeIngredientRole.INPUT).add(new ItemStack(recipe.frogEgg().get()));
        builder.addInvisibleIngredients(RecipeIngredientRole.INPUT).add(new ItemStack(recipe.victimEgg().get()));

        // Output slots start at x 90 and step 24 pixels, so three drops sit at 90, 114 and 138,
        // all at y 6.
        int xOffset = 90;
        for (FrogDropRecipe.DropChance dropInfo : recipe.drops()) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, xOffset, 6)
                    .add(new ItemStack(dropInfo.item().get()))
                    .addRichTooltipCallback((recipeSlotView, tooltip) -> {
                        // Rounded to a whole percent: 0.25 shows 25%, and 0.125 gives 12.5, which
                        // rounds to 13%.
                        int chancePercent = Math.round(dropInfo.chance() * 100);
                        tooltip.add(Component.literal("Drop Chance: ").withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(chancePercent + "%").withStyle(ChatFormatting.GREEN)));

                        // Equal bounds show one number, as 1; otherwise a range, as 1-3.
                        String amountDisplay = dropInfo.min() == dropInfo.max() ? String.valueOf(dropInfo.min()) : dropInfo.min() + "-" + dropInfo.max();
                        tooltip.add(Component.literal("Amount: ").withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(amountDisplay).withStyle(ChatFormatting.YELLOW)));
                    });
            xOffset += 24;
        }
    }

    @Override
    public void draw(FrogDropRecipe recipe, @NonNull IRecipeSlotsView recipeSlotsView, @NonNull GuiGraphicsExtractor guiGraphics, double mouseX, double mouseY) {
        Frog frog = MFEntityCache.getFrog(recipe.variant());
        // The cast holds for both entities MFEntityCache can return, a slime or a magma cube.
        LivingEntity victim = (LivingEntity) MFEntityCache.getVictim(recipe.victimEgg().get());

        // Reads the translation of the current pose, the panel's position on screen, because the
        // render call below takes absolute box corners.
        int absX = (int) guiGraphics.pose().m20();
        int absY = (int) guiGraphics.pose().m21();

        // Bounding boxes for the frog and victim renders
        int frogX0 = absX + 9, frogY0 = absY + 5, frogX1 = absX + 27, frogY1 = absY + 23;
        int victimX0 = absX + 39, victimY0 = absY + 5, victimX1 = absX + 57, victimY1 = absY + 23;

        int scale = 20;

        // Fixed offset for the simulated mouse position, so the entities face a set direction
        float lookX = -120f;
        // With these offsets the simulated mouse sits 120 pixels right of and 35 below each box
        // centre; for the frog box that is absX+138, absY+49.
        float lookY = -35f;

        // Either entity is null when no client level is loaded, and is then not drawn.
        if (frog != null) {
            InventoryScreen.extractEntityInInventoryFollowsMouse(guiGraphics, frogX0, frogY0, frogX1, frogY1, scale, 0f, (frogX0 + frogX1) / 2f - lookX, (frogY0 + frogY1) / 2f - lookY, frog);
        }
        if (victim != null) {
            InventoryScreen.extractEntityInInventoryFollowsMouse(guiGraphics, victimX0, victimY0, victimX1, victimY1, scale, 0f, (victimX0 + victimX1) / 2f - lookX, (victimY0 + victimY1) / 2f - lookY, victim);
        }
    }

    @Override
    public void getTooltip(@NonNull ITooltipBuilder tooltip, @NonNull FrogDropRecipe recipe, @NonNull IRecipeSlotsView recipeSlotsView, double mouseX, double mouseY) {
        // mouseX and mouseY are relative to the panel, so these bounds are the frog box from draw
        // without the abs offset.
        if (mouseX >= 9 && mouseX <= 27 && mouseY >= 5 && mouseY <= 23) {
            // Turns the variant path into a label: poison_dart becomes Poison dart.
            String variantName = recipe.variant().identifier().getPath().replace("_", " ");
            variantName = variantName.substring(0, 1).toUpperCase() + variantName.substring(1);
            tooltip.add(Component.literal("Required Variant: ").withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(variantName).withStyle(ChatFormatting.GOLD)));
        }
        if (mouseX >= 39 && mouseX <= 57 && mouseY >= 5 && mouseY <= 23) {
            // Only the magma cube egg is told apart; any other victim egg is labelled Slime,
            // matching the slime that MFEntityCache draws for it.
            String victimName = recipe.victimEgg().get() == Items.MAGMA_CUBE_SPAWN_EGG ? "Magma Cube" : "Slime";
            tooltip.add(Component.literal(victimName).withStyle(ChatFormatting.GOLD));
        }
    }
}
