/*
 * Builder whose mutators each call copyOnWrite first, so a message already built from it is not
 * altered. Each change is then delegated to a static method of I.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class H extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public final void g() {
    copyOnWrite();
    I.i((I) this.instance);
  }

  public final void h(long value) {
    copyOnWrite();
    I.j((I) this.instance, value);
  }

  public final void i(long value) {
    copyOnWrite();
    I.h((I) this.instance, value);
  }

  public H(GeneratedMessageLite instance) {
    super(instance);
  }
}
