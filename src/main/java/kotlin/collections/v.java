package kotlin.collections;

import java.util.List;

/** Stands for kotlin.collections.EmptyList under its shrunk name: v.b_3 (also read as v.b) is emptyList(). */
public final class v {
    public static final List b_3 = CollectionsKt.emptyList();
    public static final List b = b_3;

    private v() {
    }
}
