/*
 * Registers the mod's block entity types, each one valid only for a single block defined in
 * MFBlocks.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.blocks.entities.LightAtTheEndBlockEntity;
import com.ixrolio.morefrogs.blocks.entities.SkyboxBlockEntity;
import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class MFBlockEntities {

    /**
     * Calling this loads the class, which runs the static registrations below.
     */
    public static void init() {
    }

    /**
     * Reading the MFBlocks field initializes MFBlocks first, so its blocks exist when the helper
     * resolves them.
     */
    public static final Supplier<BlockEntityType<LightAtTheEndBlockEntity>> LIGHT_AT_THE_END = Services.REGISTRY
            .registerBlockEntity("light_at_the_end", LightAtTheEndBlockEntity::new, MFBlocks.LIGHT_AT_THE_END);

    public static final Supplier<BlockEntityType<SkyboxBlockEntity>> SKYBOX_BLOCK_ENTITY = Services.REGISTRY
            .registerBlockEntity("skybox", SkyboxBlockEntity::new, MFBlocks.SKYBOX_BLOCK);

}
