/*
 * Contract for a session key that can be turned into a string key and matched against one.
 */
package com.garlano.ituner.media.service2.session.mapping;

public interface SessionKey {
    String toKey();
    boolean matches(String key);
}
