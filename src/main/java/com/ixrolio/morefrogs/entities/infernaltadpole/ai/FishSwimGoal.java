/*
 * A random-stroll goal for AbstractLavaFish that prefers destinations holding FluidTags.f_13132_
 * fluid. It starts only when the mob is m_20077_ or m_20069_, not m_20159_, and has no m_5448_
 * target. m_8036_ gates the start and stores the chosen coordinates in the inherited fields the
 * stroll goal then moves toward.
 */
package com.ixrolio.morefrogs.entities.infernaltadpole.ai;

import com.ixrolio.morefrogs.entities.AbstractLavaFish;
import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class FishSwimGoal extends RandomStrollGoal {
    private static final Logger LOGGER = LogUtils.getLogger();

    public FishSwimGoal(AbstractLavaFish p_27505_) {
        // Speed modifier 1.0 and an interval of 40.
        super(p_27505_, 1.0, 40);
    }

    public boolean m_8036_() {
        if ((this.f_25725_.m_20077_() || this.f_25725_.m_20069_()) && !this.f_25725_.m_20159_() && this.f_25725_.m_5448_() == null) {
            if (!this.f_25725_.m_20069_() && !this.f_25725_.m_20077_()) {
                return false;
            } else if (!this.f_25731_ && this.f_25725_.m_217043_().m_188503_(this.f_25730_) != 0) {
                return false;
            } else {
                Vec3 target = this.m_7037_();
                if (target == null) {
                    return false;
                } else {
                    this.f_25726_ = target.f_82479_;
                    this.f_25727_ = target.f_82480_;
                    this.f_25728_ = target.f_82481_;
                    // Clearing f_25731_ sends the next start back through the random gate.
                    this.f_25731_ = false;
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Nullable
    protected Vec3 m_7037_() {
        Vec3 target = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);

        // Redraws while the draw is non-null and its block lacks f_13132_ fluid. Because i++ < 10
        // is tested last, there are at most 11 draws in all, and if every one misses, the last is
        // returned anyway. A null draw ends the loop and is returned.
        for(int i = 0; target != null && !this.f_25725_.m_9236_().m_6425_(BlockPos.m_274446_(target)).m_205070_(FluidTags.f_13132_) && i++ < 10; target = DefaultRandomPos.m_148403_(this.f_25725_, 10, 7)) {
        }

        return target;
    }
}
