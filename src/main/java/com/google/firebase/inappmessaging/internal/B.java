/*
 * Holds an Application and an id string, both final and set only by the constructor.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;

public final class B {

  public final Application a;
  public final String b;

  public B(Application application, String appId) {
    this.a = application;
    this.b = appId;
  }
}
