/*
 * Defines the mod's single creative tab, whose contents come from the TAB_ITEMS list that other
 * registry classes fill.
 */
package com.ixrolio.morefrogs.registry;

import com.ixrolio.morefrogs.platform.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

public class MFCreativeTabs {
    public static void init() {
    }

    /**
     * Declared before MAIN_TAB so it exists during setup; items added after the tab is registered
     * still appear, because the list is read each time contents are built.
     */
    public static final List<Supplier<? extends ItemLike>> TAB_ITEMS = new ArrayList<>();

    public static final Supplier<CreativeModeTab> MAIN_TAB = Services.REGISTRY.registerCreativeTab(
            "main",
            MFItems.END_FROG_SPAWN_EGG,
            (parameters, output) -> {
                for (Supplier<? extends ItemLike> item : TAB_ITEMS) {
                    output.accept(item.get());
                }
            });
}
