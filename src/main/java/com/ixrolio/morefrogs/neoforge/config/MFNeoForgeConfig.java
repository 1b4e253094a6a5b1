/*
 * Declares a NeoForge config spec with two sections, `fluid_interactions` and `frog_drops`, whose
 * defaults are read from the static fields of `MFConfig` when this class initializes. On each load
 * or reload event for this spec, the current values are copied back into those same `MFConfig`
 * fields. Every value must be defined before `build()` runs in the static block, which is why
 * `SPEC` is assigned last.
 */
package com.ixrolio.morefrogs.neoforge.config;

import com.ixrolio.morefrogs.config.MFConfig;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class MFNeoForgeConfig {

    /**
     * Compared by identity in the event handler to tell this config apart from any other.
     */
    public static final ModConfigSpec SPEC;
    // Config Values
    private static final ModConfigSpec.ConfigValue<String> LAVA_INTERACTION;
    private static final ModConfigSpec.ConfigValue<String> WATER_INTERACTION;
    private static final ModConfigSpec.ConfigValue<List<? extends String>> CUSTOM_INTERACTIONS;
    private static final ModConfigSpec.ConfigValue<List<? extends String>> FROG_DROPS;

    static {
        ModConfigSpec.Builder configBuilder = new ModConfigSpec.Builder();

        // Values defined between `push` and `pop` are nested under the section name, for example
        // `fluid_interactions.lavaInteractionResult`.
        configBuilder.push("fluid_interactions");

        LAVA_INTERACTION = configBuilder
                .comment("The block created when Super Hot Water touches Lava")
                .define("lavaInteractionResult", MFConfig.lavaInteractionResult);

        WATER_INTERACTION = configBuilder
                .comment("The block created when Super Hot Water touches Water")
                .define("waterInteractionResult", MFConfig.waterInteractionResult);

        // The validator accepts any `String` that contains at least one comma, such as `a:b,c:d`;
        // the ids on either side are not parsed here.
        CUSTOM_INTERACTIONS = configBuilder
                .comment("Custom interactions. Format: 'namespace:fluid_id,namespace:block_id'")
                .defineListAllowEmpty("customFluidInteractions", new ArrayList<>(MFConfig.customFluidInteractions),
                        obj -> obj instanceof String entry && entry.contains(","));

        configBuilder.pop();

        configBuilder.push("frog_drops");
        // `split(",")` drops trailing empty strings, so `a,b,c,d,e,` yields five parts and is
        // rejected, while `a,b,c,0.5,1,2` yields six and passes; the numeric fields are not parsed
        // here.
        FROG_DROPS = configBuilder.comment("Frog drops. Format: 'variant_id,victim_id,item_id,chance,min,max'")
                .defineListAllowEmpty("frogDrops", new ArrayList<>(MFConfig.frogDrops),
                        // validates format
                        obj -> obj instanceof String entry &&
                                entry.split(",").length == 6);
        configBuilder.pop();

        // Build the spec
        SPEC = configBuilder.build();
    }

    @SubscribeEvent
    public static void onLoadOrReload(ModConfigEvent event) {
        // The event may carry another config, so only a matching spec updates `MFConfig`.
        if (event.getConfig().getSpec() == SPEC) { // Ensure this is our config
            // Update the static variables in MFConfig when config is loaded/reloaded
            MFConfig.lavaInteractionResult = LAVA_INTERACTION.get();
            MFConfig.waterInteractionResult = WATER_INTERACTION.get();
            // The unchecked casts narrow the wildcard lists to `List<String>`, which holds because
            // every element passed a `String` check in its validator.
            MFConfig.customFluidInteractions = (List<String>) CUSTOM_INTERACTIONS.get();
            MFConfig.frogDrops = (List<String>) FROG_DROPS.get();
        }
    }

}
