/*
 * Creates three blocks and registers them under the "morefrogs" namespace in the
 * class_7923.field_41175 registry via class_2378.method_10230. LIGHT_AT_THE_END is registered by
 * its own field initializer as soon as the class loads. LATE_ITEMBLOCK and BLOSSOM_FLOWER are only
 * constructed then, and are registered only when init is called.
 */
package com.ixrolio.morefrogs.common.registry;

import com.ixrolio.morefrogs.common.blocks.LightAtTheEndBlock;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1294;
import net.minecraft.class_2248;
import net.minecraft.class_2356;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {
    /**
     * Registered during static initialization, so the first access to ModBlocks, including the
     * init call, registers it; the luminance lambda returns 15 for every state.
     */
    public static class_2248 LIGHT_AT_THE_END = register("light_at_the_end",new LightAtTheEndBlock(FabricBlockSettings.of(class_3614.field_15942,
            class_3620.field_16009).requiresTool().nonOpaque().strength(10f,1200f).luminance(state -> 15)));
    public static final class_2248 LATE_ITEMBLOCK = new class_2248(FabricBlockSettings.of(class_3614.field_15942).strength(4f));
    public static final class_2356 BLOSSOM_FLOWER = new class_2356(class_1294.field_5912,6,
            class_4970.class_2251.method_9637(class_3614.field_15935).method_9634().method_9618()
                    .method_9626(class_2498.field_11535));

    /**
     * Hands back the same block so a field can be assigned and registered in one expression.
     */
    private static <T extends class_2248> T register(String name, T block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("morefrogs", name), block);
        return block;
    }

    public static void init(){
        // These ids are built by hand rather than through register, so each name is written out
        // here.
        class_2378.method_10230(class_7923.field_41175, new class_2960("morefrogs", "light_at_the_end_itemblock"),LATE_ITEMBLOCK);
        class_2378.method_10230(class_7923.field_41175, new class_2960("morefrogs","blossom_flower"),BLOSSOM_FLOWER);
    }

}
