/*
 * Abstract base type; EventTracker.sendEvent picks its request by which concrete subclass it
 * receives.
 */
package com.garlano.mytunerlib.common.events.tracking.base;

import com.facebook.internal.y;

public abstract class FacebookEventBase extends y {
}
