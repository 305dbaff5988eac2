/*
 * Holds three public static arrays of integer resource ids, kept in separate groups for callers to
 * reference.
 */
package com.garlano.itunerlib;

/**
 * Container for the Ids of various resources.
 */
public abstract class ResourceIds {

    public static final int[] attrIds = {
            2130968762,
            2130968763,
            2130969038,
            2130970031,
            2130970032
    };

    public static final int[] attrIdsGroupB = {
            2130969089,
            2130969090
    };

    public static final int[] attrIdsGroupC = {
            2130970067
    };
}
