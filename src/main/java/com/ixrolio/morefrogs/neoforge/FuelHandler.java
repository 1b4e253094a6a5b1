/*
 * NeoForge listener that sets the furnace burn time for any item listed in
 * MFConstants.FUEL_BURN_TIMES. Items not in the map keep the event's default burn time.
 */
package com.ixrolio.morefrogs.neoforge;

import com.ixrolio.morefrogs.MFConstants;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "morefrogs")
public class FuelHandler {

    @SubscribeEvent
    public static void onFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        final Item item = event.getItemStack().getItem();

        // A null result means the item has no entry. The value is unboxed only after the null
        // check.
        Integer value = MFConstants.FUEL_BURN_TIMES.get(item);

        if (value != null) {
            event.setBurnTime(value);
        }
    }

}
