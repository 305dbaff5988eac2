package kotlin.collections;

import java.util.Collection;

/**
 * Stands for kotlin.collections.CollectionsKt__IterablesKt under its shrunk name o: E is
 * collectionSizeOrDefault, the size of a collection or the default for any other iterable.
 */
public final class o {
    private o() {
    }

    public static int E(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
