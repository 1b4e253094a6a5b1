/*
 * Registers the mod's two block entity types in class_7923.field_41181 under morefrogs ids and
 * stores each result in a public static field.
 */
package com.ixrolio.morefrogs.common.registry;

import com.ixrolio.morefrogs.common.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.common.entities.LightAtTheEndBlockEntity;
import com.ixrolio.morefrogs.common.entities.SkyboxBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * These fields are not final and stay null until init assigns them, so nothing may read them
     * before init has run.
     */
    public static class_2591<LightAtTheEndBlockEntity> LIGHT_AT_THE_END;
    public static class_2591<SkyboxBlockEntity> SKYBOX_BLOCK_ENTITY;
    public static void init() {
        // Each builder ties a constructor reference to its block, so ModBlocks.LIGHT_AT_THE_END
        // and SkyboxBlock.SKYBOX_BLOCK must already exist when init is called.
        LIGHT_AT_THE_END = class_2378.method_10230(class_7923.field_41181, new class_2960("morefrogs", "light_at_the_end"),
                FabricBlockEntityTypeBuilder.create(LightAtTheEndBlockEntity::new, ModBlocks.LIGHT_AT_THE_END).build());

        SKYBOX_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960("morefrogs", "skybox"),
        FabricBlockEntityTypeBuilder.create(SkyboxBlockEntity::new, SkyboxBlock.SKYBOX_BLOCK).build());

    }
}
