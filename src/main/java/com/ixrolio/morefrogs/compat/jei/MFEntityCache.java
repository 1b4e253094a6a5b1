/*
 * Keeps one client-side frog, slime and magma cube for drawing recipe panels. Each is built lazily
 * against the current client level and rebuilt when that level changes. The same instances are
 * handed out on every call, so getFrog changes the shared frog's variant each time and callers
 * draw it right away.
 */
package com.ixrolio.morefrogs.compat.jei;

import com.ixrolio.morefrogs.mixin.FrogAccessor;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.monster.cubemob.MagmaCube;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class MFEntityCache {
    private static Frog cachedFrog;
    private static Slime cachedSlime;
    private static MagmaCube cachedMagmaCube;
    /**
     * Ids count down from -10000, giving each newly built cached entity a distinct negative id.
     */
    private static int dummyIdCounter = -10000;

    private static int getNextDummyId() {
        return dummyIdCounter--;
    }

    public static Frog getFrog(ResourceKey<FrogVariant> variant) {
        Level level = Minecraft.getInstance().level;
        if (level == null) return null;
        if (cachedFrog == null || cachedFrog.level() != level) {
            cachedFrog = new Frog(EntityTypes.FROG, level);
            cachedFrog.setId(getNextDummyId());
        }
        // If the variant is absent from the level's registry, the frog keeps whatever variant it
        // had last.
        Optional<Holder.Reference<FrogVariant>> holder = level.registryAccess().lookupOrThrow(Registries.FROG_VARIANT).get(variant);
        holder.ifPresent(h -> ((FrogAccessor) cachedFrog).invokeSetVariant(h));
        return cachedFrog;
    }

    public static Entity getVictim(Item spawnEgg) {
        Level level = Minecraft.getInstance().level;
        if (level == null) return null;
        // Any egg other than the magma cube egg yields the cached slime.
        if (spawnEgg == Items.MAGMA_CUBE_SPAWN_EGG) {
            if (cachedMagmaCube == null || cachedMagmaCube.level() != level) {
                cachedMagmaCube = new MagmaCube(EntityTypes.MAGMA_CUBE, level);
                // Both cubes are set to size 1 when built.
                cachedMagmaCube.setSize(1, true);
                cachedMagmaCube.setId(getNextDummyId());
            }
            return cachedMagmaCube;
        } else {
            if (cachedSlime == null || cachedSlime.level() != level) {
                cachedSlime = new Slime(EntityTypes.SLIME, level);
                cachedSlime.setSize(1, true);
                cachedSlime.setId(getNextDummyId());
            }
            return cachedSlime;
        }
    }
}
