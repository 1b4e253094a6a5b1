package com.ixrolio.morefrogs.common.blocks;

import com.ixrolio.morefrogs.common.entities.LightAtTheEndBlockEntity;
import com.ixrolio.morefrogs.common.registry.ModBlockEntities;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Block that creates a LightAtTheEndBlockEntity through class_2343. It adds no state properties of
 * its own.
 */
public class LightAtTheEndBlock extends class_2248 implements class_2343 {

    public LightAtTheEndBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // ModBlockEntities.LIGHT_AT_THE_END is null until ModBlockEntities.init runs. A call
        // before that passes null as the type.
        return new LightAtTheEndBlockEntity(ModBlockEntities.LIGHT_AT_THE_END, pos, state);
    }
}
