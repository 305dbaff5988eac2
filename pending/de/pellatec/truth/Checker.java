/*
 * Contract that reports whether something is available and whether it supports a given value of
 * Priority's base type.
 */
package de.pellatec.truth;

public interface Checker {
    boolean isAvailable();
    
    boolean supportsDecoder(androidx.media3.decoder.a_2 decoder);
}
