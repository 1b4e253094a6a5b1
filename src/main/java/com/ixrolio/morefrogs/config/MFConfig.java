/*
 * Holds mod settings as public static mutable fields and turns the frog drop strings into typed
 * records. Each drop entry is a comma-separated line of frog variant id, victim entity id, item
 * id, chance, minimum count and maximum count. getParsedDrops rebuilds the parsed list from the
 * current strings on every call.
 */
package com.ixrolio.morefrogs.config;

import java.util.ArrayList;
import java.util.List;

public class MFConfig {
    public static String  lavaInteractionResult = "minecraft:blackstone";
    public static String  waterInteractionResult = "minecraft:calcite";

    /**
     * Empty by default, and nothing in this class reads or parses it.
     */
    public static List<String> customFluidInteractions = new ArrayList<>();

    public static List<String>  frogDrops = new ArrayList<>(List.of(
            "morefrogs:infernal,minecraft:magma_cube,minecraft:magma_block,1.0,1,1",
            "morefrogs:infernal,minecraft:magma_cube,minecraft:magma_cream,0.7,1,1",
            "morefrogs:warped,minecraft:magma_cube,minecraft:shroomlight,1.0,1,1",
            "morefrogs:crimson,minecraft:magma_cube,minecraft:shroomlight,1.0,1,1",
            "morefrogs:spirit,minecraft:magma_cube,minecraft:bone_meal,1.0,1,1",
            "morefrogs:purpur,minecraft:magma_cube,minecraft:chorus_fruit,1.0,1,1",
            "morefrogs:ender,minecraft:magma_cube,morefrogs:light_at_the_end,0.4,1,1",
            "morefrogs:sculk,minecraft:slime,minecraft:sculk,1.0,1,1",
            "morefrogs:poison_dart,minecraft:slime,morefrogs:mulch,1.0,1,1",
            "morefrogs:wood,minecraft:slime,minecraft:blue_ice,1.0,1,1",
            "morefrogs:dusk_and_dawn,minecraft:slime,morefrogs:skybox_core,0.3,1,1"
    ));

    /**
     * One parsed drop entry, with fields in the same order as the comma-separated string.
     */
    public record DropInfo(
            String variantId,
            String victimId,
            String itemId,
            float chance,
            int min,
            int max
    ) {}

    /**
     * Silently skips any entry that does not split into exactly six parts, or whose last three
     * parts fail to parse as numbers. The ender line, for example, yields variant morefrogs:ender,
     * victim minecraft:magma_cube, chance 0.4 and counts 1 to 1.
     */
    public static List<DropInfo> getParsedDrops() {
        List<DropInfo> parsed = new ArrayList<>();
        for (String entry : frogDrops) {
            String[] parts = entry.split(",");
            if (parts.length == 6) {
                try {
                    parsed.add(new DropInfo(
                            parts[0].trim(),
                            parts[1].trim(),
                            parts[2].trim(),
                            Float.parseFloat(parts[3].trim()),
                            Integer.parseInt(parts[4].trim()),
                            Integer.parseInt(parts[5].trim())
                    ));
                } catch (NumberFormatException ignored) {}
            }
        }
        return parsed;
    }
}
