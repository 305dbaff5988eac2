/*
 * Four states of a Cast connection: not connected, connecting, connected and disconnecting.
 */
package com.garlano.coreprovider.cast;

public enum ConnectionState {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
