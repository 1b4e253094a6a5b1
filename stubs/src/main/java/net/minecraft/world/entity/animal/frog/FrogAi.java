// Stand-in for Minecraft's FrogAi: a frog's starting memories.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class FrogAi {
    /** A new frog waits 100 to 140 ticks before its first long jump. */
    protected static void initMemories(Frog frog, RandomSource random) {
        frog.getBrain().setMemory(MemoryModuleType.LONG_JUMP_COOLDOWN_TICKS, random.nextIntBetweenInclusive(100, 140));
    }
}
