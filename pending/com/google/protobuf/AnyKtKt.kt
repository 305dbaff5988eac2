/*
 * Creates or copies protobuf Any messages by running a DSL block over a new or existing builder,
 * then building.
 */
package com.google.protobuf

public inline fun _initializeany(block: AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any = AnyKt.Dsl._create(com.google.protobuf.Any.newBuilder()).apply { block() }._build()
public inline fun com.google.protobuf.Any.copy(block: AnyKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Any =
  AnyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
