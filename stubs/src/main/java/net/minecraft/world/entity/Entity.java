// Stand-in for Minecraft's Entity: type, level, position, motion, water contact and removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final Level level;
    private int id = ++nextId;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    protected boolean wasTouchingWater;
    protected boolean firstTick = true;
    public double fallDistance;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public double getEyeY() {
        return y + type.getHeight() * 0.85;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void resetFallDistance() {
        fallDistance = 0;
    }

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        updateFluidInteraction();
        firstTick = false;
    }

    /** Water at the entity's block: a splash on entering, and no fall distance while in it. */
    protected boolean updateFluidInteraction() {
        // Only the fluid at the entity's block counts here; Minecraft tests the whole bounding box
        // against fluid heights and lets the current push the entity.
        if (level.getFluidState(blockPosition()).is(FluidTags.WATER)) {
            if (!wasTouchingWater && !firstTick) {
                doWaterSplashEffect();
            }
            resetFallDistance();
            wasTouchingWater = true;
        } else {
            wasTouchingWater = false;
        }
        return wasTouchingWater;
    }

    protected void doWaterSplashEffect() {
        // Fixed volume and pitch with no particles; Minecraft scales the volume with speed, varies
        // the pitch and spawns bubbles and splash particles.
        playSound(SoundEvents.GENERIC_SPLASH, 0.2F, 1.0F);
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    public boolean isEyeInFluid(TagKey<Fluid> tag) {
        return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(tag);
    }

    public boolean isEffectiveAi() {
        return !level.isClientSide();
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Plays at the block position in the neutral source even for a silent entity; Minecraft
        // uses the exact position and the entity's own source, and skips silent entities.
        level.playSound(null, blockPosition(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }
}
