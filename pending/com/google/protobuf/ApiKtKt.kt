/*
 * Creates or copies protobuf Api messages through the ApiKt DSL builder.
 */
package com.google.protobuf

public inline fun _initializeapi(block: ApiKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Api = ApiKt.Dsl._create(com.google.protobuf.Api.newBuilder()).apply { block() }._build()
public inline fun com.google.protobuf.Api.copy(block: ApiKt.Dsl.() -> kotlin.Unit): com.google.protobuf.Api =
  ApiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when the source context is unset, instead of the default instance.
 */
public val com.google.protobuf.ApiOrBuilder.sourceContextOrNull: com.google.protobuf.SourceContext?
  get() = if (hasSourceContext()) getSourceContext() else null
