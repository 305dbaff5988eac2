/*
 * Empty interface that declares no methods or constants.
 */
package com.garlano.mytunerlib.coroutines;

public interface Marker {}
