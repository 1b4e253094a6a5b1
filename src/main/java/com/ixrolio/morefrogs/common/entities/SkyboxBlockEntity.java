package com.ixrolio.morefrogs.common.entities;

import com.ixrolio.morefrogs.common.blocks.SkyboxBlock;
import com.ixrolio.morefrogs.common.registry.ModBlockEntities;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class SkyboxBlockEntity extends class_2586 {
    public SkyboxBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SKYBOX_BLOCK_ENTITY, pos, state);
    }

    /**
     * Effects apply only while LIT is false. LIT is read from the world's current state at pos,
     * not from the state argument.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, SkyboxBlockEntity blockEntity) {
        if (!world.method_8320(pos).method_11654(SkyboxBlock.LIT)) {
            applyPlayerEffects(world, pos);
        }
    }

    private static void applyPlayerEffects(class_1937 world, class_2338 pos) {
        if (!world.field_9236) {
            // 15 blocks around the skybox, stretched upwards by the world height
            class_238 box = new class_238(pos).method_1014(15).method_1012(0, world.method_31605(), 0);
            List<class_1657> list = world.method_18467(class_1657.class, box);
            Iterator<class_1657> it = list.iterator();

            while (it.hasNext()) {
                class_1657 playerEntity = it.next();
                // This runs every tick while the block is unlit, so each player in the box gets
                // the effect again each tick with the same 40, 0, false, false arguments. A player
                // keeps it only while staying in range.
                playerEntity.method_6092(new class_1293(class_1294.field_38092, 40, 0, false, false));
            }
        }
    }
}
