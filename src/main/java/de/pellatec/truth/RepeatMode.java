/*
 * A single constant, REPEAT_ONE, with value 1; the public constructor allows other values.
 */
package de.pellatec.truth;

public final class RepeatMode extends IntEnum {
    public static final RepeatMode REPEAT_ONE;

    static {
        final RepeatMode repeat_ONE = new RepeatMode(1);
        REPEAT_ONE = repeat_ONE;
    }

    public RepeatMode(final int value) {
        super(value);
    }
}
