/*
 * Path navigation that builds paths with LavaSwimNodeEvaluator and measures the mob at half its
 * height. It counts a straight segment as clear only when a block-collider ray cast hits nothing.
 * m_5532_ stores a new evaluator in the inherited f_26508_ each time it runs, so that field and
 * the returned PathFinder share one instance.
 */
package com.ixrolio.morefrogs.entities.infernaltadpole.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class LavaBoundPathNavigation extends PathNavigation {
    private boolean allowBreaching;

    public LavaBoundPathNavigation(Mob p_26594_, Level p_26595_) {
        super(p_26594_, p_26595_);
    }

    @NotNull
    protected PathFinder m_5532_(int p_26598_) {
        // The evaluator gets allowBreaching as it stands at the moment of this call.
        this.f_26508_ = new LavaSwimNodeEvaluator(this.allowBreaching);
        return new PathFinder(this.f_26508_, p_26598_);
    }

    protected boolean m_7632_() {
        // True when allowBreaching is set; otherwise the answer comes from m_26574_.
        return this.allowBreaching || this.m_26574_();
    }

    @NotNull
    protected Vec3 m_7475_() {
        // The y comes from m_20227_(0.5), not the mob's base.
        return new Vec3(this.f_26494_.m_20185_(), this.f_26494_.m_20227_(0.5), this.f_26494_.m_20189_());
    }

    protected double m_183345_(Vec3 p_186136_) {
        return p_186136_.f_82480_;
    }

    protected boolean m_183431_(Vec3 pPosVec31, Vec3 pPosVec32) {
        // Raises the end point by half of m_20206_ (height 0.4 gives +0.2). Fluid.NONE lets the
        // ray pass through liquid, so only solid colliders block the segment.
        Vec3 raisedTarget = new Vec3(pPosVec32.f_82479_, pPosVec32.f_82480_ + this.f_26494_.m_20206_() * 0.5, pPosVec32.f_82481_);
        return this.f_26495_.m_45547_(new ClipContext(pPosVec31, raisedTarget, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.f_26494_)).m_6662_() == HitResult.Type.MISS;
    }

    public boolean m_6342_(BlockPos pPos) {
        // A position counts when its block state fails m_60804_.
        return !this.f_26495_.m_8055_(pPos).m_60804_(this.f_26495_, pPos);
    }

    public void m_7008_(boolean pCanSwim) {
    }
}
