// Stand-in for Minecraft's AnimalMakeLove: the behaviour that breeds with a partner of the given type.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;

public class AnimalMakeLove implements BehaviorControl<Animal> {
    private final EntityType<? extends Animal> partnerType;

    public AnimalMakeLove(EntityType<? extends Animal> partnerType) {
        this.partnerType = partnerType;
    }

    public EntityType<? extends Animal> getPartnerType() {
        return partnerType;
    }
}
