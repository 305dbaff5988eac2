package android.support.v4.media;

/**
 * Stands for the string-building helpers that the shrinker outlined into android.support.v4.media.d:
 * each one appends its arguments in the order the call sites show and returns the text (x appends only).
 * w is a cast check of a class the shrinker removed: it does nothing.
 */
public final class d {
    private d() {
    }

    /** a + b + c. */
    public static String A(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** prefix + value. */
    public static String f(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + value + suffix. */
    public static String g(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** sb + value + suffix. */
    public static String i(String suffix, Object value, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** a + b. */
    public static String j(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** a + b + c. */
    public static String k(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** sb + value + end. */
    public static String m(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** sb + value + suffix. */
    public static String n(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** sb + a + b. */
    public static String p(StringBuilder sb, Object a, Object b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends the class name, a space and the text to sb. */
    public static void v(Class<?> cls, StringBuilder sb, String text) {
        sb.append(cls.getName());
        sb.append(" ");
        sb.append(text);
    }

    public static void w(Object value) {
    }

    /** Appends a, b and c to sb. */
    public static void x(StringBuilder sb, Object a, Object b, Object c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /** a + b. */
    public static String z(Object a, Object b) {
        return String.valueOf(a) + b;
    }
}
