// Stand-in for Fabric API's BlockSetTypeBuilder: makes and registers a BlockSetType named by an id.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class BlockSetTypeBuilder {
    private BlockSetTypeBuilder() {
    }

    /** A builder starting from the given type's settings (the stand-in type has only its name). */
    public static BlockSetTypeBuilder copyOf(BlockSetType setType) {
        return new BlockSetTypeBuilder();
    }

    /** The new type is named by the id's string, e.g. "morefrogs:frogwood", and registered. */
    public BlockSetType build(Identifier id) {
        return BlockSetType.register(new BlockSetType(id.toString()));
    }
}
