/*
 * Holds the shared map-entry default for string keys mapping to message values, whose default
 * message is I.k().
 */
package com.google.firebase.inappmessaging.internal;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

abstract public class K {
  public static final MapEntryLite a;

  static {
    a = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, I.k());
  }
}
