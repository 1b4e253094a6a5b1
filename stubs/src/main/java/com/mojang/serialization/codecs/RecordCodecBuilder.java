// Stand-in for DataFixerUpper's RecordCodecBuilder: builds an object codec from named fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Some fields of an {@code O}: writes them from an {@code O}, reads them as an {@code F}. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> {
        private Mu() {
        }
    }

    private abstract static class FieldsDecoder<F> {
        abstract <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> input);
    }

    private abstract static class FieldsEncoder<O> {
        abstract <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out);

        FieldsEncoder<O> and(FieldsEncoder<O> next) {
            FieldsEncoder<O> first = this;
            return new FieldsEncoder<>() {
                @Override
                <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out) {
                    return first.encode(value, ops, out).flatMap(map -> next.encode(value, ops, map));
                }
            };
        }
    }

    private final FieldsDecoder<F> decoder;
    private final FieldsEncoder<O> encoder;

    private RecordCodecBuilder(FieldsDecoder<F> decoder, FieldsEncoder<O> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    /** One field: read with {@code codec}, written from {@code getter}'s value. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(new FieldsDecoder<>() {
            @Override
            <T> DataResult<F> decode(DynamicOps<T> ops, Map<String, T> input) {
                return codec.decode(ops, input);
            }
        }, new FieldsEncoder<>() {
            @Override
            <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out) {
                return codec.encode(getter.apply(value), ops, out);
            }
        });
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                return record.decoder.decode(ops, input);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out) {
                return record.encoder.encode(value, ops, out);
            }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static final class Instance<O> implements Applicative<Mu<O>> {
        public <F1> Products.P1<Mu<O>, F1> group(App<Mu<O>, F1> f1) {
            return new Products.P1<>(f1);
        }

        public <F1, F2> Products.P2<Mu<O>, F1, F2> group(App<Mu<O>, F1> f1, App<Mu<O>, F2> f2) {
            return new Products.P2<>(f1, f2);
        }

        public <F1, F2, F3> Products.P3<Mu<O>, F1, F2, F3> group(App<Mu<O>, F1> f1, App<Mu<O>, F2> f2,
                                                                 App<Mu<O>, F3> f3) {
            return new Products.P3<>(f1, f2, f3);
        }

        @Override
        public <T1, R> App<Mu<O>, R> map(Function<T1, R> function, App<Mu<O>, T1> t1) {
            RecordCodecBuilder<O, T1> b1 = unbox(t1);
            return new RecordCodecBuilder<>(new FieldsDecoder<>() {
                @Override
                <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
                    return b1.decoder.decode(ops, input).map(function);
                }
            }, b1.encoder);
        }

        @Override
        public <T1, T2, R> App<Mu<O>, R> ap2(BiFunction<T1, T2, R> function, App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            RecordCodecBuilder<O, T1> b1 = unbox(t1);
            RecordCodecBuilder<O, T2> b2 = unbox(t2);
            return new RecordCodecBuilder<>(new FieldsDecoder<>() {
                @Override
                <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
                    // Decoding stops at the first field that fails, so only that field's error is
                    // reported; DataFixerUpper's builder reads every field and joins their errors.
                    return b1.decoder.decode(ops, input).flatMap(v1 ->
                            b2.decoder.decode(ops, input).map(v2 -> function.apply(v1, v2)));
                }
            }, b1.encoder.and(b2.encoder));
        }

        @Override
        public <T1, T2, T3, R> App<Mu<O>, R> ap3(Function3<T1, T2, T3, R> function, App<Mu<O>, T1> t1,
                                                 App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            RecordCodecBuilder<O, T1> b1 = unbox(t1);
            RecordCodecBuilder<O, T2> b2 = unbox(t2);
            RecordCodecBuilder<O, T3> b3 = unbox(t3);
            return new RecordCodecBuilder<>(new FieldsDecoder<>() {
                @Override
                <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
                    // The same first-failure order holds for three fields: a failing second field
                    // hides any error in the third.
                    return b1.decoder.decode(ops, input).flatMap(v1 ->
                            b2.decoder.decode(ops, input).flatMap(v2 ->
                                    b3.decoder.decode(ops, input).map(v3 -> function.apply(v1, v2, v3))));
                }
            }, b1.encoder.and(b2.encoder).and(b3.encoder));
        }
    }
}
