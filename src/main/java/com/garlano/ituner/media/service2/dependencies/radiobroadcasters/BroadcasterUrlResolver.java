/*
 * Single-method contract that maps one URL string to another.
 */
package com.garlano.ituner.media.service2.dependencies.radiobroadcasters;

public interface BroadcasterUrlResolver {
    String resolveUrl(String url);
}
