// Stand-in for DataFixerUpper's Applicative: combines one to three boxed values with a function.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface Applicative<F> {
    <T1, R> App<F, R> map(Function<T1, R> function, App<F, T1> t1);

    <T1, T2, R> App<F, R> ap2(BiFunction<T1, T2, R> function, App<F, T1> t1, App<F, T2> t2);

    <T1, T2, T3, R> App<F, R> ap3(Function3<T1, T2, T3, R> function, App<F, T1> t1, App<F, T2> t2, App<F, T3> t3);
}
