/*
 * Checks the three frog types in a NeoForge world. It covers variants chosen at creation, by biome
 * and by height, attributes, breeding, super hot water, fall handling and the poison dart frog's
 * reaction to being hit. spawn mirrors a natural spawn: it creates the frog, places it at the
 * centre of column 0,0 at the given y, then calls finalizeSpawn with the local difficulty. The
 * biome and height cases rely on that last call.
 */
package com.ixrolio.morefrogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrolio.morefrogs.entities.EndFrog;
import com.ixrolio.morefrogs.entities.NetherFrog;
import com.ixrolio.morefrogs.entities.OverworldFrog;
import com.ixrolio.morefrogs.registry.MFBlocks;
import com.ixrolio.morefrogs.registry.MFEntities;
import com.ixrolio.morefrogs.registry.MFTags;
import com.ixrolio.morefrogs.registry.MFVariants;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.AnimalMakeLove;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The three frogs, made and spawned as the game does, on the NeoForge host's server. */
class FrogsTest {

    @BeforeAll
    static void boot() {
        NeoForgeWorld.boot();
    }

    /**
     * The biome string picks the level used, and y is the frog's feet height.
     */
    private static <T extends Frog> T spawn(Supplier<EntityType<T>> type, String biome, int y) {
        ServerLevel level = NeoForgeWorld.level(biome);
        T frog = type.get().create(level, EntitySpawnReason.NATURAL);
        frog.snapTo(0.5, y, 0.5, 0, 0);
        frog.finalizeSpawn(level, level.getCurrentDifficultyAt(frog.blockPosition()), EntitySpawnReason.NATURAL, null);
        return frog;
    }

    /**
     * orElseThrow fails the test if the variant holder has no registry key.
     */
    private static ResourceKey<FrogVariant> variant(Frog frog) {
        return frog.getVariant().unwrapKey().orElseThrow();
    }

    @Test
    void netherFrogMadeOnServerIsInfernalWithMemoriesThroughMixins() {
        ServerLevel level = NeoForgeWorld.level("minecraft:plains");
        // Created without finalizeSpawn, so INFERNAL here is what a new nether frog has before any
        // biome choice.
        NetherFrog frog = MFEntities.NETHER_FROG.get().create(level, EntitySpawnReason.NATURAL);
        assertEquals(MFVariants.INFERNAL, variant(frog));
        // Bred with itself, the child keeps INFERNAL and gets a long-jump cooldown memory, as a
        // spawned frog does.
        NetherFrog child = (NetherFrog) frog.getBreedOffspring(level, frog);
        assertEquals(MFVariants.INFERNAL, variant(child));
        assertTrue(child.getBrain().getMemory(MemoryModuleType.LONG_JUMP_COOLDOWN_TICKS).isPresent());
    }

