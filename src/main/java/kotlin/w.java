package kotlin;

/** Stands for kotlin.Unit under its shrunk name: w.a is Unit.INSTANCE. */
public final class w {
    public static final Unit a = Unit.INSTANCE;

    private w() {
    }
}
