/*
 * Four shared priority levels, URGENT (3), HIGH (2), MEDIUM (1) and IDLE (0). Each is built with a
 * second argument of 10 and handed to the base class.
 */
package de.pellatec.truth;

public final class Priority extends androidx.media3.decoder.a_2 {
    public static final Priority HIGH;
    public static final Priority IDLE;
    public static final Priority MEDIUM;
    public static final Priority URGENT;

    static {
        URGENT = new Priority(3, 10);
        HIGH = new Priority(2, 10);
        MEDIUM = new Priority(1, 10);
        IDLE = new Priority(0, 10);
    }

    public Priority(int first, int second) {
        super(first, second);
    }
}