    @Test
    void netherFrogVariantByBiomeAndAttributes() {
        assertEquals(MFVariants.CRIMSON, variant(spawn(MFEntities.NETHER_FROG, "minecraft:crimson_forest", 64)));
        assertEquals(MFVariants.WARPED, variant(spawn(MFEntities.NETHER_FROG, "minecraft:warped_forest", 64)));
        NetherFrog frog = spawn(MFEntities.NETHER_FROG, "minecraft:nether_wastes", 64);
        assertEquals(MFVariants.INFERNAL, variant(frog));
        assertTrue(frog.getBrain().getMemory(MemoryModuleType.LONG_JUMP_COOLDOWN_TICKS).isPresent());
        // The nether frog has 20 max health and 15 attack damage.
        assertEquals(20.0, frog.getMaxHealth());
        assertEquals(15.0, frog.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void crimsonWinsInBiomeTaggedBothWays() {
        MappedRegistry<Biome> biomes = (MappedRegistry<Biome>) NeoForgeWorld.SERVER.registryAccess().lookupOrThrow(Registries.BIOME);
        // Binding crimson_forest into the warped tag makes that biome match both tags. Crimson is
        // still chosen, so it takes precedence over warped.
        biomes.bindTag(MFTags.SPAWNS_WARPED_VARIANT_FROGS, List.of(NeoForgeWorld.biome("minecraft:crimson_forest")));
        assertEquals(MFVariants.CRIMSON, variant(spawn(MFEntities.NETHER_FROG, "minecraft:crimson_forest", 64)));
    }

    @Test
    void superHotWaterCountsAsWaterForNetherFrog() {
        NetherFrog frog = spawn(MFEntities.NETHER_FROG, "minecraft:plains", 64);
        ServerLevel level = (ServerLevel) frog.level();
        // One tick on dry ground first. Then the block at the frog's feet becomes super hot water.
        frog.tick();
        level.setBlockAndUpdate(frog.blockPosition(), MFBlocks.SUPER_HOT_WATER_BLOCK.get().defaultBlockState());
        // The fall distance of 3 is cleared once the frog is in the fluid. After two ticks exactly
        // one splash has played, and the frog's eyes count as in water, not lava.
        frog.fallDistance = 3;
        frog.tick();
        frog.tick();
        assertTrue(frog.isInWater());
        assertEquals(0, frog.fallDistance);
        assertEquals(1, level.playedSounds.stream().filter(s -> s.sound() == SoundEvents.GENERIC_SPLASH).count());
        assertTrue(frog.isEyeInFluid(FluidTags.WATER));
        assertFalse(frog.isEyeInFluid(FluidTags.LAVA));
    }

    @Test
    void endFrogVariantAttributesAndBreeding() {
        EndFrog frog = spawn(MFEntities.END_FROG, "minecraft:end_highlands", 64);
        assertEquals(MFVariants.PURPUR, variant(frog));
        assertEquals(MFVariants.ENDER, variant(spawn(MFEntities.END_FROG, "minecraft:the_end", 64)));
        // The end frog has 80 health and 40 attack damage, four and about 2.7 times the nether
        // frog's 20 and 15.
        assertEquals(80.0, frog.getMaxHealth());
        assertEquals(40.0, frog.getAttributeValue(Attributes.ATTACK_DAMAGE));
        EndFrog child = (EndFrog) frog.getBreedOffspring((ServerLevel) frog.level(), frog);
        // The child of a purpur frog is purpur.
        assertEquals(MFVariants.PURPUR, variant(child));
        assertTrue(child.getBrain().getMemory(MemoryModuleType.LONG_JUMP_COOLDOWN_TICKS).isPresent());
    }

    @Test
    void overworldFrogVariantByHeightThenBiome() {
        // At y 64 the biome decides: plains gives wood, deep dark gives sculk, jungle gives poison
        // dart. At 256 a forest is still wood, but 257 gives dusk and dawn even in the deep dark.
        // Height is therefore checked before biome, and the limit lies between 256 and 257.
        assertEquals(MFVariants.WOOD, variant(spawn(MFEntities.OVERWORLD_FROG, "minecraft:plains", 64)));
        assertEquals(MFVariants.SCULK, variant(spawn(MFEntities.OVERWORLD_FROG, "minecraft:deep_dark", 64)));
        assertEquals(MFVariants.POISON_DART, variant(spawn(MFEntities.OVERWORLD_FROG, "minecraft:jungle", 64)));
        assertEquals(MFVariants.WOOD, variant(spawn(MFEntities.OVERWORLD_FROG, "minecraft:forest", 256)));
        assertEquals(MFVariants.DUSK_AND_DAWN, variant(spawn(MFEntities.OVERWORLD_FROG, "minecraft:deep_dark", 257)));
        // Even with a null partner, the frog yields a wood child.
        OverworldFrog child = (OverworldFrog) spawn(MFEntities.OVERWORLD_FROG, "minecraft:plains", 64).getBreedOffspring(NeoForgeWorld.level("minecraft:plains"), null);
        assertEquals(MFVariants.WOOD, variant(child));
    }

    @Test
    void duskAndDawnFrogTakesNoFallDamageAndFallsAtHalfSpeed() {
        // Spawned at y 300, above the 257 limit, so dusk is dusk and dawn; wood comes from plains
        // at 64.
        OverworldFrog dusk = spawn(MFEntities.OVERWORLD_FROG, "minecraft:plains", 300);
        OverworldFrog wood = spawn(MFEntities.OVERWORLD_FROG, "minecraft:plains", 64);
        ServerLevel level = (ServerLevel) dusk.level();
        // Fall damage of 4 is refused outright and health stays full, while the wood frog does
        // take it.
        assertFalse(dusk.hurtServer(level, level.damageSources().fall(), 4));
        assertEquals(dusk.getMaxHealth(), dusk.getHealth());
        assertTrue(wood.hurtServer(level, level.damageSources().fall(), 4));
        // Falling at -0.4, the dusk frog ends up with half the wood frog's vertical speed. Rising
        // at 0.5, both match, so only downward motion is halved.
        for (double speed : new double[] {-0.4, 0.5}) {
            dusk.setDeltaMovement(0, speed, 0);
            wood.setDeltaMovement(0, speed, 0);
            dusk.travel(Vec3.ZERO);
            wood.travel(Vec3.ZERO);
            assertEquals(speed < 0 ? wood.getDeltaMovement().y * 0.5 : wood.getDeltaMovement().y, dusk.getDeltaMovement().y, 1e-9);
        }
    }

    @Test
    void poisonDartFrogPoisonsBareHandedPlayerAndStillTakesTheHit() {
        OverworldFrog frog = spawn(MFEntities.OVERWORLD_FROG, "minecraft:jungle", 64);
        ServerLevel level = (ServerLevel) frog.level();
        ServerPlayer player = new ServerPlayer(level);
        // The hit still lands, and health drops by exactly 1.
        assertTrue(frog.hurtServer(level, level.damageSources().playerAttack(player), 1));
        assertEquals(frog.getMaxHealth() - 1, frog.getHealth());
        MobEffectInstance poison = player.getEffect(MobEffects.POISON);
        // Poison lasts 400 ticks at amplifier 2.
        assertEquals(List.of(400, 2), List.of(poison.getDuration(), poison.getAmplifier()));
    }

    @Test
    void poisonDartFrogSparesArmedCreativeAndProjectileHits() {
        OverworldFrog frog = spawn(MFEntities.OVERWORLD_FROG, "minecraft:jungle", 64);
        ServerLevel level = (ServerLevel) frog.level();
        ServerPlayer armed = new ServerPlayer(level);
        armed.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SLIME_BALL));
        ServerPlayer creative = new ServerPlayer(level);
        creative.getAbilities().instabuild = true;
        ServerPlayer archer = new ServerPlayer(level);
        // Three hits that each still damage the frog but poison nobody: a player holding any item
        // (here a slime ball), a bare-handed creative player, and a projectile source owned by a
        // player.
        for (DamageSource source : List.of(level.damageSources().playerAttack(armed), level.damageSources().playerAttack(creative),
                level.damageSources().mobProjectile(frog, archer))) {
            assertTrue(frog.hurtServer(level, source, 1));
        }
        assertNull(armed.getEffect(MobEffects.POISON));
        assertNull(creative.getEffect(MobEffects.POISON));
        assertNull(archer.getEffect(MobEffects.POISON));
    }

    @Test
    void eachFrogsBrainBreedsWithItsOwnType() {
        // Each type is created without finalizeSpawn, so only the brain made at creation is
        // checked.
        for (Supplier<? extends EntityType<? extends Frog>> type : List.of(MFEntities.NETHER_FROG, MFEntities.END_FROG, MFEntities.OVERWORLD_FROG)) {
            Frog frog = type.get().create(NeoForgeWorld.level("minecraft:plains"), EntitySpawnReason.NATURAL);
            var activities = frog.getBrain().getActivities();
            // The brain lists the activities in the order MFFrogAi builds them.
            assertEquals(List.of(Activity.CORE, Activity.IDLE, Activity.SWIM, Activity.LAY_SPAWN, Activity.TONGUE, Activity.LONG_JUMP),
                    activities.stream().map(a -> a.activity()).toList());
            // The first IDLE behaviour breeds only with the frog's own type, not with the vanilla
            // frog.
            assertEquals(type.get(), ((AnimalMakeLove) activities.get(1).behaviors().get(0)).getPartnerType());
        }
    }
}
