// Stand-in for DataFixerUpper's Codec: reads and writes a value of type A through DynamicOps.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    };

    Codec<Integer> INT = number(Number::intValue);
    Codec<Float> FLOAT = number(Number::floatValue);

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return new Codec<>() {
            @Override
            public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(convert);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N value) {
                return DataResult.success(ops.createNumeric(value));
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                DataResult<List<T>> elements = ops.getList(input);
                if (elements.isError()) {
                    return DataResult.error(() -> elements.error().get().message());
                }
                List<A> out = new ArrayList<>();
                List<T> list = elements.getOrThrow();
                // Reading stops at the first element that fails and returns only that error with
                // no partial list; DataFixerUpper's list codec goes on through the remaining
                // elements and can return the good ones as a partial result.
                for (int i = 0; i < list.size(); i++) {
                    DataResult<A> element = self.parse(ops, list.get(i));
                    if (element.isError()) {
                        int index = i;
                        return DataResult.error(() -> "Element " + index + ": " + element.error().get().message());
                    }
                    out.add(element.getOrThrow());
                }
                return DataResult.success(Collections.unmodifiableList(out));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                List<T> out = new ArrayList<>();
                for (A a : value) {
                    DataResult<T> element = self.encodeStart(ops, a);
                    if (element.isError()) {
                        return element;
                    }
                    out.add(element.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    /** Like xmap, but reading may fail (e.g. an id string that is not valid). */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return self.encodeStart(ops, from.apply(value));
            }
        };
    }

    /** A required key; when missing, decoding is an error naming the key. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return self.parse(ops, value).mapError(message -> name + ": " + message);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                return self.encodeStart(ops, value).map(t -> {
                    out.put(name, t);
                    return out;
                });
            }
        };
    }

    /** An optional key (missing or null gives the default); always written when encoding. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        // Here Optional::of keeps every value, so a value equal to the default is still written.
        // DataFixerUpper's version maps such a value back to empty and leaves the key out.
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }

    /** An optional key (missing or null gives empty); written only when present. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null || Objects.equals(value, ops.empty())) {
                    return DataResult.success(Optional.empty());
                }
                return self.parse(ops, value).mapError(message -> name + ": " + message).map(Optional::of);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> out) {
                if (value.isEmpty()) {
                    return DataResult.success(out);
                }
                return self.encodeStart(ops, value.get()).map(t -> {
                    out.put(name, t);
                    return out;
                });
            }
        };
    }

    /**
     * An object whose {@code typeKey} field (read with this codec) chooses the MapCodec
     * that reads and writes the rest of its fields.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<E>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T typeValue = input.get(typeKey);
                if (typeValue == null) {
                    return DataResult.error(() -> "No key " + typeKey + " in " + input);
                }
                return self.parse(ops, typeValue).mapError(message -> typeKey + ": " + message).flatMap(k -> {
                    MapCodec<? extends E> mapCodec = codec.apply(k);
                    if (mapCodec == null) {
                        return DataResult.error(() -> "No codec for " + typeKey + " " + k);
                    }
                    return mapCodec.decode(ops, input);
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<Map<String, T>> encode(E value, DynamicOps<T> ops, Map<String, T> out) {
                A k = type.apply(value);
                MapCodec<E> mapCodec = (MapCodec<E>) codec.apply(k);
                if (mapCodec == null) {
                    return DataResult.error(() -> "No codec for " + typeKey + " " + k);
                }
                return self.encodeStart(ops, k).flatMap(t -> {
                    out.put(typeKey, t);
                    return mapCodec.encode(value, ops, out);
                });
            }
        }.codec();
    }
}
