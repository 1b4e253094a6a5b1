/*
 * Boots the NeoForge world once, writes a common config with four frog drops, reloads it and
 * starts the JEI runtime, then checks what the frog-drop category lists and how one recipe is laid
 * out, tooltipped and drawn. Each test reaches a recipe by its index in the category's recipe list
 * through layout, so the indices used later depend on the order the first test pins down. The jei
 * runtime is static and shared by every test. Tests also set the level on the shared Minecraft
 * instance, and the drawing and entity-cache tests depend on that level.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.compat.FrogDropRecipe;
import com.ixrolio.morefrogs.compat.jei.FrogDropJeiCategory;
import com.ixrolio.morefrogs.registry.MFItems;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.DrawnEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ConfigLoader;
import standin.JeiRuntime;

/** JEI finds the @JeiPlugin, which shows the frog drops of the loaded config. */
class JeiTest {
    /**
     * Each entry is variant, victim, item, chance, minimum and maximum count. The two ender slime
     * lines add chorus fruit and bone meal to the ender slime recipe, the magma cube line gives
     * ender a recipe of its own, and the wood line adds blue ice at 0.25 with 1 to 3 items.
     */
    private static final String[] DROPS = {
            "morefrogs:wood,minecraft:slime,minecraft:blue_ice,0.25,1,3",
            "morefrogs:ender,minecraft:slime,minecraft:chorus_fruit,1.0,2,2",
            "morefrogs:ender,minecraft:slime,minecraft:bone_meal,0.5,1,1",
            "morefrogs:ender,minecraft:magma_cube,morefrogs:light_at_the_end,0.4,1,1"};

    /**
     * Started once in start; layout reads its recipe list on every call.
     */
    private static JeiRuntime jei;

    @BeforeAll
    static void start() throws Exception {
        // Boot comes first because configure writes into NeoForgeWorld.CONFIG and reloads through
        // the host, and the config is loaded before JeiRuntime.start so the recipes it builds
        // carry these drops.
        NeoForgeWorld.boot();
        configure(DROPS);
        jei = JeiRuntime.start();
    }

    /** Writes the config's frog drops and has the host reload it. */
    private static void configure(String... drops) throws Exception {
        // Produces a [frog_drops] table whose frogDrops array holds each drop quoted and joined by
        // ", "; a single drop d gives frogDrops = ["d"]. The reload then applies the file to the
        // host's first container.
        Files.writeString(NeoForgeWorld.CONFIG.resolve("morefrogs-common.toml"), "[frog_drops]\nfrogDrops = ["
                + Stream.of(drops).map(d -> "\"" + d + "\"").collect(Collectors.joining(", ")) + "]\n");
        ConfigLoader.reload(NeoForgeWorld.HOST.containers.get(0), NeoForgeWorld.CONFIG);
    }

    /**
     * Index 12, for example, is the ender magma cube recipe, given the order checked in the first
     * test.
     */
    private static JeiRuntime.Layout<FrogDropRecipe> layout(int recipe) {
        return jei.layout(FrogDropJeiCategory.TYPE, jei.recipes(FrogDropJeiCategory.TYPE).get(recipe));
    }

