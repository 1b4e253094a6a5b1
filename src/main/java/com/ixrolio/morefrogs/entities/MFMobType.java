/*
 * Holds one shared MobType instance, LAVA, which LavaAnimal returns.
 */
package com.ixrolio.morefrogs.entities;

import net.minecraft.world.entity.MobType;

public class MFMobType extends MobType {
    public static final MobType LAVA = new MobType();

}
