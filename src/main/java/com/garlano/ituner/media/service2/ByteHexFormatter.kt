/*
 * Formats a byte as two lowercase hex digits, for example 10 gives "0a" and -1 gives "ff".
 */
package com.garlano.ituner.media.service2

class ByteHexFormatter : Function1<Byte, String> {
    companion object {
        val HEX_FORMATTER = ByteHexFormatter()
    }

    override fun invoke(byte: Byte): String = String.format("%02x", byte)

}
