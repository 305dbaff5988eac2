/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.garlano.ituner.media.service2;

public interface ServiceMarker {
}
