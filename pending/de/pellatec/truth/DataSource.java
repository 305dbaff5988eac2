/*
 * A source that exposes a decoder, a coroutine flow and an IntEnum status.
 */
package de.pellatec.truth;

public interface DataSource {
    androidx.media3.decoder.a_2 getDecoder();

    kotlinx.coroutines.flow.i getFlow();

    IntEnum getStatus();
}
