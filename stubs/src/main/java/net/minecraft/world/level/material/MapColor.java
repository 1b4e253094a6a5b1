// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * Keeps no id, unlike Minecraft's MapColor.
 */
public record MapColor(int col) {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor COLOR_BLACK = new MapColor(0x191919);
}
