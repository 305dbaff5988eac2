/*
 * Builds a static int table sized by g.f(3) that maps index 1 to 1, index 2 to 2 and index 0 to 3.
 * Each write sits in its own NoSuchFieldError guard.
 */
package com.garlano.ituner.media.service2;

public abstract class ServiceStateMapping {
    public static final int[] stateIndexMap;

    static {
        stateIndexMap = new int[androidx.constraintlayout.core.g.f(3).length];
        try {
            stateIndexMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateIndexMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateIndexMap[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
