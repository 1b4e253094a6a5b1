/*
 * Holds the Forge-only bucket item on the shared ITEMS register. Calling the empty init() forces
 * this class to load, which registers the field.
 */
package com.ixrolio.morefrogs.forge.specialmojangregistry;

import com.ixrolio.morefrogs.platform.forge.CommonPlatformHelperImpl;
import com.ixrolio.morefrogs.registry.MFEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.RegistryObject;

public class VerySpecialItems {

    public static void init() {}

    /**
     * The supplier runs only when the item registry fires. The stack size is set to 1 here and
     * again in the item's constructor.
     */
    public static final RegistryObject<InfernalTadpoleBucketItemForge> INFERNAL_TADPOLE_BUCKET_FORGE = CommonPlatformHelperImpl.ITEMS.register("infernal_tadpole_bucket", () -> new InfernalTadpoleBucketItemForge(MFEntities.INFERNAL_TADPOLE, Fluids.f_76195_, (new Item.Properties()).m_41486_().m_41487_(1).m_41495_(Items.f_42446_)));

}
