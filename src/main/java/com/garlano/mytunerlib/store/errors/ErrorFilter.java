package com.garlano.mytunerlib.store.errors;

/**
 * Single-method test that returns true when the given throwable is accepted.
 */
public interface ErrorFilter {
    boolean accept(Throwable throwable);
}
