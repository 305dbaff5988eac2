/*
 * Holds the throwable of a failed operation as a Result2 case.
 */
package com.garlano.mytunerlib.cache;

public final class Failure implements Result2 {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
