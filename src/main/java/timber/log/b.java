package timber.log;

/**
 * Stands for Timber's Forest (a Timber.Tree) under its shrunk names. Each member hands on to
 * {@link Timber}; the level of each shrunk name is read from the messages its callers log.
 */
public final class b {
    /** Debug. */
    public void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Error with its throwable. */
    public void b(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Error. */
    public void c(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Warning with its throwable. */
    public void d(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    /** Info. */
    public void f(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Info, under its real name. */
    public void i(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Warning. */
    public void k(String message, Object... args) {
        Timber.w(message, args);
    }

    /** Sets the tag of the next call. */
    public b m(String tag) {
        Timber.tag(tag);
        return this;
    }
}
