// Stand-in for Minecraft's DifficultyInstance: the local difficulty, carried to spawns.
package net.minecraft.world;

public class DifficultyInstance {
}
