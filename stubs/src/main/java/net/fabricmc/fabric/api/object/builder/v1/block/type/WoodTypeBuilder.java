// Stand-in for Fabric API's WoodTypeBuilder: makes and registers a WoodType named by an id.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class WoodTypeBuilder {
    private WoodTypeBuilder() {
    }

    /** A builder starting from the given type's settings (the stand-in type has only its name and set). */
    public static WoodTypeBuilder copyOf(WoodType woodType) {
        return new WoodTypeBuilder();
    }

    /** The new type is named by the id's string, uses setType, and is registered. */
    public WoodType build(Identifier id, BlockSetType setType) {
        return WoodType.register(new WoodType(id.toString(), setType));
    }
}
