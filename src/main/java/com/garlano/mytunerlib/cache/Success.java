/*
 * Wraps the value of a successful operation as a Result2 case.
 */
package com.garlano.mytunerlib.cache;

public final class Success implements Result2 {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }
}
