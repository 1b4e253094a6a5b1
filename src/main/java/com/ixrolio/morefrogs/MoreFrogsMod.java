/*
 * Holds the mod's shared constants and runs its common setup. The static tag and variant constants
 * are built when the class loads, while the item-group field is built each time an instance is
 * created. onInitialize then calls the item, block, sound and block-entity init methods in that
 * order, runs both loot injectors after them, and ends with a log line.
 */
package com.ixrolio.morefrogs;

import com.ixrolio.morefrogs.common.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.common.registry.MagmaLootInjector;
import com.ixrolio.morefrogs.common.registry.ModBlockEntities;
import com.ixrolio.morefrogs.common.registry.ModBlocks;
import com.ixrolio.morefrogs.common.registry.ModItems;
import com.ixrolio.morefrogs.common.registry.ModSounds;
import com.ixrolio.morefrogs.common.registry.SlimeLootInjector;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7106;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoreFrogsMod implements ModInitializer {

    /**
     * MODID forms the item-group id and names LOGGER. The variant ids below write the same
     * morefrogs text as literals instead of reading this constant.
     */
    public static final String MODID = "morefrogs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
    /**
     * An instance field, not static. The chain is given the id morefrogs:morefrogs_group, the text
     * More Frogs Items, a supplier that makes a fresh stack of SKYBOX_BLOCK on each call, and an
     * entries callback. The value from the last call in the chain is stored here.
     */
    class_1761 MORE_FROGS_ITEM_GROUP = FabricItemGroup.builder( new class_2960(MODID, "morefrogs_group"))
            .method_47321(class_2561.method_43470("More Frogs Items"))
            .method_47320(() -> new class_1799(SkyboxBlock.SKYBOX_BLOCK))
            .method_47317((enabledFeatures, entries, operatorEnabled) -> {
                // The callback ignores enabledFeatures and operatorEnabled and always adds these
                // three entries in this order: MULCH, LIGHT_AT_THE_END, SKYBOX_BLOCK.
                entries.method_45421(ModItems.MULCH);
                entries.method_45421(ModBlocks.LIGHT_AT_THE_END);
                entries.method_45421(SkyboxBlock.SKYBOX_BLOCK);

            }).method_47324();
    /**
     * Each of the nine tag constants passes method_40434 only a bare path, with no namespace and
     * without MODID.
     */
    public static final class_6862<class_1959> SPAWNS_SCULK_VARIANT_FROGS =
            class_6908.method_40434("spawns_sculk_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_INFERNAL_VARIANT_FROGS =
            class_6908.method_40434("spawns_infernal_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_WARPED_VARIANT_FROGS =
            class_6908.method_40434("spawns_warped_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_POISON_DART_VARIANT_FROGS =
            class_6908.method_40434("spawns_poison_dart_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_CRIMSON_VARIANT_FROGS =
            class_6908.method_40434("spawns_crimson_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_WOOD_VARIANT_FROGS =
            class_6908.method_40434("spawns_wood_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_SPIRIT_VARIANT_FROGS =
            class_6908.method_40434("spawns_spirit_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_PURPUR_VARIANT_FROGS =
            class_6908.method_40434("spawns_purpur_variant_frogs");
    public static final class_6862<class_1959> SPAWNS_ENDER_VARIANT_FROGS =
            class_6908.method_40434("spawns_ender_variant_frogs");
    /**
     * Ten variant constants follow, each pairing a morefrogs id with a texture path. DUSK_AND_DAWN
     * has no matching SPAWNS tag above, and its texture file name lacks the _frog suffix the other
     * nine use.
     */
    public static final class_7106 SCULK = class_7106.method_43091(
            "morefrogs:sculk", "textures/entity/frog/sculk_frog.png");
    public static final class_7106 INFERNAL = class_7106.method_43091(
            "morefrogs:infernal", "textures/entity/frog/infernal_frog.png");
    public static final class_7106 WARPED = class_7106.method_43091(
            "morefrogs:warped", "textures/entity/frog/warped_frog.png");
    public static final class_7106 POISON_DART = class_7106.method_43091(
            "morefrogs:poison_dart", "textures/entity/frog/poison_dart_frog.png");
    public static final class_7106 CRIMSON = class_7106.method_43091(
            "morefrogs:crimson", "textures/entity/frog/crimson_frog.png");
    public static final class_7106 WOOD = class_7106.method_43091(
            "morefrogs:wood", "textures/entity/frog/wood_frog.png");
    public static final class_7106 SPIRIT = class_7106.method_43091(
            "morefrogs:spirit", "textures/entity/frog/spirit_frog.png");
    public static final class_7106 PURPUR = class_7106.method_43091(
            "morefrogs:purpur", "textures/entity/frog/purpur_frog.png");
    public static final class_7106 ENDER = class_7106.method_43091(
            "morefrogs:ender", "textures/entity/frog/ender_frog.png");
    public static final class_7106 DUSK_AND_DAWN = class_7106.method_43091(
            "morefrogs:dusk_and_dawn", "textures/entity/frog/dusk_and_dawn.png");
    /**
     * Runs the mod initializer.
     */
    @Override
    public void onInitialize() {
        // For ModItems, initItem runs before initFuel.
        ModItems.initItem();
        ModItems.initFuel();
        ModBlocks.init();
        ModSounds.init();
        ModBlockEntities.init();
        // Both loot injectors run only after every registry init call above has returned.
        SlimeLootInjector.injectLoot();
        MagmaLootInjector.injectLoot();
        LOGGER.info("Frogs for you, you AND you!");
    }
}
