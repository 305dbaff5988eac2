/*
 * Provides UNSET, a PriorityBase with level 0, outside Priority's constant levels 1 to 8.
 */
package com.garlano.mytunerlib.device;

public final class UnsetPriority extends PriorityBase {

    public static final UnsetPriority UNSET = new UnsetPriority(0);

    public UnsetPriority(int level) {
        super(level);
    }
}
