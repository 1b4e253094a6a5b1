package com.ixrolio.morefrogs.common.entities;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_2640;
import net.minecraft.class_2680;

public class LightAtTheEndBlockEntity extends class_2640 {

    public LightAtTheEndBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * The two-argument form matches the (pos, state) reference that FabricBlockEntityTypeBuilder
     * takes. The type is left to the superclass constructor.
     */
    public LightAtTheEndBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(blockPos, blockState);
    }

    @Override
    public boolean method_11400(class_2350 direction) {
        // Each face's answer comes from class_2248.method_9607, using this block's state and the
        // neighbour position in that direction.
        return class_2248.method_9607(this.method_11010(), this.field_11863, this.method_11016(), direction, this.method_11016().method_10093(direction));
    }
}
