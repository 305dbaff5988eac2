/*
 * Static ad timing counters; buckets and currentBuckets start as one shared five-slot array, so
 * writes through either show in both.
 */
package com.garlano.ituner.ad.stats;

public abstract class AdStats {
    public static final int[] buckets;

    public static long startTime;

    public static long lastTime;

    public static long totalTime;

    public static int count;

    public static int lastIndex = -1;

    public static int[] currentBuckets;

    static {
        int[] initial = {0, 0, 0, 0, 0};
        buckets = initial;
        currentBuckets = initial;
    }
}
