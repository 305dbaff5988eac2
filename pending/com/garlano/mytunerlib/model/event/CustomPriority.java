/*
 * Subclass of EventSerializer that adds no members of its own.
 */
package com.garlano.mytunerlib.model.event;

import com.garlano.mytunerlib.device.EventSerializer;

public final class CustomPriority extends EventSerializer {
}
