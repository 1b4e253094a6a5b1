// Stand-in for Minecraft's MemoryModuleType: a kind of brain memory.
package net.minecraft.world.entity.ai.memory;

/**
 * Equal by name in this stub, while Minecraft compares memory types by identity.
 */
public record MemoryModuleType<U>(String name) {
    public static final MemoryModuleType<Integer> LONG_JUMP_COOLDOWN_TICKS = new MemoryModuleType<>("long_jump_cooldown_ticks");
    public static final MemoryModuleType<Boolean> IS_IN_WATER = new MemoryModuleType<>("is_in_water");
    public static final MemoryModuleType<Boolean> IS_PREGNANT = new MemoryModuleType<>("is_pregnant");
    public static final MemoryModuleType<Object> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
    public static final MemoryModuleType<Object> LONG_JUMP_MID_JUMP = new MemoryModuleType<>("long_jump_mid_jump");
}
