/*
 * Holds one final Application reference, set once by the constructor.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

public final class C {

  public final Application a;

  public C(Application application) {
    this.a = application;
  }
}
