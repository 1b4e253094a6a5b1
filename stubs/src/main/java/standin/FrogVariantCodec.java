// Stand-in host's part: the JSON form of Minecraft's frog variants, as data packs hold them.
package standin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.ClientAsset;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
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
        // Only the minecraft:biome condition type is known here. Minecraft also has other spawn
        // condition types, such as structure and moon_brightness, which this codec does not
        // handle.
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

    /** A biome tag as "#namespace:path" (the only form the mod's variants use); reading resolves it in the lookup. */
    private static Codec<HolderSet<Biome>> holderSet(HolderGetter<Biome> biomes) {
        return new Codec<>() {
            @Override
            public <T> DataResult<HolderSet<Biome>> parse(DynamicOps<T> ops, T input) {
                // Only the "#namespace:path" tag form reads here. A single biome id or a list of
                // ids is refused, unlike Minecraft's biome holder-set codec, which takes all three
                // forms.
                return ops.getStringValue(input).flatMap(text -> text.startsWith("#") ? Identifier.read(text.substring(1))
                        : DataResult.error(() -> "Not a biome tag: " + text)).flatMap(id -> biomes.get(TagKey.create(Registries.BIOME, id))
                        .<DataResult<HolderSet<Biome>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Missing biome tag " + id)));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<Biome> value) {
                // Writing likewise accepts only a named tag, where Minecraft can also write a
                // direct list of biomes.
                return value instanceof HolderSet.Named<Biome> named ? DataResult.success(ops.createString("#" + named.key().location()))
                        : DataResult.error(() -> "Not a biome tag: " + value);
            }
        };
    }
}
