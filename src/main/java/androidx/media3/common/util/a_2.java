package androidx.media3.common.util;

/**
 * Stands for media3's Assertions, Log and TraceUtil statics that the shrinker merged under the name
 * a_2: e/f are checkArgument, m checkState, j/n checkNotNull, r/v/E are Log.e/i/w, b/s are
 * TraceUtil.beginSection/endSection.
 */
public final class a_2 {
    private a_2() {
    }

    public static void e(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void f(boolean expression, Object errorMessage) {
        Assertions.checkArgument(expression, errorMessage);
    }

    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T j(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static <T> T n(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static void r(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void v(String tag, String message) {
        Log.i(tag, message);
    }

    public static void E(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void s() {
        TraceUtil.endSection();
    }
}
