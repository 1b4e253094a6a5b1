// Stand-in for DataFixerUpper's App: a marker for "a value of type A inside the box F".
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
