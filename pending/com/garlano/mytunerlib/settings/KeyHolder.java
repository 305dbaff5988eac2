/*
 * An empty final subclass of FacebookEventBase that adds no members of its own.
 */
package com.garlano.mytunerlib.settings;

import com.garlano.mytunerlib.common.events.tracking.base.FacebookEventBase;

public final class KeyHolder extends FacebookEventBase {
}
