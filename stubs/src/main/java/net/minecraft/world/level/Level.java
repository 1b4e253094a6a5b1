// Stand-in for Minecraft's Level: blocks, block entities, entities and a biome by position, and what
// the game asked of it (sounds, level events, game events, scheduled ticks), kept for reading.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public record PlayedSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public record LevelEvent(int type, BlockPos pos, int data) {}

    public record GameEventSent(Entity entity, Holder<GameEvent> event, BlockPos pos) {}

    public record ScheduledTick(BlockPos pos, Object type, int delay) {}

    private final RegistryAccess registryAccess;
    private final boolean isClientSide;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> powered = new HashSet<>();
    private Holder<Biome> biome;
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<GameEventSent> gameEvents = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    protected Level(RegistryAccess registryAccess, boolean isClientSide) {
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return new DamageSources(registryAccess);
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    public int getHeight() {
        // Fixed at 384, while Minecraft takes a level's height from its dimension type.
        return 384;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Places the state; a block with a block entity gets a new one unless the block stays the same. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the result is always true, while Minecraft's setBlock also sends
        // neighbour and client updates as the flags ask, and returns false when pos is outside the
        // world or nothing changed.
        BlockState old = blocks.put(pos, state);
        BlockEntity existing = blockEntities.get(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            if (existing == null || old == null || old.getBlock() != state.getBlock()) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            } else {
                existing.setBlockState(state);
            }
        } else {
            blockEntities.remove(pos);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Runs each block entity's ticker, as the block hands it out for the block entity's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blockEntity.getBlockState();
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    /** The host's part: the biome the whole level lies in. */
    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        return powered.contains(pos);
    }

    /** The host's part: whether redstone powers the block at pos. */
    public void setNeighborSignal(BlockPos pos, boolean signal) {
        if (signal) {
            powered.add(pos);
        } else {
            powered.remove(pos);
        }
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        // Both overloads only record the tick and never run it, while in Minecraft the block or
        // fluid gets its tick after the delay.
        scheduledTicks.add(new ScheduledTick(pos, block, delay));
    }

    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, fluid, delay));
    }

    @Override
    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, pos, sound, source, volume, pitch));
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        // Only recorded, while Minecraft sends it on to clients for its sounds and particles.
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    public void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos) {
        // Only recorded, so no listener hears it, unlike Minecraft, where sculk sensors and the
        // like can react.
        gameEvents.add(new GameEventSent(entity, event, pos));
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    /** Entities of the class whose position lies in the box. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Tests only the entity's position point, while Minecraft tests whether the entity's
        // bounding box meets the box.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.getX(), e.getY(), e.getZ())).toList();
    }
}
