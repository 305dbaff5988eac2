/*
 * Static pass-throughs to three ConnectivityManager calls: a capability lookup for a network, a
 * capability test, and unregistering a network callback.
 */
package androidx.work.impl.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class j {
    public static final NetworkCapabilities a(ConnectivityManager connectivityManager, Network network) {
        return connectivityManager.getNetworkCapabilities(network);
    }

    /**
     * The capabilities argument is dereferenced directly, so it must not be null;
     * getNetworkCapabilities can return null for an unknown network.
     */
    public static final boolean b(NetworkCapabilities networkCapabilities, int capability) {
        return networkCapabilities.hasCapability(capability);
    }

    public static final void c(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
