/*
 * Holds one static value, created at class load from the DATA_HOLDER_INIT task.
 */
package com.garlano.mytunerlib.coroutines;

import com.garlano.ituner.LazyInitTask;

import kotlin.l;

public abstract class DataHolder {
    public static final l data;

    static {
        LazyInitTask initializer = LazyInitTask.DATA_HOLDER_INIT;
        data = new l(initializer);
    }
}
