/*
 * Gives each of the mod's frog and tadpole entity types its attribute set when NeoForge fires the
 * attribute-creation event. The class annotation subscribes the static handler for the "morefrogs"
 * mod id, so no manual listener registration is needed.
 */
package com.ixrolio.morefrogs.neoforge.entities;

import com.ixrolio.morefrogs.entities.EndFrog;
import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.registry.MFEntities;

import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "morefrogs")
public class MoreFrogsAttributes {

    /** Register the attributes of the mod's frogs and tadpoles */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The nether and end frogs get their own attribute builders, while the overworld frog
        // reuses the vanilla frog builder.
        event.put(MFEntities.NETHER_FROG.get(), NetherFrog.createNetherAttributes().build());
        event.put(MFEntities.END_FROG.get(), EndFrog.createEndAttributes().build());
        event.put(MFEntities.OVERWORLD_FROG.get(), Frog.createAttributes().build());
        // All three tadpole types share the vanilla tadpole attributes, so changing one means
        // splitting it out here.
        event.put(MFEntities.NETHER_TADPOLE.get(), Tadpole.createAttributes().build());
        event.put(MFEntities.END_TADPOLE.get(), Tadpole.createAttributes().build());
        event.put(MFEntities.OVERWORLD_TADPOLE.get(), Tadpole.createAttributes().build());
    }
}
