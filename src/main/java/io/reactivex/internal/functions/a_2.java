package io.reactivex.internal.functions;

/**
 * Stands for io.reactivex.internal.functions.ObjectHelper under its shrunk name: b is
 * requireNonNull, c is verifyPositive.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> T b(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static int c(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
