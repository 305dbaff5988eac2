package kotlin;

/**
 * Stands for kotlin.ResultKt under its shrunk name: {@code j.a(result)} is Result.exceptionOrNull.
 */
public final class j {
    private j() {
    }

    public static Throwable a(Object result) {
        if (result instanceof i) {
            return ((i) result).exception;
        }
        if (result instanceof Result.Failure) {
            return ((Result.Failure) result).exception;
        }
        return null;
    }
}
