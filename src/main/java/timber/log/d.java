package timber.log;

/**
 * Stands for timber.log.Timber under its shrunk name: {@code d.a} is Timber's Forest, the tree that
 * hands each call on to the planted trees.
 */
public final class d {
    public static final b a = new b();

    private d() {
    }
}
