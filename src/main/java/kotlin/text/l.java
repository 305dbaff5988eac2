package kotlin.text;

import java.util.List;

/**
 * Stands for kotlin.text.StringsKt under its shrunk name l: O is contains, q0 removePrefix, l0 and
 * m0 split, v0 take (the count first, as the call sites pass it).
 */
public final class l {
    private l() {
    }

    public static boolean O(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String q0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static List<String> l0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(delimiters, limit) as R8 calls its default form: bit 2 of mask means no limit was given. */
    public static List<String> m0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String v0(int count, String text) {
        return StringsKt.take(text, count);
    }
}
