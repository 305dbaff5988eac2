/*
 * Implements the repository as a no-op. getAll returns the shared constant v.b_3, fetch and
 * refresh return w.a at once without using their completion argument, and observe ignores the
 * query and returns h.b.
 */
package com.garlano.mytunerlib.items.fetch;

import java.util.List;

import com.garlano.mytunerlib.fetch.config.LocationRequestConfig;
import com.garlano.mytunerlib.items.PlaylistRepository;

import kotlin.collections.v;
import kotlin.coroutines.g;
import kotlin.w;

import kotlinx.coroutines.flow.h;
import kotlinx.coroutines.flow.i;

public final class EmptyPlaylistRepository implements PlaylistRepository {
    @Override
    public final List getAll() {
        return v.b_3;
    }

    @Override
    public final Object fetch(g __completion) {
        // Returning directly means a caller gets its result on the first call with nothing left
        // pending; refresh below behaves the same way.
        return w.a;
    }

    @Override
    public final i observe(LocationRequestConfig query) {
        return h.b;
    }

    @Override
    public final Object refresh(g __completion) {
        return w.a;
    }
}
