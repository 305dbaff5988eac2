/*
 * Handles connection events for a media browser. On n(), it turns the browser's framework session
 * token into a compat token and builds a session token object from the holder's context. It
 * configures that object with the holder's g_3 value, stores it on the holder, and notifies any
 * ConnectionCallback there. o() and p() do nothing.
 */
package com.garlano.ituner.media.service2.connection;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.e;
import android.support.v4.media.g;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.mediarouter.app.q;

import com.criteo.publisher.csm.w;

public final class MediaSessionCallback extends android.support.v4.media.c {
    public final w holder;

    public MediaSessionCallback(w holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final void n() {
        ConnectionCallback connectionCallback;
        w csmClient = this.holder;
        // The browser is reached through the holder's c_3 field, and its cached compat token lives
        // in browser.h.
        e browser = ((g) csmClient.c_3).a;
        // wrap the framework session token once and cache it
        if (browser.h == null) {
            MediaSession.Token token = browser.b.getSessionToken();
            // A null framework token leaves the cache null, so the lookup repeats on the next
            // call.
            browser.h = token != null ? new MediaSessionCompat$Token(token, null) : null;
        }
        MediaSessionCompat$Token compatToken = browser.h;
        androidx.work.impl.model.e sessionToken = new androidx.work.impl.model.e((Context) csmClient.b_3, compatToken);
        // Configuration happens before the object is stored and announced, so the callback
        // receives a fully set-up token object.
        sessionToken.C((q) csmClient.g_3);
        csmClient.d_3 = sessionToken;
        connectionCallback = (ConnectionCallback) csmClient.h_3;
        // The callback is optional; without one the token is only stored on the holder.
        if (connectionCallback != null) {
            connectionCallback.onSessionReady(sessionToken);
        }
    }

    @Override
    public final void o() {
    }

    @Override
    public final void p() {
    }
}
