package kotlin;

/**
 * Stands for kotlin.NotImplementedError (a final class, so not extended) under its shrunk name g:
 * what TODO() throws, with the same message.
 */
public final class g extends Error {
    public g() {
        super("An operation is not implemented.");
    }
}
