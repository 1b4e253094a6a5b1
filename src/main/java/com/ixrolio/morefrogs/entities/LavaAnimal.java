/*
 * Provides the base for mobs with the LAVA mob type. It gives the LAVA path type a weight of 0.0F
 * and uses its own air counter: air drains while m_20077_ is false and refills to 300 otherwise.
 * It also holds a static spawn rule that limits height to a fixed band and checks the fluid below
 * and the block above.
 */
package com.ixrolio.morefrogs.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class LavaAnimal extends PathfinderMob {
    protected LavaAnimal(EntityType<? extends LavaAnimal> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MFMobType.LAVA;
    }

    public boolean m_6914_(LevelReader levelReader) {
        return levelReader.m_45784_(this);
    }

    @Override
    public int m_8100_() {
        return 120;
    }

    @Override
    public int m_213860_() {
        // The result is 1 plus the level random's m_188503_(3).
        return 1 + this.m_9236_().f_46441_.m_188503_(3);
    }

    /**
     * Counts down from the value read before the parent tick. At -20 it resets to 0 and deals 2.0
     * damage, so starting from 0 the damage comes every 20 calls.
     */
    protected void handleAirSupply(int airSupply) {
        if (this.m_6084_() && !this.m_20077_()) {
            this.m_20301_(airSupply - 1);
            if (this.m_20146_() == -20) {
                this.m_20301_(0);
                this.m_6469_(this.m_269291_().m_269063_(), 2.0F);
            }
        } else {
            this.m_20301_(300);
        }
    }

    @Override
    public void m_6075_() {
        // The value is read before super runs, so any change the parent makes to air this tick is
        // overwritten.
        int airSupply = this.m_20146_();
        super.m_6075_();
        this.handleAirSupply(airSupply);
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    public static boolean checkSurfaceLavaAnimalSpawnRules(EntityType<? extends LavaAnimal> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource randomSource) {
        // The band is from 40 - 30 = 10 up to 40, both ends included.
        int lavaLevel = 40;
        int spawnHeightAboveLavaLevel = 30;

        int maxSpawnHeight = lavaLevel;
        int minSpawnHeight = maxSpawnHeight - spawnHeightAboveLavaLevel;

        // Because && binds tighter than ||, a SPAWNER spawn skips the fluid and block checks but
        // not the height band. A spawn at y = 5 fails even from a spawner.
        return pos.m_123342_() >= minSpawnHeight && pos.m_123342_() <= maxSpawnHeight
                && (spawnType == MobSpawnType.SPAWNER || level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13132_)
                && level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49991_));
    }
}
