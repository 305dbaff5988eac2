package com.google.firebase.inappmessaging.internal;

import java.util.HashSet;

/**
 * Forwards to the delegate {@link #c} once it is set and collects the values in {@link #b} until
 * then. If the delegate is {@link #d}, values are dropped.
 */
public final class E implements com.google.firebase.analytics.connector.a_2 {
  public static final Object d = new Object();

  public volatile com.google.firebase.analytics.connector.a_2 c;

  // Guarded by synchronized(this).
  public HashSet b;

  @Override
  public final void b(HashSet events) {
    com.google.firebase.analytics.connector.a_2 delegate = this.c;
    // The sentinel is checked first, so dropped values never reach the buffer.
    if (delegate == d) {
      return;
    }
    if (delegate != null) {
      delegate.b(events);
    } else {
      synchronized (this) {
        // b must be non-null here; F.h creates it before handing the instance out.
        b.addAll(events);
      }
    }
  }
}
