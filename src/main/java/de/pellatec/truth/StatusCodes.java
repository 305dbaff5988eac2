/*
 * A constant holder; implementing classes can use STATUS_NONE without qualification.
 */
package de.pellatec.truth;

public interface StatusCodes {
    public static final int STATUS_NONE = 0;
}
