/*
 * Two LoadMode constants.
 */
package de.pellatec.truth;

public final class LoadMode extends IntEnum {
    public static final LoadMode BUFFERED;
    public static final LoadMode DIRECT;

    static {
        // The local named buffered holds 2 and becomes DIRECT, while BUFFERED gets 0.
        final LoadMode buffered = new LoadMode(2);
        DIRECT = buffered;
        final LoadMode buffered2 = new LoadMode(0);
        BUFFERED = buffered2;
    }

    public LoadMode(final int value) {
        super(value);
    }
}
