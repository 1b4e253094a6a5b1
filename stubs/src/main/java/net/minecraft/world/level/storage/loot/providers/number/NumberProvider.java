// Stand-in for Minecraft's NumberProvider: a number for a roll, written as a plain number or {"type": ...}.
package net.minecraft.world.level.storage.loot.providers.number;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    Codec<NumberProvider> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<NumberProvider> parse(DynamicOps<T> ops, T input) {
            DataResult<Number> number = ops.getNumberValue(input);
            if (number.isSuccess()) {
                return number.map(n -> ConstantValue.exactly(n.floatValue()));
            }
            // Reads every map as uniform min and max and ignores "type", which Minecraft
            // dispatches on.
            return ops.getMap(input).flatMap(map -> Codec.FLOAT.parse(ops, map.get("min"))
                    .flatMap(min -> Codec.FLOAT.parse(ops, map.get("max")).map(max -> UniformGenerator.between(min, max))));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, NumberProvider value) {
            if (value instanceof ConstantValue constant) {
                return DataResult.success(ops.createNumeric(constant.value()));
            }
            // Any other provider throws here, whereas Minecraft encodes each by its type.
            UniformGenerator uniform = (UniformGenerator) value;
            Map<String, T> map = new LinkedHashMap<>();
            map.put("type", ops.createString("minecraft:uniform"));
            map.put("min", ops.createNumeric(uniform.min()));
            map.put("max", ops.createNumeric(uniform.max()));
            return DataResult.success(ops.createMap(map));
        }
    };

    int getInt(LootContext context);
}
