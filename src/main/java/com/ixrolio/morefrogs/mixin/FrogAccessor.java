/*
 * Exposes the frog's variant setter so other code can assign a variant holder directly.
 */
package com.ixrolio.morefrogs.mixin;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Frog.class)
public interface FrogAccessor {

    @Invoker("setVariant")
    void invokeSetVariant(Holder<FrogVariant> variant);
}
