/*
 * Runtime exception that carries the rejected integer content type in a field and in its message.
 */
package com.garlano.mytunercustomplayer.exoplayer.exceptions

class UnsupportedStreamTypeException(@JvmField val contentType: Int) :
    RuntimeException("Unsupported Exoplayer content type: $contentType")
