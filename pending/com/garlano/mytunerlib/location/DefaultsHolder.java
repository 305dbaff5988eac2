/*
 * Holds a single static kotlin.l built from LocationChannelDefaults.INITIALIZER when this class
 * initializes.
 */
package com.garlano.mytunerlib.location;

import com.garlano.mytunerlib.repository.defaults.LocationChannelDefaults;

public abstract class DefaultsHolder {
    public static final kotlin.l lazyDefaults = new kotlin.l(LocationChannelDefaults.INITIALIZER);
}
