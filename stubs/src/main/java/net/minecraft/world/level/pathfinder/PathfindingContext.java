// Stand-in for Minecraft's PathfindingContext: the world a path is planned in, for a mob.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class PathfindingContext {
    private final BlockGetter level;
    private final Mob mob;

    public PathfindingContext(BlockGetter level, Mob mob) {
        this.level = level;
        this.mob = mob;
    }

    public BlockGetter level() {
        return level;
    }

    public Mob mob() {
        return mob;
    }
}
