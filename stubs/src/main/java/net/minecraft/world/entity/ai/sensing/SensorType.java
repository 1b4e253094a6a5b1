// Stand-in for Minecraft's SensorType: what a brain senses, by name.
package net.minecraft.world.entity.ai.sensing;

/**
 * Equal by name in this stub, while Minecraft compares sensor types by identity.
 */
public record SensorType(String name) {
    public static final SensorType NEAREST_LIVING_ENTITIES = new SensorType("nearest_living_entities");
    public static final SensorType HURT_BY = new SensorType("hurt_by");
    public static final SensorType FROG_ATTACKABLES = new SensorType("frog_attackables");
    public static final SensorType FROG_TEMPTATIONS = new SensorType("frog_temptations");
    public static final SensorType IS_IN_WATER = new SensorType("is_in_water");
}
