// Stand-in for Minecraft's Frog: a variant, its attributes, a brain and breeding.
package net.minecraft.world.entity.animal.frog;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Frog extends Animal {
    private static final ResourceKey<FrogVariant> TEMPERATE = ResourceKey.create(Registries.FROG_VARIANT, Identifier.withDefaultNamespace("temperate"));

    /**
     * A plain field in this stub, while Minecraft keeps the variant in synched entity data and
     * saves it.
     */
    private Holder<FrogVariant> variant;

    /** Starts as the temperate variant, or any the level knows when it has no temperate one. */
    public Frog(EntityType<? extends Animal> type, Level level) {
        super(type, level);
        level.registryAccess().<FrogVariant>lookup(Registries.FROG_VARIANT).ifPresent(variants ->
                this.variant = variants.get(TEMPERATE).orElseGet(() -> variants.listElements().findFirst().orElse(null)));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MOVEMENT_SPEED, 1.0)
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.ATTACK_DAMAGE, 10.0);
    }

    public Holder<FrogVariant> getVariant() {
        return variant;
    }

    private void setVariant(Holder<FrogVariant> variant) {
        this.variant = variant;
    }

    @Override
    protected Brain<Frog> makeBrain(Brain.Packed packed) {
        // No sensors or activities in this stub, while Minecraft's frog brain has its own sensors
        // and activities.
        return Brain.<Frog>provider(List.of(), frog -> List.of()).makeBrain(this, packed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Brain<Frog> getBrain() {
        return (Brain<Frog>) super.getBrain();
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        Frog frog = EntityTypes.FROG.create(level, EntitySpawnReason.BREEDING);
        if (frog != null) {
            FrogAi.initMemories(frog, level.getRandom());
        }
        return frog;
    }
}
