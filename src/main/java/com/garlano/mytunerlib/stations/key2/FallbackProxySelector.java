/*
 * Wraps another ProxySelector, passing failure reports straight through and substituting a direct
 * connection when the wrapped selector rejects a URI.
 */
package com.garlano.mytunerlib.stations.key2;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.n;

public final class FallbackProxySelector extends ProxySelector {
    public final ProxySelector delegate;

    public FallbackProxySelector(ProxySelector delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        this.delegate.connectFailed(uri, sa, ioe);
    }

    @Override
    public final List select(URI uri) {
        List list;
        try {
            list = this.delegate.select(uri);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the delegate, which ProxySelector.select throws for
            // a null URI, becomes a one-element list holding Proxy.NO_PROXY, built by n.A; any
            // other exception propagates.
            list = n.A(new Proxy[]{Proxy.NO_PROXY});
        }
        return list;
    }
}
