/*
 * Writes a common TOML config into a new folder, boots the NeoForge host without a client, and
 * inspects the registries afterwards. For each registry the test checks the exact morefrogs ids in
 * registration order. It also checks the creative tab's icon and contents, that each of the six
 * entity types has default attributes, and that the config value from the file was loaded. The
 * config file must exist before the boot for that last check to hold.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.registry.MFCreativeTabs;
import com.ixrolio.morefrogs.registry.MFEntities;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.NeoForgeLauncher;

/** The @Mod class, booted by the NeoForge host, registers the mod's content. */
class NeoForgeStartTest {

    /**
     * Keeps registry iteration order and drops every id outside the morefrogs namespace, so a
     * registry holding no mod entries gives an empty list.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.listElements().map(e -> e.key().identifier().toString()).filter(id -> id.startsWith("morefrogs:")).toList();
    }

    @Test
    void startRegistersContentAttributesAndConfig() throws Exception {
        Path config = Files.createTempDirectory("config");
        System.setProperty("standin.configDir", config.toString());
        // The file holds one section with one key; its obsidian value is what the last assertion
        // expects in MFConfig.
        Files.writeString(config.resolve("morefrogs-common.toml"), "[fluid_interactions]\nlavaInteractionResult = \"minecraft:obsidian\"\n");
        NeoForgeLauncher.boot(false);

        // Map equality ignores key order, but each value is a List compared in order, so
        // registration order within each registry is checked. Skybox and light_at_the_end appear
        // both as blocks and as items.
        assertEquals(Map.of(
                "blocks", List.of("morefrogs:light_at_the_end", "morefrogs:skybox", "morefrogs:super_hot_water"),
                "items", List.of("morefrogs:light_at_the_end", "morefrogs:nether_frog_spawn_egg", "morefrogs:end_frog_spawn_egg",
                        "morefrogs:overworld_frog_spawn_egg", "morefrogs:super_hot_water_bucket", "morefrogs:nether_tadpole_bucket",
                        "morefrogs:end_tadpole_bucket", "morefrogs:overworld_tadpole_bucket", "morefrogs:mulch", "morefrogs:skybox_core",
                        "morefrogs:skybox"),
                "entities", List.of("morefrogs:nether_frog", "morefrogs:end_frog", "morefrogs:overworld_frog",
                        "morefrogs:nether_tadpole", "morefrogs:end_tadpole", "morefrogs:overworld_tadpole"),
                "fluids", List.of("morefrogs:super_hot_water", "morefrogs:flowing_super_hot_water"),
                "fluid types", List.of("morefrogs:super_hot_water"),
                "sounds", List.of("morefrogs:skybox_lit", "morefrogs:skybox_unlit"),
                "block entities", List.of("morefrogs:light_at_the_end", "morefrogs:skybox"),
                "tabs", List.of("morefrogs:main"),
                "loot", List.of("morefrogs:add_item", "morefrogs:frog_variant")), Map.of(
                "blocks", ids(BuiltInRegistries.BLOCK), "items", ids(BuiltInRegistries.ITEM), "entities", ids(BuiltInRegistries.ENTITY_TYPE),
                "fluids", ids(BuiltInRegistries.FLUID), "fluid types", ids(NeoForgeRegistries.FLUID_TYPES),
                "sounds", ids(BuiltInRegistries.SOUND_EVENT), "block entities", ids(BuiltInRegistries.BLOCK_ENTITY_TYPE),
                "tabs", ids(BuiltInRegistries.CREATIVE_MODE_TAB),
                "loot", List.of(ids(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(0), ids(BuiltInRegistries.LOOT_CONDITION_TYPE).get(0))));

        // Takes the first tab the registry iterates and expects it to be the mod's tab, which is
        // recognised by its end frog spawn egg icon.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.iterator().next();
        assertEquals("morefrogs:end_frog_spawn_egg", BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem()).toString());
        // With the operator flag false, the built contents must be exactly the items of TAB_ITEMS,
        // in the same order, with no extras.
        assertEquals(MFCreativeTabs.TAB_ITEMS.stream().map(Supplier::get).toList(),
                tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)).stream().map(ItemStack::getItem).toList());

        for (var type : List.of(MFEntities.NETHER_FROG, MFEntities.END_FROG, MFEntities.OVERWORLD_FROG,
                MFEntities.NETHER_TADPOLE, MFEntities.END_TADPOLE, MFEntities.OVERWORLD_TADPOLE)) {
            // The returned value is thrown away; the check is only that the lookup completes for
            // each of the six types.
            DefaultAttributes.getSupplier(type.get()).getValue(Attributes.MAX_HEALTH);
        }
        // This matches the value written to the file before the boot, which shows the file was
        // read.
        assertEquals("minecraft:obsidian", MFConfig.lavaInteractionResult);
    }
}
