/*
 * Builder whose only setter stores a non-null value under the fixed key
 * APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class J extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public final void g(I value) {
    // Throws NullPointerException on null before copying the builder's message.
    value.getClass();
    copyOnWrite();
    L.h((L) this.instance).put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", value);
  }

  public J(GeneratedMessageLite instance) {
    super(instance);
  }
}
