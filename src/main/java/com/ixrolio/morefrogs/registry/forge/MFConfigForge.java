/*
 * Holds one static Forge config spec field, null until some code assigns it.
 */
package com.ixrolio.morefrogs.registry.forge;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MFConfigForge {
    public static ForgeConfigSpec COMMON_CONFIG;
}
