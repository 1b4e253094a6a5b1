/*
 * Registers the mod's frog and tadpole entity types when the class initializes, each under its own
 * name in the morefrogs namespace. Frogs are creature-category mobs with a 0.5 by 0.5 hitbox, and
 * tadpoles are water-creature mobs with a hitbox 0.4 wide and 0.3 tall. All six share a client
 * tracking range of 10.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.entities.EndFrog;
import com.ixrolio.morefrogs.entities.EndTadpole;
import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.entities.NetherTadpole;
import com.ixrolio.morefrogs.entities.OverworldFrog;
import com.ixrolio.morefrogs.entities.OverworldTadpole;
import com.ixrolio.morefrogs.platform.Services;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MFEntities {

    /**
     * Calling this loads the class, which registers all six entity types below.
     */
    public static void init() {
    }

    /**
     * Apart from the entity class, fireImmune is the only difference from the end and overworld
     * frogs.
     */
    public static final Supplier<EntityType<NetherFrog>> NETHER_FROG = Services.REGISTRY.registerEntity("nether_frog",
            EntityType.Builder.of(NetherFrog::new, MobCategory.CREATURE)
                    .fireImmune()
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(10));

    public static final Supplier<EntityType<EndFrog>> END_FROG = Services.REGISTRY.registerEntity("end_frog",
            EntityType.Builder.of(EndFrog::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(10));

    public static final Supplier<EntityType<OverworldFrog>> OVERWORLD_FROG = Services.REGISTRY
            .registerEntity("overworld_frog", EntityType.Builder.of(OverworldFrog::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(10));

    /**
     * Like the nether frog, only this tadpole is fire immune; the other two tadpoles otherwise
     * match it.
     */
    public static final Supplier<EntityType<NetherTadpole>> NETHER_TADPOLE = Services.REGISTRY.registerEntity(
            "nether_tadpole",
            EntityType.Builder.of(NetherTadpole::new, MobCategory.WATER_CREATURE)
                    .fireImmune()
                    .sized(0.4F, 0.3F)
                    .clientTrackingRange(10));

    public static final Supplier<EntityType<EndTadpole>> END_TADPOLE = Services.REGISTRY.registerEntity("end_tadpole",
            EntityType.Builder.of(EndTadpole::new, MobCategory.WATER_CREATURE)
                    .sized(0.4F, 0.3F)
                    .clientTrackingRange(10));

    public static final Supplier<EntityType<OverworldTadpole>> OVERWORLD_TADPOLE = Services.REGISTRY
            .registerEntity("overworld_tadpole",
                    EntityType.Builder.of(OverworldTadpole::new, MobCategory.WATER_CREATURE)
                            .sized(0.4F, 0.3F)
                            .clientTrackingRange(10));
}
