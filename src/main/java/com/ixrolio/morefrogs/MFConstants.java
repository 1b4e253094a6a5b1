/*
 * Pairs two registered items with fixed integer values: 800 for MULCH and 32000 for SKYBOX_CORE.
 */
package com.ixrolio.morefrogs;

import com.ixrolio.morefrogs.registry.MFItems;

import java.util.Map;

import net.minecraft.world.item.Item;

public class MFConstants {
    public static final Map<Item, Integer> FUEL_BURN_TIMES = Map.of(MFItems.MULCH.get(), 800, MFItems.SKYBOX_CORE.get(), 32000);
}
