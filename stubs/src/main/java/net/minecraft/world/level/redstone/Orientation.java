// Stand-in for Minecraft's Orientation: the direction a neighbour update travels; carried, not read.
package net.minecraft.world.level.redstone;

public final class Orientation {
}
