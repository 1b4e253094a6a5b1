// Stand-in host's part: JEI's side of a run: finds the plugins, registers their categories and recipes, and lays out, tooltips and draws a recipe into recorders.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * One JEI run. A plugin that throws in a phase is recorded in {@link #errors()} (and printed), as JEI
 * logs it, and is skipped in the later phases; the other plugins go on.
 */
public final class JeiRuntime {
    /** A plugin's failure in one phase ("registerCategories" or "registerRecipes"). */
    public record PluginError(IModPlugin plugin, String phase, Throwable error) {
    }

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

    private static final IFocusGroup NO_FOCUS = () -> true;
    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            if (!type.getIngredientClass().isInstance(ingredient)) {
                throw new IllegalArgumentException("Not a " + type.getUid() + ": " + ingredient);
            }
            return new DrawableIngredient<>(type, ingredient);
        }
    };
    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    private final List<IModPlugin> plugins;
    private final Map<Identifier, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<Identifier, List<Object>> recipes = new LinkedHashMap<>();
    private final List<PluginError> errors = new ArrayList<>();

    private JeiRuntime(List<IModPlugin> plugins) {
        this.plugins = List.copyOf(plugins);
    }

    /** Runs JEI for the loader named by the {@code standin.loader} property. */
    public static JeiRuntime start() {
        String loader = System.getProperty("standin.loader");
        if (loader == null) {
            throw new IllegalStateException("standin.loader is not set (neoforge or fabric)");
        }
        return start(loader);
    }

    /** Runs JEI with the plugins the loader ("neoforge" or "fabric") finds. */
    public static JeiRuntime start(String loader) {
        return start(findPlugins(loader));
    }

    /** Runs the registration phases over these plugins, in order: every plugin's categories, then every plugin's recipes. */
    public static JeiRuntime start(List<IModPlugin> plugins) {
        JeiRuntime runtime = new JeiRuntime(plugins);
        List<IModPlugin> live = new ArrayList<>(plugins);
        CategoryRegistration categoryRegistration = runtime.new CategoryRegistration();
        runtime.callEach(live, "registerCategories", p -> p.registerCategories(categoryRegistration));
        RecipeRegistration recipeRegistration = runtime.new RecipeRegistration();
        runtime.callEach(live, "registerRecipes", p -> p.registerRecipes(recipeRegistration));
        return runtime;
    }

    /**
     * NeoForge: the classes annotated {@code @JeiPlugin} in the class path roots holding
     * META-INF/neoforge.mods.toml, one new instance each. Fabric: the "jei_mod_plugin" entrypoints.
     */
    public static List<IModPlugin> findPlugins(String loader) {
        switch (loader) {
            case "neoforge" -> {
                List<IModPlugin> found = new ArrayList<>();
                for (String name : ClassScan.annotated("META-INF/neoforge.mods.toml", JeiPlugin.class).stream().distinct().sorted().toList()) {
                    try {
                        Class<?> type = Class.forName(name);
                        if (!IModPlugin.class.isAssignableFrom(type)) {
                            throw new IllegalStateException("@JeiPlugin class " + name + " is not an IModPlugin");
                        }
                        found.add((IModPlugin) type.getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not create JEI plugin " + name, e);
                    }
                }
                return found;
            }
            case "fabric" -> {
                return net.fabricmc.loader.api.FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", IModPlugin.class);
            }
            default -> throw new IllegalArgumentException("Unknown loader: " + loader);
        }
    }

    private interface PluginCall {
        void call(IModPlugin plugin);
    }

    private void callEach(List<IModPlugin> live, String phase, PluginCall call) {
        for (IModPlugin plugin : new ArrayList<>(live)) {
            try {
                call.call(plugin);
            } catch (RuntimeException | LinkageError e) {
                errors.add(new PluginError(plugin, phase, e));
                live.remove(plugin);
                System.err.println("JEI stand-in: plugin " + plugin.getClass().getName() + " failed in " + phase + ": " + e);
                e.printStackTrace();
            }
        }
    }

    public List<IModPlugin> plugins() {
        return plugins;
    }

    public List<PluginError> errors() {
        return Collections.unmodifiableList(errors);
    }

    /** Registered categories, in registration order. */
    public List<IRecipeCategory<?>> categories() {
        return List.copyOf(categories.values());
    }

    /** The category registered for the type; throws if there is none. */
    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(IRecipeType<T> type) {
        IRecipeCategory<?> category = categories.get(type.getUid());
        if (category == null) {
            throw new IllegalArgumentException("No category registered for " + type.getUid());
        }
        return (IRecipeCategory<T>) category;
    }

    /** The recipes added for the type, in the order added; empty if none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(IRecipeType<T> type) {
        return (List<T>) Collections.unmodifiableList(recipes.getOrDefault(type.getUid(), List.of()));
    }

    /** Lays out one recipe: the type's category fills in a recording builder through setRecipe, with no focus. */
    public <T> Layout<T> layout(IRecipeType<T> type, T recipe) {
        return new Layout<>(category(type), recipe);
    }

    private final class CategoryRegistration implements IRecipeCategoryRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            for (IRecipeCategory<?> category : recipeCategories) {
                Identifier uid = category.getRecipeType().getUid();
                if (categories.containsKey(uid)) {
                    throw new IllegalArgumentException("A category is already registered for " + uid);
                }
                categories.put(uid, category);
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return JEI_HELPERS;
        }
    }

    private final class RecipeRegistration implements IRecipeRegistration {
        @Override
        public <T> void addRecipes(IRecipeType<T> recipeType, List<T> added) {
            Identifier uid = recipeType.getUid();
            if (!categories.containsKey(uid)) {
                throw new IllegalArgumentException("No category registered for " + uid);
            }
            for (T recipe : added) {
                if (!recipeType.getRecipeClass().isInstance(recipe)) {
                    throw new IllegalArgumentException("Not a recipe of " + uid + ": " + recipe);
                }
            }
            recipes.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(added);
        }
    }

    /** Records the lines a tooltip was given. */
    private static final class TooltipLines implements ITooltipBuilder {
        private final List<Component> lines = new ArrayList<>();

        @Override
        public void add(Component line) {
            lines.add(Objects.requireNonNull(line, "tooltip line"));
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
            stacks.add(Objects.requireNonNull(itemStack, "item stack"));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback) {
            callbacks.add(Objects.requireNonNull(callback, "tooltip callback"));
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
            return Collections.unmodifiableList(stacks);
        }

        public List<IRecipeSlotRichTooltipCallback> callbacks() {
            return Collections.unmodifiableList(callbacks);
        }

        /** Runs the slot's tooltip callbacks in order on a fresh tooltip; the lines they added (not the item's own name lines). */
        public List<Component> tooltip() {
            TooltipLines tooltip = new TooltipLines();
            for (IRecipeSlotRichTooltipCallback callback : callbacks) {
                callback.onRichTooltip(this, tooltip);
            }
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
        private boolean building = true;

        private Layout(IRecipeCategory<T> category, T recipe) {
            this.category = category;
            this.recipe = recipe;
            category.setRecipe(new Builder(), recipe, NO_FOCUS);
            building = false;
        }

        private void checkBuilding() {
            if (!building) {
                throw new IllegalStateException("The recipe layout is already built");
            }
        }

        private final class Builder implements IRecipeLayoutBuilder {
            @Override
            public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
                checkBuilding();
                Slot slot = new Slot(Objects.requireNonNull(role, "role"), x, y);
                slots.add(slot);
                return slot;
            }

            @Override
            public IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role) {
                checkBuilding();
                List<ItemStack> stacks = invisible.computeIfAbsent(Objects.requireNonNull(role, "role"), r -> new ArrayList<>());
                return new Invisible(stacks);
            }
        }

        private final class Invisible implements IIngredientAcceptor<Invisible> {
            private final List<ItemStack> stacks;

            private Invisible(List<ItemStack> stacks) {
                this.stacks = stacks;
            }

            @Override
            public Invisible add(ItemStack itemStack) {
                checkBuilding();
                stacks.add(Objects.requireNonNull(itemStack, "item stack"));
                return this;
            }
        }

        public IRecipeCategory<T> category() {
            return category;
        }

        public T recipe() {
            return recipe;
        }

        /** Drawn slots in the order added. */
        public List<Slot> slots() {
            return Collections.unmodifiableList(slots);
        }

        public List<Slot> slots(RecipeIngredientRole role) {
            return slots.stream().filter(s -> s.role == role).toList();
        }

        /** Invisible ingredients of the role, across all addInvisibleIngredients calls, in the order added. */
        public List<ItemStack> invisible(RecipeIngredientRole role) {
            return Collections.unmodifiableList(invisible.getOrDefault(role, List.of()));
        }

        @Override
        public List<IRecipeSlotView> getSlotViews() {
            return List.copyOf(slots);
        }

        /** The category's own tooltip lines for the mouse at mouseX, mouseY relative to the recipe's origin (slot tooltips: Slot.tooltip()). */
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
