// Stand-in host's part: JEI's side of a run: finds the plugins, registers their categories and recipes, and lays out, tooltips and draws a recipe into recorders.
package standin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IIngredientAcceptor;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.builder.ITooltipBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/** One JEI run. A plugin that throws during registration stops the run with its exception. */
public final class JeiRuntime {
    /** What IGuiHelper.createDrawableIngredient makes: a 16x16 drawing of the ingredient. */
    public record DrawableIngredient<V>(IIngredientType<V> type, V ingredient) implements IDrawable {
        @Override
        public int getWidth() {
            return 16;
        }

        @Override
        public int getHeight() {
            return 16;
        }
    }

    private static final IGuiHelper GUI_HELPER = DrawableIngredient::new;
    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    private final Map<Identifier, IRecipeCategory<?>> categories = new HashMap<>();
    private final Map<Identifier, List<Object>> recipes = new HashMap<>();

    /**
     * Finds the plugins of the loader the agent was started for (NeoForge: the {@code @JeiPlugin}
     * classes of the mods, Fabric: the "jei_mod_plugin" entrypoints), then calls every plugin's
     * registerCategories, then every plugin's registerRecipes.
     */
    public static JeiRuntime start() throws ReflectiveOperationException {
        List<IModPlugin> plugins = new ArrayList<>();
        if ("fabric".equals(System.getProperty("standin.loader"))) {
            plugins.addAll(FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class));
        } else {
            Host.requireLoader("neoforge");
            for (String name : ClassScan.annotated("META-INF/neoforge.mods.toml", JeiPlugin.class)) {
                plugins.add((IModPlugin) Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        JeiRuntime runtime = new JeiRuntime();
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) {
                    runtime.categories.put(category.getRecipeType().getUid(), category);
                }
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return JEI_HELPERS;
            }
        };
        plugins.forEach(plugin -> plugin.registerCategories(categoryRegistration));
        IRecipeRegistration recipeRegistration = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(IRecipeType<T> type, List<T> added) {
                runtime.category(type);
                runtime.recipes.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).addAll(added);
            }
        };
        plugins.forEach(plugin -> plugin.registerRecipes(recipeRegistration));
        return runtime;
    }

    @SuppressWarnings("unchecked")
    private <T> IRecipeCategory<T> category(IRecipeType<T> type) {
        IRecipeCategory<?> category = categories.get(type.getUid());
        if (category == null) {
            throw new IllegalArgumentException("No category registered for " + type.getUid());
        }
        return (IRecipeCategory<T>) category;
    }

    /** The recipes added for the type, in the order added. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(IRecipeType<T> type) {
        return (List<T>) recipes.getOrDefault(type.getUid(), List.of());
    }

    /** Lays out one recipe as JEI does when it shows it: the type's category's setRecipe, with no focus. */
    public <T> Layout<T> layout(IRecipeType<T> type, T recipe) {
        return new Layout<>(category(type), recipe);
    }

    /** Collects the lines a tooltip is given. */
    private static final class TooltipLines implements ITooltipBuilder {
        private final List<Component> lines = new ArrayList<>();

        @Override
        public void add(Component line) {
            lines.add(line);
        }
    }

    /** One drawn slot as the category built it; also its view. */
    public static final class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private final List<ItemStack> stacks = new ArrayList<>();
        private final List<IRecipeSlotRichTooltipCallback> callbacks = new ArrayList<>();

        private Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder add(ItemStack itemStack) {
            stacks.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            callbacks.add(callback);
            return this;
        }

        public RecipeIngredientRole role() {
            return role;
        }

        /** Position relative to the recipe's origin. */
        public int x() {
            return x;
        }

        public int y() {
            return y;
        }

        public List<ItemStack> stacks() {
            return stacks;
        }

        /** The lines the slot's tooltip callbacks add, as when the mouse is over the slot (the item's own lines left out). */
        public List<Component> tooltip() {
            TooltipLines tooltip = new TooltipLines();
            callbacks.forEach(callback -> callback.onRichTooltip(this, tooltip));
            return tooltip.lines;
        }

        @Override
        public RecipeIngredientRole getRole() {
            return role;
        }

        @Override
        public Stream<ItemStack> getItemStacks() {
            return stacks.stream();
        }
    }

    /** One laid-out recipe: what setRecipe built, and the category's tooltip and draw run on it. */
    public static final class Layout<T> implements IRecipeSlotsView {
        private final IRecipeCategory<T> category;
        private final T recipe;
        private final List<Slot> slots = new ArrayList<>();
        private final Map<RecipeIngredientRole, List<ItemStack>> invisible = new EnumMap<>(RecipeIngredientRole.class);

        private Layout(IRecipeCategory<T> category, T recipe) {
            this.category = category;
            this.recipe = recipe;
            category.setRecipe(new IRecipeLayoutBuilder() {
                @Override
                public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
                    Slot slot = new Slot(role, x, y);
                    slots.add(slot);
                    return slot;
                }

                @Override
                public IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role) {
                    List<ItemStack> stacks = invisible.computeIfAbsent(role, r -> new ArrayList<>());
                    return new Invisible(stacks);
                }
            }, recipe, () -> true);
        }

        private record Invisible(List<ItemStack> stacks) implements IIngredientAcceptor<Invisible> {
            @Override
            public Invisible add(ItemStack itemStack) {
                stacks.add(itemStack);
                return this;
            }
        }

        /** Drawn slots in the order added. */
        public List<Slot> slots() {
            return slots;
        }

        /** Invisible ingredients of the role, in the order added. */
        public List<ItemStack> invisible(RecipeIngredientRole role) {
            return invisible.getOrDefault(role, List.of());
        }

        @Override
        public List<IRecipeSlotView> getSlotViews() {
            return List.copyOf(slots);
        }

        /** The category's own tooltip lines for the mouse at mouseX, mouseY relative to the recipe's origin. */
        public List<Component> tooltip(double mouseX, double mouseY) {
            TooltipLines tooltip = new TooltipLines();
            category.getTooltip(tooltip, recipe, this, mouseX, mouseY);
            return tooltip.lines;
        }

        /**
         * Runs the category's draw on a fresh recording graphics whose pose is translated to the
         * recipe's origin on screen; the mouse is relative to that origin. Read the graphics'
         * drawnEntities() afterwards.
         */
        public GuiGraphicsExtractor draw(int originX, int originY, double mouseX, double mouseY) {
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            graphics.pose().pushMatrix();
            graphics.pose().translate(originX, originY);
            category.draw(recipe, this, graphics, mouseX, mouseY);
            graphics.pose().popMatrix();
            return graphics;
        }
    }
}
