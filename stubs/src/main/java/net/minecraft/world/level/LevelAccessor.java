// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public interface LevelAccessor extends LevelReader {
    void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    RandomSource getRandom();
}
