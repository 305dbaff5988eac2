/*
 * Cast connection states; RemotePlayerObserver switches on their ordinals, so declaration order
 * matters.
 */
package com.garlano.ituner.cast;

public enum CastState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING;

    CastState() {
    }
}
