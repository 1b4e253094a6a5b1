// Stand-in for Minecraft's Biome: its mob spawns. World generation is not rebuilt.
package net.minecraft.world.level.biome;

public final class Biome {
    private final MobSpawnSettings mobSettings = new MobSpawnSettings();

    public MobSpawnSettings getMobSettings() {
        return mobSettings;
    }
}
