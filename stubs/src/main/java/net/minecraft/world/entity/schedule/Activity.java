// Stand-in for Minecraft's Activity: a named mode of a brain.
package net.minecraft.world.entity.schedule;

public record Activity(String name) {
    public static final Activity CORE = new Activity("core");
    public static final Activity IDLE = new Activity("idle");
    public static final Activity SWIM = new Activity("swim");
    public static final Activity LAY_SPAWN = new Activity("lay_spawn");
    public static final Activity TONGUE = new Activity("tongue");
    public static final Activity LONG_JUMP = new Activity("long_jump");
}
