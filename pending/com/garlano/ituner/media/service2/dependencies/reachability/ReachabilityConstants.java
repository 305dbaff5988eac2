/*
 * Holds a log tag equal to NetworkReachability's simple class name.
 */
package com.garlano.ituner.media.service2.dependencies.reachability;

public abstract class ReachabilityConstants {
    public static final String TAG = NetworkReachability.class.getSimpleName();
}
