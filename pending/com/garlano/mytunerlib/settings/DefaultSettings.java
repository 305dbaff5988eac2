/*
 * Exposes one shared FacebookEventBase subclass instance through a static field created at class
 * load.
 */
package com.garlano.mytunerlib.settings;

import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase;

public final class DefaultSettings extends FacebookEventBase {

    public static final DefaultSettings instance = new DefaultSettings();
}
