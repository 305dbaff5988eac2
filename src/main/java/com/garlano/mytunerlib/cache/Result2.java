/*
 * Memberless marker type, implemented here by Success and Failure.
 */
package com.garlano.mytunerlib.cache;

public interface Result2 {}
