/*
 * Builds the list of frog-eats-mob drop entries shown by the JEI plugin. getRecipes first adds six
 * fixed entries for the three vanilla variants. It then groups drops in nested insertion-ordered
 * maps keyed by variant id and victim entity id, seeding a slime-ball drop for every listed custom
 * variant and merging in the parsed config drops. Each variant and victim pair becomes one recipe
 * that holds every drop given for that pair. Item lookups stay inside Suppliers, while victim
 * entity types are resolved while the list is built.
 */
package com.ixrolio.morefrogs.compat;

import com.ixrolio.morefrogs.config.MFConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;

/**
 * One recipe-viewer entry: a frog of this variant eating the mob hatched from victimEgg yields the
 * listed drops. Items are Suppliers, so the item lookups run only when the recipe is read, not
 * when the list is built.
 */
public record FrogDropRecipe(
        ResourceKey<FrogVariant> variant,
        Supplier<Item> frogEgg,
        Supplier<Item> victimEgg,
        List<FrogDropRecipe.DropChance> drops
) {
    /**
     * chance is a fraction, so 1.0f shows as 100% in the JEI tooltip; min and max bound the amount
     * and show as one number when equal.
     */
    public record DropChance(Supplier<Item> item, float chance, int min, int max) {}

    /**
     * Builds a new list on each call: vanilla entries first, then custom variants in map order,
     * each with its victims in map order.
     */
    public static List<FrogDropRecipe> getRecipes() {
        List<FrogDropRecipe> recipes = new ArrayList<>();

        // --- Vanilla Frog Egg Recipes ---
        ResourceKey<FrogVariant> TEMPERATE = ResourceKey.create(Registries.FROG_VARIANT, Identifier.parse("minecraft:temperate"));
        ResourceKey<FrogVariant> WARM = ResourceKey.create(Registries.FROG_VARIANT, Identifier.parse("minecraft:warm"));
        ResourceKey<FrogVariant> COLD = ResourceKey.create(Registries.FROG_VARIANT, Identifier.parse("minecraft:cold"));

        // Each vanilla variant eating a magma cube gives one froglight of its own kind, at chance
        // 1.0.
        recipes.add(new FrogDropRecipe(TEMPERATE, () -> Items.FROG_SPAWN_EGG, () -> Items.MAGMA_CUBE_SPAWN_EGG, List.of(new DropChance(() -> Items.OCHRE_FROGLIGHT, 1.0f, 1, 1))));
        recipes.add(new FrogDropRecipe(WARM, () -> Items.FROG_SPAWN_EGG, () -> Items.MAGMA_CUBE_SPAWN_EGG, List.of(new DropChance(() -> Items.PEARLESCENT_FROGLIGHT, 1.0f, 1, 1))));
        recipes.add(new FrogDropRecipe(COLD, () -> Items.FROG_SPAWN_EGG, () -> Items.MAGMA_CUBE_SPAWN_EGG, List.of(new DropChance(() -> Items.VERDANT_FROGLIGHT, 1.0f, 1, 1))));

        // Eating a slime gives every vanilla variant one slime ball at chance 1.0.
        recipes.add(new FrogDropRecipe(TEMPERATE, () -> Items.FROG_SPAWN_EGG, () -> Items.SLIME_SPAWN_EGG, List.of(new DropChance(() -> Items.SLIME_BALL, 1.0f, 1, 1))));
        recipes.add(new FrogDropRecipe(WARM, () -> Items.FROG_SPAWN_EGG, () -> Items.SLIME_SPAWN_EGG, List.of(new DropChance(() -> Items.SLIME_BALL, 1.0f, 1, 1))));
        recipes.add(new FrogDropRecipe(COLD, () -> Items.FROG_SPAWN_EGG, () -> Items.SLIME_SPAWN_EGG, List.of(new DropChance(() -> Items.SLIME_BALL, 1.0f, 1, 1))));

        // --- Configurable Custom Frogs Recipes ---
        Map<String, Map<String, List<DropChance>>> groupedDrops = new LinkedHashMap<>();

        // Every custom frog variant drops slime balls from Slimes
        String[] allCustomVariants = {
                "morefrogs:infernal",
                "morefrogs:warped",
                "morefrogs:crimson",
                "morefrogs:spirit",
                "morefrogs:purpur",
                "morefrogs:ender",
                "morefrogs:sculk",
                "morefrogs:poison_dart",
                "morefrogs:wood",
                "morefrogs:dusk_and_dawn"
        };

        // Seeding runs before the config loop, so each custom variant's slime entry comes first in
        // its map. Config drops for the same variant and slime victim are appended to that same
        // list and show as extra slots in one recipe.
        for (String variant : allCustomVariants) {
            groupedDrops.putIfAbsent(variant, new LinkedHashMap<>());
            groupedDrops.get(variant).putIfAbsent("minecraft:slime", new ArrayList<>());
            groupedDrops.get(variant).get("minecraft:slime").add(new DropChance(() -> Items.SLIME_BALL, 1.0f, 1, 1));
        }

        // Parse the Config options
        for (MFConfig.DropInfo info : MFConfig.getParsedDrops()) {
            // Config entries for a variant or victim not seen yet open a new group at the end of
            // the insertion order; repeated pairs add to the existing list.
            groupedDrops.putIfAbsent(info.variantId(), new LinkedHashMap<>());
            groupedDrops.get(info.variantId()).putIfAbsent(info.victimId(), new ArrayList<>());

            // The registry lookup runs only when the supplier is read, and an item id missing from
            // the registry throws then rather than here.
            Supplier<Item> dropItem = () -> BuiltInRegistries.ITEM.get(Identifier.parse(info.itemId())).orElseThrow().value();
            groupedDrops.get(info.variantId()).get(info.victimId()).add(new DropChance(dropItem, info.chance(), info.min(), info.max()));
        }

        // Generate the JEI Recipes based on the grouped map
        for (Map.Entry<String, Map<String, List<DropChance>>> variantEntry : groupedDrops.entrySet()) {
            ResourceKey<FrogVariant> variantKey = ResourceKey.create(Registries.FROG_VARIANT, Identifier.parse(variantEntry.getKey()));

            // Determine Mob Frog Egg (Overworld, Nether, End)
            Supplier<Item> frogEgg;
            // The egg is chosen by substring of the full id: morefrogs:warped matches warped and
            // gets the nether egg, morefrogs:ender gets the end egg, and morefrogs:wood falls
            // through to the overworld egg.
            if (variantEntry.getKey().contains("infernal") || variantEntry.getKey().contains("warped") || variantEntry.getKey().contains("crimson")) {
                frogEgg = () -> BuiltInRegistries.ITEM.get(Identifier.parse("morefrogs:nether_frog_spawn_egg")).orElseThrow().value();
            } else if (variantEntry.getKey().contains("spirit") || variantEntry.getKey().contains("purpur") || variantEntry.getKey().contains("ender")) {
                frogEgg = () -> BuiltInRegistries.ITEM.get(Identifier.parse("morefrogs:end_frog_spawn_egg")).orElseThrow().value();
            } else {
                frogEgg = () -> BuiltInRegistries.ITEM.get(Identifier.parse("morefrogs:overworld_frog_spawn_egg")).orElseThrow().value();
            }

            for (Map.Entry<String, List<DropChance>> victimEntry : variantEntry.getValue().entrySet()) {
                // Unlike the item lookups, the entity type is resolved now, so a victim id missing
                // from the registry throws during getRecipes.
                EntityType<?> victimType = BuiltInRegistries.ENTITY_TYPE.get(Identifier.parse(victimEntry.getKey())).orElseThrow().value();
                // The spawn egg for that type is found only when the supplier is read, and throws
                // then if the type has none.
                Supplier<Item> victimEgg = () -> SpawnEggItem.byId(victimType).orElseThrow().value();

                recipes.add(new FrogDropRecipe(variantKey, frogEgg, victimEgg, victimEntry.getValue()));
            }
        }

        return recipes;
    }
}
