package kotlin.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for kotlin.collections.CollectionsKt__CollectionsKt under its shrunk name n: y is
 * listOf(elements), A arrayListOf(elements), x lastIndex, D throwIndexOverflow.
 */
public final class n {
    private n() {
    }

    @SafeVarargs
    public static <T> List<T> y(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> A(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int x(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void D() {
        CollectionsKt.throwIndexOverflow();
    }
}
