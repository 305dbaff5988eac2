/*
 * Holds one final reference of any type, possibly null, and inherits the StatusCodes constants.
 */
package de.pellatec.truth;

public final class StatusHolder implements StatusCodes {
    public final Object value;

    public StatusHolder(final Object value) {
        this.value = value;
    }
}
