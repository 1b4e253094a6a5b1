// Stand-in for Minecraft's LivingEntity: attributes, health, effects, hands, brain, damage and death loot.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    protected Brain<?> brain;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
        this.brain = makeBrain(Brain.Packed.EMPTY);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    protected Brain<?> makeBrain(Brain.Packed packed) {
        return new Brain<>(packed);
    }

    public Brain<?> getBrain() {
        return brain;
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !isDeadOrDying();
    }

    public boolean addEffect(MobEffectInstance effect) {
        // A new instance replaces any old one outright and never runs down; Minecraft keeps the
        // stronger or longer one and counts durations down each tick.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** Takes the damage; at no health left the entity dies and drops its loot. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        // The full amount comes off; Minecraft first applies armour, resistance and
        // invulnerability frames, and adds knockback.
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(level, source);
        }
        return true;
    }

    protected void die(ServerLevel level, DamageSource source) {
        // Loot always drops here; Minecraft checks the mob-loot game rule and also drops
        // experience.
        getType().getDefaultLootTable().ifPresent(key -> {
            LootContext context = new LootContext.Builder(level)
                    .withParameter(LootContextParams.THIS_ENTITY, this)
                    .withParameter(LootContextParams.DAMAGE_SOURCE, source)
                    .withOptionalParameter(LootContextParams.ATTACKING_ENTITY, source.getEntity())
                    .withOptionalParameter(LootContextParams.DIRECT_ATTACKING_ENTITY, source.getDirectEntity())
                    .create();
            for (ItemStack stack : level.getServer().getLootTable(key).getRandomItems(context)) {
                ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
                level.addFreshEntity(item);
            }
        });
    }

    /** Moves by the current motion, then gravity pulls and drag slows it. */
    public void travel(Vec3 input) {
        Vec3 motion = getDeltaMovement().add(input.x, input.y, input.z);
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        // Fixed drag and gravity with no collisions; Minecraft uses ground slipperiness and
        // separate water and lava drag.
        setDeltaMovement((motion.x) * 0.91, (motion.y - 0.08) * 0.98, (motion.z) * 0.91);
    }
}
