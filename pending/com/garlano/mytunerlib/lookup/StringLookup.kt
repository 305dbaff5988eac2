package com.garlano.mytunerlib.lookup

import androidx.media3.exoplayer.mediacodec.t
import com.garlano.mytunerlib.alarmsync.SharedValueFactory

/**
 * Decodes strings through a lookup table supplied by [mapSupplier].
 *
 * The UTF-8 bytes of the input are joined into one string, which is reversed
 * to form the lookup key. The matching table entry is reduced to its digits,
 * separator characters and `-`, split at the separator, and each number is
 * read as one byte of the UTF-8 result.
 */
object StringLookup {

    /**
     * Supplies the table the encoded strings are looked up in. A missing entry
     * makes [decodeInt] and [decodeString] throw.
     */
    @Volatile
    var mapSupplier: () -> Map<String, String> = { emptyMap() }

    val seedLazy: Lazy<String> = lazy { SharedValueFactory.charRange }

    /** Character that separates the numbers inside a table entry. */
    val separatorLazy: Lazy<Char> = lazy { SharedValueFactory.randomChar }

    /**
     * Decodes the decimal form of [value] and parses the result as an integer.
     * Failures propagate to the caller.
     */
    fun decodeInt(value: Int): Int {
        // The table is read once here, so this call uses one table even if mapSupplier is replaced
        // meanwhile.
        val map = mapSupplier()
        // A negative value keeps its '-' in the key; a result that is not an integer makes toInt()
        // throw.
        return decodeWith(value.toString(), map).toInt()
    }

    /**
     * Decodes [s] with the current table. Failures propagate to the caller.
     */
    fun decodeString(s: String): String = decodeWith(s, mapSupplier())

    /**
     * Decodes [s] like [decodeString], but returns [default] if anything is
     * thrown.
     */
    fun decodeOrElse(s: String, default: String): String = try {
        decodeString(s)
    } catch (e: Throwable) {
        // This also catches the Throwable thrown for a missing table entry.
        default
    }

    /**
     * Decodes [s] with the given table; throws if [s] has no entry in [map].
     */
    fun decodeWith(s: String, map: Map<String, String>): String {
        // Join the input's UTF-8 bytes into one string
        val bytes = s.toByteArray(Charsets.UTF_8)
        val byteList = ArrayList<Any?>(bytes.size)
        var index = 0
        while (index < bytes.size) {
            // The loop ends only if each call returns a larger index than it was given.
            index = t.d(bytes[index], byteList, index, 1)
        }
        val joined: String = byteList.joinToString(separator = "")
        // The table is keyed by the reversed form of the joined string
        val positionString = map[StringBuilder(joined).reverse().toString()]
            ?: throw Throwable(s)

        // Keep only digits, separators and '-'
        val cleanedToReverse = buildString {
            // Any character other than a digit, the separator or '-' is dropped. Empty pieces from
            // repeated separators are then skipped, and each number is cut to a byte, so 200
            // becomes -56.
            positionString.forEach { ch ->
                if (ch.isDigit() || ch == separatorLazy.value ||
                    ch == '-') append(ch)
            }
        }
        // Each separated number is one byte of the UTF-8 result
        return cleanedToReverse
            .split(separatorLazy.value)
            .filter { it.isNotEmpty() }
            .map { it.toInt().toByte() }
            .toByteArray()
            .toString(Charsets.UTF_8)
    }
}
