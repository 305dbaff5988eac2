/*
 * Holds the storage and provider it was built with, an l wrapping a z made from this holder with
 * tag 17, and a volatile CacheRepository slot whose writes are visible to all threads.
 */
package com.garlano.mytunerlib.player.session.state;

import androidx.datastore.core.z;

import com.garlano.mytunerlib.alarmsync.BidProvider;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.cache.CacheRepository;

import kotlin.l;

public final class StateHolder {
    public final SecureStorage config;
    public final BidProvider callbacks;
    public final l lazyState;
    public volatile CacheRepository state;

    public StateHolder(SecureStorage config, BidProvider callbacks) {
        this.config = config;
        this.callbacks = callbacks;
        // Built only after config and callbacks are assigned, so the z already holds a holder
        // whose fields are set.
        z switchedFunction = new z(this, 17);
        this.lazyState = new l(switchedFunction);
    }
}
