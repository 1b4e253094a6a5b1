package com.ixrolio.morefrogs.forge;

import com.ixrolio.morefrogs.MFConstants;

import net.minecraft.world.item.Item;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "morefrogs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FuelHandler {

    @SubscribeEvent
    public static void onFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        final Item item = event.getItemStack().m_41720_();

        // Only items listed in FUEL_BURN_TIMES get a new burn time; any other item keeps the value
        // the event already holds.
        Integer value = MFConstants.FUEL_BURN_TIMES.get(item);

        if (value != null) {
            event.setBurnTime(value);
        }
    }

}
