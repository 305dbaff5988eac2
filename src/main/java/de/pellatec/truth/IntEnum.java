/*
 * Base class for int-valued constants; value is fixed at construction.
 */
package de.pellatec.truth;

public abstract class IntEnum {
    public final int value;

    public IntEnum(final int value) {
        this.value = value;
    }
}
