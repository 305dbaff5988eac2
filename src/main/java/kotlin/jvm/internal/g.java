package kotlin.jvm.internal;

/**
 * Stands for kotlin.jvm.internal.Intrinsics under its shrunk name g: f(suffix, prefix) is
 * Intrinsics.stringPlus(prefix, suffix), with the constant part first as the call sites pass it.
 */
public final class g {
    private g() {
    }

    public static String f(String suffix, Object prefix) {
        return Intrinsics.stringPlus(String.valueOf(prefix), suffix);
    }
}
