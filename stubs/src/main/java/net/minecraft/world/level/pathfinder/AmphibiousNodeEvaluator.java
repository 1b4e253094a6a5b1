// Stand-in for Minecraft's AmphibiousNodeEvaluator: plans paths on land and in water.
package net.minecraft.world.level.pathfinder;

public class AmphibiousNodeEvaluator extends WalkNodeEvaluator {
    private final boolean prefersShallowSwimming;

    public AmphibiousNodeEvaluator(boolean prefersShallowSwimming) {
        this.prefersShallowSwimming = prefersShallowSwimming;
    }

    @Override
    public PathType getPathType(PathfindingContext context, int x, int y, int z) {
        return super.getPathType(context, x, y, z);
    }
}
