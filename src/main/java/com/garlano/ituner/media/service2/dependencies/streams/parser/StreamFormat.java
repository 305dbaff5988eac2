/*
 * Marker interface with no methods; PlaylistFormats implements it.
 */
package com.garlano.ituner.media.service2.dependencies.streams.parser;

public interface StreamFormat {
}
