/*
 * Immutable record of where and when an analytics event happened: the realtime clock, the
 * timeline, window and media period of the event with its playback position, and the last-known
 * timeline, window, period, current position and total buffered duration. equals compares the six
 * primitive fields directly and the four object fields through a helper, and hashCode covers the
 * same ten values.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.O;
import androidx.media3.exoplayer.source.y;

import java.util.Arrays;

public final class a_2 {

    public final y d;
    public final long a;

    public final y h;
    public final long e;
    public final O b_3;
    public final long j;

    public final O f;
    public final int g;
    public final int c;
    public final long i;

    /**
     * Arguments map to fields in this order: realtimeMs to a, timeline to b_3, windowIndex to c,
     * mediaPeriodId to d, eventPlaybackPositionMs to e, lastTimeline to f, lastWindowIndex to g,
     * lastMediaPeriodId to h, currentPlaybackPositionMs to i, totalBufferedDurationMs to j.
     */
    public a_2(long realtimeMs, O timeline, int windowIndex, y mediaPeriodId, long eventPlaybackPositionMs, O lastTimeline, int lastWindowIndex, y lastMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.a = realtimeMs;
        this.b_3 = timeline;
        this.c = windowIndex;
        this.d = mediaPeriodId;
        this.e = eventPlaybackPositionMs;
        this.f = lastTimeline;
        this.g = lastWindowIndex;
        this.h = lastMediaPeriodId;
        this.i = currentPlaybackPositionMs;
        this.j = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument returns false here, before the cast.
        if (obj == null || a_2.class != obj.getClass()) {
            return false;
        }
        a_2 other = (a_2) obj;
        return this.a == other.a && this.c == other.c && this.e == other.e && this.g == other.g && this.i == other.i && this.j == other.j && com.google.common.base.b.o(this.b_3, other.b_3) && com.google.common.base.b.o(this.d, other.d) && com.google.common.base.b.o(this.f, other.f) && com.google.common.base.b.o(this.h, other.h);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.a), this.b_3, Integer.valueOf(this.c), this.d, Long.valueOf(this.e), this.f, Integer.valueOf(this.g), this.h, Long.valueOf(this.i), Long.valueOf(this.j)});
    }
}
