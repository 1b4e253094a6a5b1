/*
 * Writes morefrogs.json into a new config folder and boots Fabric through the "main" entrypoint.
 * The test then checks how many morefrogs entries each registry holds, the end frog's max health,
 * the loaded config value, and the burn times of two items. It also checks that the first
 * "modmenu" and "jei_mod_plugin" entrypoints are the mod's own classes.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrolio.morefrogs.compat.jei.MFJeiPlugin;
import com.ixrolio.morefrogs.config.MFConfig;
import com.ixrolio.morefrogs.fabric.integration.MFModMenuIntegration;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.FuelValues;

import org.junit.jupiter.api.Test;

import standin.FabricLauncher;

/** The Fabric "main" entrypoint registers the content at once, with attributes, fuels and config. */
class StartFabricTest {

    @Test
    void mainEntrypointRegistersContent() throws Exception {
        Path config = Files.createTempDirectory("config");
        System.setProperty("standin.configDir", config.toString());
        // Fabric reads its config from JSON, while the NeoForge tests use morefrogs-common.toml.
        Files.writeString(config.resolve("morefrogs.json"), "{\"waterInteractionResult\": \"minecraft:obsidian\"}");
        FabricLauncher.boot();

        // The counts of 3 blocks, 11 items and 6 entity types match the id lists that
        // NeoForgeStartTest checks by name.
        assertEquals(3, BuiltInRegistries.BLOCK.stream().filter(b -> BuiltInRegistries.BLOCK.getKey(b).getNamespace().equals("morefrogs")).count());
        assertEquals(11, BuiltInRegistries.ITEM.stream().filter(i -> BuiltInRegistries.ITEM.getKey(i).getNamespace().equals("morefrogs")).count());
        assertEquals(6, BuiltInRegistries.ENTITY_TYPE.stream().filter(t -> BuiltInRegistries.ENTITY_TYPE.getKey(t).getNamespace().equals("morefrogs")).count());
        // The end frog's default max health must be exactly 80.0.
        assertEquals(80.0, DefaultAttributes.getSupplier(MFEntities.END_FROG.get()).getValue(Attributes.MAX_HEALTH));
        assertEquals("minecraft:obsidian", MFConfig.waterInteractionResult);
        // The values are built with no registry access, and only the two mod items are looked up.
        FuelValues fuels = FuelValueEvents.buildFuelValues(null);
        // One mulch burns for 800 ticks and one skybox core for 32000.
        assertEquals(List.of(800, 32000), List.of(fuels.burnDuration(new ItemStack(MFItems.MULCH.get())), fuels.burnDuration(new ItemStack(MFItems.SKYBOX_CORE.get()))));
        // Only the first instance registered under each key is checked, and get(0) throws if none
        // is registered.
        assertEquals(List.of(MFModMenuIntegration.class, MFJeiPlugin.class), List.of(
                FabricLoader.getInstance().getEntrypoints("modmenu", Object.class).get(0).getClass(),
                FabricLoader.getInstance().getEntrypoints("jei_mod_plugin", Object.class).get(0).getClass()));
    }
}
