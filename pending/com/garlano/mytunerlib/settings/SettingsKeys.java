/*
 * Holds two static kotlin.l values, each built at class load from one LazyInitTask field.
 */
package com.garlano.mytunerlib.settings;

import com.garlano.ituner.LazyInitTask;

public abstract class SettingsKeys {

    public static final kotlin.l primaryKey = new kotlin.l(LazyInitTask.okHttpAvailable);

    public static final kotlin.l secondaryKey = new kotlin.l(LazyInitTask.requestBodyAvailable);
}
