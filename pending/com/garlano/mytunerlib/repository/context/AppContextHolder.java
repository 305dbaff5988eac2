/*
 * Process-wide static holder for a settings l and the app Context; appContext is volatile, so a
 * write is visible to other threads.
 */
package com.garlano.mytunerlib.repository.context;

import android.content.Context;

import com.garlano.ituner.LazyInitTask;

import kotlin.l;

public abstract class AppContextHolder {
    public static final l settingsKey = new l(LazyInitTask.rawResourceMap);
    public static volatile Context appContext;
}
