package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlin.collections.CollectionsKt under its shrunk name m: each member hands on to the
 * stdlib function named in its comment.
 */
public final class m {
    private m() {
    }

    /** toList(). */
    public static <T> List<T> A0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toSet(). */
    public static <T> Set<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** firstOrNull(). */
    public static <T> T Z(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** filterNotNull(), into a new ArrayList. */
    public static <T> ArrayList<T> V(Iterable<? extends T> iterable) {
        return (ArrayList<T>) CollectionsKt.filterNotNullTo(iterable, new ArrayList<T>());
    }

    /**
     * joinToString(separator, prefix, postfix, transform) as R8 calls its default form: each set bit
     * of mask, from bit 0 on, means that argument was not given.
     */
    public static <T> String d0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 8) != 0 ? null : transform);
    }

    /** plus(elements). */
    public static <T> List<T> m0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** sortedWith(comparator). */
    public static <T> List<T> v0(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toIntArray(). */
    public static int[] z0(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }
}
