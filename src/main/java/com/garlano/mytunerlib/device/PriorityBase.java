/*
 * Holds one immutable int level, set by subclass constructors without range checks.
 */
package com.garlano.mytunerlib.device;

public abstract class PriorityBase {

    public final int level;

    public PriorityBase(int level) {
        this.level = level;
    }
}
