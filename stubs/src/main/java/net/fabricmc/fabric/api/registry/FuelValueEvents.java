// Stand-in for Fabric API's FuelValueEvents: lets mods add fuels while the game builds its fuel table.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.block.entity.FuelValues;

public final class FuelValueEvents {
    /** The smelting time of one item in a furnace, in ticks; listeners may scale burn times by it. */
    public static final int BASE_SMELT_TIME = 200;

    public static final Event<BuildCallback> BUILD = EventFactory.createArrayBacked(BuildCallback.class,
            listeners -> (builder, context) -> {
                for (BuildCallback listener : listeners) {
                    listener.build(builder, context);
                }
            });

    private FuelValueEvents() {
    }

    /**
     * The host's part: builds the fuel table by firing BUILD on a fresh builder, as the game does
     * whenever it (re)loads its registries. registries may be null where none are loaded.
     */
    public static FuelValues buildFuelValues(HolderLookup.Provider registries) {
        FuelValues.Builder builder = new FuelValues.Builder();
        BUILD.invoker().build(builder, new Context(registries, BASE_SMELT_TIME));
        return builder.build();
    }

    /** What a listener is told about the build. */
    public record Context(HolderLookup.Provider registries, int baseSmeltTime) {
    }

    @FunctionalInterface
    public interface BuildCallback {
        void build(FuelValues.Builder builder, Context context);
    }
}
