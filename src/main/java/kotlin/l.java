package kotlin;

import kotlin.jvm.functions.Function0;

/**
 * Stands for kotlin.SynchronizedLazyImpl under its shrunk name: {@code new l(initializer)} is
 * {@code lazy(initializer)}, which runs the initializer once, on first {@link #getValue()}.
 */
public final class l<T> implements Lazy<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public l(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