    /**
     * The registry path without its namespace, for example light_at_the_end.
     */
    private static String name(Item item) {
        return BuiltInRegistries.ITEM.getKey(item).getPath();
    }

    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void pluginShowsConfiguredDropsWithTheirFrogAndVictim() {
        // Vanilla's three magma cube froglight recipes come first, then its three slime ones, then
        // one slime recipe per mod variant. Ender's magma cube recipe follows its slime recipe,
        // and configured drops follow slime_ball in config order.
        List<String> expected = new ArrayList<>(List.of("temperate magma_cube [ochre_froglight]", "warm magma_cube [pearlescent_froglight]",
                "cold magma_cube [verdant_froglight]", "temperate slime [slime_ball]", "warm slime [slime_ball]", "cold slime [slime_ball]"));
        Stream.of("infernal", "warped", "crimson", "spirit", "purpur").forEach(v -> expected.add(v + " slime [slime_ball]"));
        expected.addAll(List.of("ender slime [slime_ball, chorus_fruit, bone_meal]", "ender magma_cube [light_at_the_end]",
                "sculk slime [slime_ball]", "poison_dart slime [slime_ball]", "wood slime [slime_ball, blue_ice]", "dusk_and_dawn slime [slime_ball]"));
        // Each recipe is rendered as "variant victim [drops]", with the victim read from its spawn
        // egg's name minus "_spawn_egg".
        assertEquals(expected, jei.recipes(FrogDropJeiCategory.TYPE).stream().map(r -> r.variant().identifier().getPath() + " " + name(r.victimEgg().get()).replace("_spawn_egg", "")
                + " " + r.drops().stream().map(d -> name(d.item().get())).toList()).toList());

        JeiRuntime.Layout<FrogDropRecipe> layout = layout(12);
        // The frog's spawn egg and then the victim's are the recipe's invisible inputs.
        assertEquals(List.of(MFItems.END_FROG_SPAWN_EGG.get(), Items.MAGMA_CUBE_SPAWN_EGG),
                layout.invisible(RecipeIngredientRole.INPUT).stream().map(ItemStack::getItem).toList());
        JeiRuntime.Slot slot = layout.slots().get(0);
        // The first output slot sits at (90, 6).
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 90, 6, "light_at_the_end"),
                List.of(slot.role(), slot.x(), slot.y(), name(slot.stacks().get(0).getItem())));
        assertEquals(List.of("Drop Chance: 40%", "Amount: 1"), text(slot.tooltip()));
        // (18, 14) falls inside the frog box and (48, 14) inside the victim box.
        assertEquals(List.of("Required Variant: Ender"), text(layout.tooltip(18, 14)));
        assertEquals(List.of("Magma Cube"), text(layout.tooltip(48, 14)));

        // Without a client level nothing is drawn. With one, drawing at (100, 50) places the frog
        // at 109..127 × 55..73 and the victim at 139..157, that is the offsets 9..27 and 39..57
        // across and 5..23 down.
        Minecraft.getInstance().level = null;
        assertEquals(List.of(), layout.draw(100, 50, 0, 0).drawnEntities());
        Minecraft.getInstance().level = new ClientLevel(NeoForgeWorld.SERVER.registryAccess());
        List<DrawnEntity> drawn = layout.draw(100, 50, 0, 0).drawnEntities();
        assertEquals(List.of(List.of(109, 55, 127, 73), List.of(139, 55, 157, 73)),
                drawn.stream().map(d -> List.of(d.x0(), d.y0(), d.x1(), d.y1())).toList());
        assertTrue(((Frog) drawn.get(0).entity()).getVariant().is(MFVariants.ENDER));
        // The drawn magma cube has size 1.
        assertEquals(1, ((MagmaCube) drawn.get(1).entity()).getSize());
    }

    @Test
    void dropSlotsStepBy24AndTooltipsShowChanceAndAmount() {
        // Slots start at x 90 and step by 24. Recipe 6 (temperate slime) has one drop, recipe 15
        // (wood slime) has two and recipe 11 (ender slime) has three, giving 90; 90, 114; and 90,
        // 114, 138.
        assertEquals(List.of(List.of(90), List.of(90, 114), List.of(90, 114, 138)), Stream.of(6, 15, 11)
                .map(i -> layout(i).slots().stream().map(JeiRuntime.Slot::x).toList()).toList());
        // Blue ice is the wood recipe's second slot: its chance of 0.25 shows as 25% and its
        // counts 1 and 3 as 1-3.
        JeiRuntime.Slot blueIce = layout(15).slots().get(1);
        assertEquals(List.of("Drop Chance: 25%", "Amount: 1-3"), text(blueIce.tooltip()));
    }

    @Test
    void tooltipNamesOnlyWhatIsInsideTheBoxes() {
        // Recipe 14 is poison_dart slime. (27, 23) is the frog box's far corner and (39, 5) the
        // victim box's near corner, so both box edges count as inside.
        JeiRuntime.Layout<FrogDropRecipe> layout = layout(14);
        assertEquals(List.of("Required Variant: Poison dart"), text(layout.tooltip(27, 23)));
        assertEquals(List.of("Slime"), text(layout.tooltip(39, 5)));
        // Each point lies just outside a box: between the boxes at 33, one past the frog's right
        // edge at 28, one below at 24, one past the victim's right edge at 58, and one above at 4.
        for (double[] mouse : new double[][] {{33, 14}, {28, 14}, {18, 24}, {58, 14}, {48, 4}}) {
            assertEquals(List.of(), layout.tooltip(mouse[0], mouse[1]));
        }
    }

    @Test
    void entityCacheKeepsOneFrogSlimeAndMagmaCubePerLevel() {
        // Recipes 12, 15 and 11 each draw a frog and then a victim, so indices 0, 2 and 4 are
        // frogs, 1 is the magma cube, and 3 and 5 are slimes.
        Minecraft.getInstance().level = new ClientLevel(NeoForgeWorld.SERVER.registryAccess());
        List<DrawnEntity> drawn = new ArrayList<>();
        for (int i : new int[] {12, 15, 11}) {
            drawn.addAll(layout(i).draw(0, 0, 0, 0).drawnEntities());
        }
        // One frog, given each recipe's variant as it is drawn; one slime for both slime recipes.
        assertSame(drawn.get(0).entity(), drawn.get(2).entity());
        assertSame(drawn.get(0).entity(), drawn.get(4).entity());
        // The shared frog carries the variant of the last recipe drawn, recipe 11, which is ender.
        assertTrue(((Frog) drawn.get(0).entity()).getVariant().is(MFVariants.ENDER));
        assertSame(drawn.get(3).entity(), drawn.get(5).entity());
        assertEquals(List.of(MagmaCube.class, Slime.class), List.of(drawn.get(1).entity().getClass(), drawn.get(3).entity().getClass()));

        // Once the level changes, the entities drawn for recipe 12 belong to the new level.
        ClientLevel next = new ClientLevel(NeoForgeWorld.SERVER.registryAccess());
        Minecraft.getInstance().level = next;
        List<DrawnEntity> again = layout(12).draw(0, 0, 0, 0).drawnEntities();
        assertEquals(List.of(next, next), List.of(again.get(0).entity().level(), again.get(1).entity().level()));
    }

    @Test
    void malformedVariantIdInTheConfigFailsTheRecipeBuild() throws Exception {
        // An id with a capital letter and a space fails while the recipes are built, and the
        // exception's message carries the id as written.
        configure("morefrogs:Bad Frog,minecraft:slime,minecraft:slime_ball,1.0,1,1");
        assertTrue(assertThrows(IllegalArgumentException.class, JeiRuntime::start).getMessage().contains("morefrogs:Bad Frog"));
    }
}
