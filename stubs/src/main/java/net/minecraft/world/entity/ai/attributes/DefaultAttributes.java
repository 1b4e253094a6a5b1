// Stand-in for Minecraft's DefaultAttributes: each living entity type's attributes, as loaders fill them.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.monster.cubemob.Slime;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        put(EntityTypes.FROG, Frog.createAttributes().build());
        put(EntityTypes.TADPOLE, Tadpole.createAttributes().build());
        put(EntityTypes.SLIME, Slime.createAttributes().build());
        // Magma cubes share slime attributes in this stub, while Minecraft gives them their own.
        put(EntityTypes.MAGMA_CUBE, Slime.createAttributes().build());
        put(EntityTypes.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).build());
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            // An unknown type throws in this stub, unlike Minecraft's DefaultAttributes, which
            // returns null for it.
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }

    /** The host's part: the loaders' attribute events and registries end here. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
