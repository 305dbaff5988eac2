/*
 * Keeps a single static l, created from LazyInitTask.carMode when the class initializes.
 */
package com.garlano.mytunerlib.scheduler;

import com.garlano.ituner.LazyInitTask;

import kotlin.l;

public abstract class PlayerDefaults {
    public static final l defaults;

    static {
        LazyInitTask carMode = LazyInitTask.carMode;
        defaults = new l(carMode);
    }
}
