/*
 * Wraps a cause in a checked ReflectiveOperationException, keeping it available through getCause.
 */
package com.garlano.mytunerlib.settings3;

public final class ReflectiveWrapperException extends ReflectiveOperationException {
    public ReflectiveWrapperException(Throwable cause) {
        super(cause);
    }
}
