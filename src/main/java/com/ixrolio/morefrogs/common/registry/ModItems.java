/*
 * Creates three items when the class loads, two of them class_1747 instances built from blocks. It
 * then registers them under morefrogs ids in class_7923.field_41178 and sets MULCH up as fuel
 * through Fabric's FuelRegistry.
 */
package com.ixrolio.morefrogs.common.registry;

import com.ixrolio.morefrogs.common.blocks.SkyboxBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1792 MULCH = new class_1792(new FabricItemSettings());
    /**
     * Built during static initialization, so the first use of ModItems needs
     * SkyboxBlock.SKYBOX_BLOCK and ModBlocks.LIGHT_AT_THE_END to be ready.
     */
    public static final class_1792 SKYBOX = new class_1747(SkyboxBlock.SKYBOX_BLOCK, new class_1792.class_1793());
    public static final class_1792 LIGHT_AT_THE_END_ITEM = new class_1747(ModBlocks.LIGHT_AT_THE_END, new class_1792.class_1793());

    public static void initItem() {
        // Only registers the items; initFuel is a separate call.
        class_2378.method_10230(class_7923.field_41178, new class_2960("morefrogs", "light_at_the_end"), LIGHT_AT_THE_END_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("morefrogs", "mulch"), MULCH);
        class_2378.method_10230(class_7923.field_41178, new class_2960("morefrogs", "skybox"), SKYBOX);
    }

    public static void initFuel() {
        // Burn time of 800 ticks, which is 40 seconds at 20 ticks per second.
        FuelRegistry.INSTANCE.add(ModItems.MULCH, 800);
    }
}
