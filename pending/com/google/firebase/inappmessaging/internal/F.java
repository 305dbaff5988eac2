/*
 * Stands in for the analytics connector. Field a first holds a pending object and is later
 * replaced by the connector through D.e. Until then, event and user-property calls are dropped,
 * and listener registrations return an E buffer that is wired up by a callback added to the
 * pending object. The query methods always return empty or zero defaults.
 */
package com.google.firebase.inappmessaging.internal;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Forwards calls to the analytics connector once it is available; listener registrations made
 * before then are deferred, other calls are dropped.
 */
public final class F implements com.google.firebase.analytics.connector.d {
  // Either the connector itself or the component used to wait for it.
  public volatile Object a;

  @Override
  public void c(String varargs, String symbol, Bundle range) {
    // Reads the volatile field once, so the type check and the forwarded call see the same value.
    Object current = this.a;
    com.google.firebase.analytics.connector.d delegate;
    if (current instanceof com.google.firebase.analytics.connector.d) {
      delegate = (com.google.firebase.analytics.connector.d) current;
    } else {
      delegate = null;
    }
    if (delegate != null) {
      delegate.c(varargs, symbol, range);
    }
  }

  @Override
  public void a(String source, String key) {
    Object current = this.a;
    com.google.firebase.analytics.connector.d delegate;
    if (current instanceof com.google.firebase.analytics.connector.d) {
      delegate = (com.google.firebase.analytics.connector.d) current;
    } else {
      delegate = null;
    }
    if (delegate != null) {
      delegate.a(source, key);
    }
  }

  /**
   * Returns 0 even after the connector is set; this call is never delegated.
   */
  @Override
  public int g(String versionFamily) {
    return 0;
  }

  @Override
  public Map f(boolean hasCustom) {
    return Collections.emptyMap();
  }

  @Override
  public com.google.firebase.analytics.connector.a_2 h(String originName, com.google.firebase.analytics.connector.b listener) {
    // If a already holds a connector, registration goes straight to it and no buffer is made.
    Object delegate = this.a;
    if (delegate instanceof com.google.firebase.analytics.connector.d) {
      return ((com.google.firebase.analytics.connector.d) delegate).h(originName, listener);
    }
    // Otherwise a must be the pending object, or the cast fails. The callback registered on it
    // receives the buffer, the origin and the listener.
    com.google.firebase.components.m registration = (com.google.firebase.components.m) delegate;
    E listenerBuffer = new E();
    // The set must exist before the buffer is returned, because E.b adds to it while no delegate
    // is set.
    listenerBuffer.b = new HashSet<>();
    registration.a(new androidx.transition.h(listenerBuffer, originName, listener, 8));
    return listenerBuffer;
  }

  @Override
  public List e(String propertyName) { return Collections.emptyList();}

  @Override
  public void d(String userId) {}

  @Override
  public void b(com.google.firebase.analytics.connector.c componentRegistrar) {}
}
