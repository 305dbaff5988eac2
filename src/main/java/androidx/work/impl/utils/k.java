/*
 * Returns the active default network; ConnectivityManager returns null when there is none.
 */
package androidx.work.impl.utils;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class k {
    public static final Network a(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
