// Stand-in for Minecraft's Slime: a mob with a size.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes();
    }

    /**
     * Stores the size only in this stub, while Minecraft also clamps it and sets health, speed and
     * damage from it.
     */
    public void setSize(int size, boolean resetHealth) {
        this.size = size;
        if (resetHealth) {
            setHealth(getMaxHealth());
        }
    }

    public int getSize() {
        return size;
    }
}
