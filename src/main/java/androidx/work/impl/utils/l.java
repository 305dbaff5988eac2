/*
 * Registers a callback for default network changes; j.c unregisters the same callback object.
 */
package androidx.work.impl.utils;

import android.net.ConnectivityManager;

public abstract class l {
    public static final void a(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
