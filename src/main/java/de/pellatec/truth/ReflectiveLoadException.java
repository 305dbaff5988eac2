/*
 * A checked reflective-operation exception that only wraps a cause given to its superclass.
 */
package de.pellatec.truth;

public final class ReflectiveLoadException extends ReflectiveOperationException {
    public ReflectiveLoadException(final Throwable ex) {
        super(ex);
    }
}
