/*
 * Four ordered precision levels, from UNKNOWN to PRECISE.
 */
package com.garlano.coreprovider.ads.domain;

public enum PrecisionType {
    UNKNOWN,
    ESTIMATED,
    PUBLISHER_PROVIDED,
    PRECISE
}
