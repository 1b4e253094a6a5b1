// Stand-in host's part: the JSON form of Minecraft's frog variants, as data packs hold them.
package standin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.frog.FrogVariant;
import net.minecraft.world.entity.variant.BiomeCheck;
import net.minecraft.world.entity.variant.SpawnCondition;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;
import net.minecraft.world.level.biome.Biome;

public final class FrogVariantCodec {
    private static final Identifier BIOME_CHECK = Identifier.withDefaultNamespace("biome");

    private FrogVariantCodec() {
    }

    /**
     * {"asset_id": id, "spawn_conditions": [{"priority": n, "condition": {"type": "minecraft:biome", "biomes": "#tag"}}]};
     * the lookups resolve biome tags and ids when reading.
     */
    public static Codec<FrogVariant> codec(HolderLookup.Provider lookups) {
        Codec<HolderSet<Biome>> biomes = holderSet(lookups.lookupOrThrow(Registries.BIOME));
        MapCodec<BiomeCheck> biomeCheck = RecordCodecBuilder.mapCodec(instance -> instance.group(
                biomes.fieldOf("biomes").forGetter(BiomeCheck::requiredBiomes)
        ).apply(instance, BiomeCheck::new));
        Codec<SpawnCondition> condition = Identifier.CODEC.dispatch("type",
                c -> c instanceof BiomeCheck ? BIOME_CHECK : null,
                type -> BIOME_CHECK.equals(type) ? biomeCheck : null);
        Codec<SpawnPrioritySelectors.PriorityAndCondition> selector = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("priority").forGetter(SpawnPrioritySelectors.PriorityAndCondition::priority),
                condition.optionalFieldOf("condition").forGetter(SpawnPrioritySelectors.PriorityAndCondition::condition)
        ).apply(instance, (priority, c) -> new SpawnPrioritySelectors.PriorityAndCondition(c, priority)));
        return RecordCodecBuilder.create(instance -> instance.group(
                Identifier.CODEC.fieldOf("asset_id").forGetter(variant -> variant.assetInfo().id()),
                selector.listOf().fieldOf("spawn_conditions").forGetter(variant -> variant.spawnConditions().selectors())
        ).apply(instance, (asset, selectors) -> new FrogVariant(new ClientAsset.ResourceTexture(asset), new SpawnPrioritySelectors(selectors))));
    }

    /** A tag as "#namespace:path", other sets as a list of ids. */
    private static Codec<HolderSet<Biome>> holderSet(HolderGetter<Biome> biomes) {
        return new Codec<>() {
            @Override
            public <T> DataResult<HolderSet<Biome>> parse(DynamicOps<T> ops, T input) {
                DataResult<String> text = ops.getStringValue(input);
                if (text.isSuccess() && text.getOrThrow().startsWith("#")) {
                    return Identifier.read(text.getOrThrow().substring(1)).flatMap(id -> biomes.get(TagKey.create(Registries.BIOME, id))
                            .<DataResult<HolderSet<Biome>>>map(DataResult::success)
                            .orElseGet(() -> DataResult.error(() -> "Missing biome tag " + id)));
                }
                return Identifier.CODEC.listOf().parse(ops, input).flatMap(ids -> {
                    List<Holder<Biome>> members = new ArrayList<>();
                    for (Identifier id : ids) {
                        var holder = biomes.get(ResourceKey.create(Registries.BIOME, id));
                        if (holder.isEmpty()) {
                            return DataResult.error(() -> "Missing biome " + id);
                        }
                        members.add(holder.get());
                    }
                    return DataResult.success(listed(List.copyOf(members)));
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<Biome> value) {
                if (value instanceof HolderSet.Named<Biome> named) {
                    return DataResult.success(ops.createString("#" + named.key().location()));
                }
                List<Identifier> ids = new ArrayList<>();
                for (Holder<Biome> holder : value.stream().toList()) {
                    if (holder.unwrapKey().isEmpty()) {
                        return DataResult.error(() -> "Biome without an id: " + holder);
                    }
                    ids.add(holder.unwrapKey().get().identifier());
                }
                return Identifier.CODEC.listOf().encodeStart(ops, ids);
            }
        };
    }

    private static HolderSet<Biome> listed(List<Holder<Biome>> members) {
        return new HolderSet<>() {
            @Override
            public boolean contains(Holder<Biome> holder) {
                return members.contains(holder);
            }

            @Override
            public Stream<Holder<Biome>> stream() {
                return members.stream();
            }
        };
    }
}
