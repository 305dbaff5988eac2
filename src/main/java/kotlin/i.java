package kotlin;

/**
 * Stands for kotlin.Result.Failure under its shrunk name: the value a runCatching block holds when
 * it threw; {@code instanceof i} tells a failure, {@link j#a(Object)} gives its exception.
 */
public final class i implements java.io.Serializable {
    public final Throwable exception;

    public i(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
