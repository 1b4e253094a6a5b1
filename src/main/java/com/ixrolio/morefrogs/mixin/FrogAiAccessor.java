/*
 * Exposes the frog AI's memory initialisation as a static call.
 */
package com.ixrolio.morefrogs.mixin;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogAi;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(FrogAi.class)
public interface FrogAiAccessor {

    @Invoker("initMemories")
    static void invokeInitMemories(Frog frog, RandomSource random) {
        // This body never runs, because Mixin replaces it with a call to the target method.
        throw new AssertionError();
    }
}
