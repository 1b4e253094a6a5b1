package com.ixrolio.morefrogs.common.blocks;

import com.ixrolio.morefrogs.common.entities.SkyboxBlockEntity;
import com.ixrolio.morefrogs.common.registry.ModBlockEntities;
import com.ixrolio.morefrogs.common.registry.ModSounds;

import java.util.function.ToIntFunction;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

public class SkyboxBlock extends class_2237 {

    /**
     * Keep this declared above SKYBOX_BLOCK. Static fields initialize in order, and the
     * constructor and method_9515 both read LIT while that block is being built.
     */
    public static final class_2746 LIT = class_2746.method_11825("lit");

    public SkyboxBlock(class_4970.class_2251 settings) {
        super(settings);
        // New states default to LIT true.
        this.method_9590((class_2680)((class_2680)this.method_9564()).method_11657(LIT, true));
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SkyboxBlockEntity(pos, state);
    }

    /**
     * Maps true to litLevel and false to 1, so an unlit block never drops to 0. With the
     * registered 15 this gives 15 or 1. The check reads class_2741.field_12548, not this class's
     * LIT.
     */
    public static ToIntFunction<class_2680> lightLevelFromLitBlockState(int litLevel) {
        return (state) -> (Boolean)state.method_11654(class_2741.field_12548) ? litLevel : 1;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 itemStack = player.method_5998(hand);
        if (itemStack.method_31574(class_1802.field_8162) && !world.field_9236) {
            light(state, world, pos);
        }

        // Returns field_5811 only when the held item is a class_1747 whose placement context
        // reports method_7716 true. In every other case it returns field_5812, including after a
        // toggle.
        return itemStack.method_7909() instanceof class_1747 && (new class_1750(player, hand, itemStack, hit)).method_7716() ? class_1269.field_5811 : class_1269.field_5812;
    }
    
    /**
     * Flips LIT and plays the sound for the new value. Flag 3 also notifies neighbours, unlike the
     * flag 2 writes in method_9612.
     */
    private static void light(class_2680 state, class_1937 world, class_2338 pos) {
        if (!(Boolean)state.method_11654(LIT)) {
            world.method_8652(pos, (class_2680)state.method_11657(LIT, true), 3);
            playSound(world, pos, ModSounds.SKYBOX_LIT_EVENT);
        } else {
            world.method_8652(pos,  (class_2680)state.method_11657(LIT, false), 3);
            playSound(world, pos, ModSounds.SKYBOX_UNLIT_EVENT);
        }
    }

    public static void playSound(class_1937 world, class_2338 pos, class_3414 sound) {
        // With a null player the sound plays for everyone nearby, at volume and pitch 1.0.
        world.method_8396((class_1657)null, pos, sound, class_3419.field_15245, 1.0F, 1.0F);
    }

    /**
     * Every neighbour update sets LIT again: false while method_8479 is true, true otherwise. A
     * manual toggle therefore lasts only until the next update. A sound plays only when the value
     * changes, and both branches schedule a tick 4 ticks ahead.
     */
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (!world.field_9236) {
            boolean isLit = (Boolean)state.method_11654(LIT);
            if (world.method_8479(pos)) {
                world.method_39279(pos, this, 4);
                if (isLit) {
                    playSound(world, pos, ModSounds.SKYBOX_UNLIT_EVENT);
                }

                world.method_8652(pos, (class_2680)state.method_11657(LIT, false), 2);
            } else if (!world.method_8479(pos)) {
                world.method_39279(pos, this, 4);
                if (!isLit) {
                    playSound(world, pos, ModSounds.SKYBOX_LIT_EVENT);
                }

                world.method_8652(pos, (class_2680)state.method_11657(LIT, true), 2);
            }
        }

    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        // Overrides the render type inherited from class_2237.
        return class_2464.field_11458;
    }
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 returns a ticker only when the requested type is SKYBOX_BLOCK_ENTITY. There
        // is no side check, so it ticks on both client and server.
        return method_31618(type, ModBlockEntities.SKYBOX_BLOCK_ENTITY, (tickWorld, tickPos, tickState, blockEntity) -> {
            SkyboxBlockEntity.tick(tickWorld, tickPos, tickState, blockEntity);
        });
    }
    /**
     * Registered during static initialization of this class, with hardness 10 and resistance 1200.
     * Light comes from lightLevelFromLitBlockState(15).
     */
    public static final class_2248 SKYBOX_BLOCK = register("skybox", new SkyboxBlock(class_4970.class_2251.method_9639(class_3614.field_15931, class_3620.field_16022).method_29292().method_22488().method_9629(10.0F, 1200.0F).method_26249((state, world, pos) -> {
        return true;
    }).method_9631(lightLevelFromLitBlockState(15))));

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LIT must be added here, or reading or setting it on a state fails.
        builder.method_11667(new class_2769[]{LIT});
        super.method_9515(builder);
    }
    /**
     * Uses a hard-coded namespace, not MoreFrogsMod.MODID.
     */
    private static <T extends class_2248> T register(String name, T block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("morefrogs", name), block);
        return block;
    }
}
