/*
 * Receives notice when a connection drops or a session token object is ready.
 */
package com.garlano.ituner.media.service2.connection;

import androidx.work.impl.model.e;

public interface ConnectionCallback {
    void onDisconnected();
    void onSessionReady(e sessionToken);
}
