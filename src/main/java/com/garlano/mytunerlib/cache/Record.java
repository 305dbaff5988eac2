/*
 * Abstract record exposing timestamp, key and duration for subclasses to supply.
 */
package com.garlano.mytunerlib.cache;

public abstract class Record {
    public abstract long getTimestamp();

    public abstract String getKey();

    public abstract long getDuration();
}
