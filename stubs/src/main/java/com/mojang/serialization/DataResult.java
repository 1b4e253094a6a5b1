// Stand-in for DataFixerUpper's DataResult: either a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    /**
     * An error here holds no value; DataFixerUpper's errors can also carry a partial result, which
     * this class cannot keep.
     */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<R> result() {
        return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<Error<R>> error() {
        return isError() ? Optional.of(new Error<>(message)) : Optional.empty();
    }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(message.get());
        }
        return value;
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (isError()) {
            throw exception.apply(message.get());
        }
        return value;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return isSuccess() ? success(function.apply(value)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        if (isError()) {
            return error(message);
        }
        DataResult<? extends T> next = function.apply(value);
        return next.isSuccess() ? success(next.value) : error(next.message);
    }

    public DataResult<R> mapError(Function<String, String> function) {
        return isSuccess() ? this : error(() -> function.apply(message.get()));
    }

    @Override
    public String toString() {
        return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message.get() + "']";
    }

    public static final class Error<R> {
        private final Supplier<String> message;

        private Error(Supplier<String> message) {
            this.message = message;
        }

        public String message() {
            return message.get();
        }

        @Override
        public String toString() {
            return "DataResult.Error['" + message() + "']";
        }
    }
}
