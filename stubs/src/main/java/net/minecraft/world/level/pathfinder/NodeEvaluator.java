// Stand-in for Minecraft's NodeEvaluator: tells the path finder what each block is to a mob.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;

public abstract class NodeEvaluator {
    protected Mob mob;

    public void prepare(Mob mob) {
        this.mob = mob;
    }

    public abstract PathType getPathType(PathfindingContext context, int x, int y, int z);
}
