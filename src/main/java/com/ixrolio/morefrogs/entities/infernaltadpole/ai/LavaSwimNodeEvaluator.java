/*
 * Node evaluator for swimming paths that makes nodes only where a position's cached path type is
 * WATER or LAVA, or BREACH when allowBreaching is set. Blocks holding FluidTags.f_13132_ fluid are
 * reported as WATER. Path types are cached per packed block position, and the cache is cleared in
 * m_6028_ and m_6802_ so one search's results never reach the next. m_6065_ links each node to six
 * axis neighbours and four same-level diagonals through the filtered m_5676_.
 */
package com.ixrolio.morefrogs.entities.infernaltadpole.ai;

import com.google.common.collect.Maps;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.pathfinder.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LavaSwimNodeEvaluator extends NodeEvaluator {
    private final boolean allowBreaching;
    /**
     * Keyed by BlockPos.m_121882_ packed longs of x, y, z.
     */
    private final Long2ObjectMap<BlockPathTypes> pathTypesByPosCache = new Long2ObjectOpenHashMap();

    public LavaSwimNodeEvaluator(boolean p_77457_) {
        this.allowBreaching = p_77457_;
    }

    public void m_6028_(PathNavigationRegion p_192959_, Mob p_192960_) {
        super.m_6028_(p_192959_, p_192960_);
        this.pathTypesByPosCache.clear();
    }

    public void m_6802_() {
        super.m_6802_();
        this.pathTypesByPosCache.clear();
    }

    @NotNull
    public Node m_7171_() {
        // Floors the bounding-box minimum, with y raised by 0.5. super.m_5676_ skips this class's
        // filter, so the start node exists even on a rejected block.
        return super.m_5676_(Mth.m_14107_(this.f_77313_.m_20191_().f_82288_), Mth.m_14107_(this.f_77313_.m_20191_().f_82289_ + 0.5), Mth.m_14107_(this.f_77313_.m_20191_().f_82290_));
    }

    @NotNull
    public Target m_7568_(double p_77459_, double p_77460_, double p_77461_) {
        // The target is likewise created without the path-type filter.
        return new Target(super.m_5676_(Mth.m_14107_(p_77459_), Mth.m_14107_(p_77460_), Mth.m_14107_(p_77461_)));
    }

    /**
     * Writes up to 10 nodes into the array, which must have room for that many, and returns the
     * count written.
     */
    public int m_6065_(Node[] p_77483_, Node p_77484_) {
        int i = 0;
        Map<Direction, Node> map = Maps.newEnumMap(Direction.class);

        for(Direction direction : Direction.values()) {
            Node node = this.m_5676_(p_77484_.f_77271_ + direction.m_122429_(), p_77484_.f_77272_ + direction.m_122430_(), p_77484_.f_77273_ + direction.m_122431_());
            // Every direction's node, null included, is kept for the diagonal check below.
            map.put(direction, node);
            if (this.isNodeValid(node)) {
                p_77483_[i++] = node;
            }
        }

        for(Direction direction : Direction.Plane.HORIZONTAL) {
            Direction clockwise = direction.m_122427_();
            // The diagonal sits at the same y, offset by the direction plus the one m_122427_
            // returns.
            Node diagonal = this.m_5676_(p_77484_.f_77271_ + direction.m_122429_() + clockwise.m_122429_(), p_77484_.f_77272_, p_77484_.f_77273_ + direction.m_122431_() + clockwise.m_122431_());
            if (this.isDiagonalNodeValid(diagonal, map.get(direction), map.get(clockwise))) {
                p_77483_[i++] = diagonal;
            }
        }

        return i;
    }

    protected boolean isNodeValid(@Nullable Node p_192962_) {
        return p_192962_ != null && !p_192962_.f_77279_;
    }

    protected boolean isDiagonalNodeValid(@Nullable Node p_192964_, @Nullable Node p_192965_, @Nullable Node p_192966_) {
        // A diagonal needs both orthogonal neighbours it passes between to exist with f_77281_ >=
        // 0.
        return this.isNodeValid(p_192964_) && p_192965_ != null && p_192965_.f_77281_ >= 0.0F && p_192966_ != null && p_192966_.f_77281_ >= 0.0F;
    }

    @Nullable
    protected Node m_5676_(int pX, int pY, int pZ) {
        Node node = null;
        BlockPathTypes pathType = this.getCachedBlockType(pX, pY, pZ);
        // && binds tighter than ||, so BREACH passes only with allowBreaching, while WATER and
        // LAVA always pass.
        if (this.allowBreaching && pathType == BlockPathTypes.BREACH || pathType == BlockPathTypes.WATER || pathType == BlockPathTypes.LAVA) {
            float malus = this.f_77313_.m_21439_(pathType);
            // A negative malus from the mob means no node is made, so null is returned.
            if (malus >= 0.0F) {
                node = super.m_5676_(pX, pY, pZ);
                node.f_77282_ = pathType;
                // The cost is the larger of the node's own value and the malus. An empty fluid
                // adds 8, so BREACH with malus 0 ends at 8.
                node.f_77281_ = Math.max(node.f_77281_, malus);
                if (this.f_77312_.m_6425_(new BlockPos(pX, pY, pZ)).m_76178_()) {
                    node.f_77281_ += 8.0F;
                }
            }
        }

        return node;
    }

    protected BlockPathTypes getCachedBlockType(int p_192968_, int p_192969_, int p_192970_) {
        // computeIfAbsent evaluates each position at most once until the cache is cleared.
        return this.pathTypesByPosCache.computeIfAbsent(BlockPos.m_121882_(p_192968_, p_192969_, p_192970_), (p_192957_) -> {
            return this.m_8086_(this.f_77312_, p_192968_, p_192969_, p_192970_);
        });
    }


    @NotNull
    public BlockPathTypes m_8086_(BlockGetter pLevel, int pX, int pY, int pZ) {
        return this.m_7209_(pLevel, pX, pY, pZ, this.f_77313_);
    }

    @NotNull
    public BlockPathTypes m_7209_(BlockGetter pBlockaccess, int pX, int pY, int pZ, Mob pEntityliving) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // The body returns on its first pass, so with positive f_77315_, f_77316_ and f_77317_,
        // only (pX, pY, pZ) decides the type.
        for(int i = pX; i < pX + this.f_77315_; ++i) {
            for(int j = pY; j < pY + this.f_77316_; ++j) {
                for(int k = pZ; k < pZ + this.f_77317_; ++k) {
                    FluidState fluidState = pBlockaccess.m_6425_(mutablePos.m_122178_(i, j, k));
                    BlockState blockState = pBlockaccess.m_8055_(mutablePos.m_122178_(i, j, k));
                    // BREACH needs an empty fluid, m_60647_ true for WATER computation, and
                    // m_60795_.
                    if (fluidState.m_76178_() && blockState.m_60647_(pBlockaccess, mutablePos.m_7495_(), PathComputationType.WATER) && blockState.m_60795_()) {
                        return BlockPathTypes.BREACH;
                    }

                    // Tagged fluid is reported as WATER, so m_5676_ costs it with the mob's WATER
                    // malus; anything else is BLOCKED.
                    return fluidState.m_205070_(FluidTags.f_13132_) ? BlockPathTypes.WATER : BlockPathTypes.BLOCKED;
                }
            }
        }

        // Reached only when an extent is zero or less; the read uses mutablePos, which no loop
        // pass has set.
        pBlockaccess.m_8055_(mutablePos);
        FluidState fluidState = pBlockaccess.m_6425_(mutablePos);
        return fluidState.m_205070_(FluidTags.f_13132_) ? BlockPathTypes.WATER : BlockPathTypes.BLOCKED;
    }
}
