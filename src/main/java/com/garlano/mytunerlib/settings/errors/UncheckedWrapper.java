/*
 * Wraps any Throwable as the cause of an unchecked RuntimeException.
 */
package com.garlano.mytunerlib.settings.errors;

public final class UncheckedWrapper extends RuntimeException {
    public UncheckedWrapper(final Throwable e) {
        super(e);
    }
}
