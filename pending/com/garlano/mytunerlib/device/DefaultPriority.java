/*
 * Subclass of EventSerializer that adds no members of its own.
 */
package com.garlano.mytunerlib.device;

public final class DefaultPriority extends EventSerializer {
}
