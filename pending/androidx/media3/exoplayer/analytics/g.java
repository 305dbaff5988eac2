/*
 * Serves two separate roles over the same three fields. Built with an event time, invoke adds a
 * count and a total to per-session running sums kept in two maps of an m. Built with a text
 * output, accept encodes one entry, writes the bytes into the output's buffer and track, and then
 * emits sample metadata whose timestamp comes from the entry time and the output's offset.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.s;
import androidx.media3.exoplayer.source.y;
import androidx.media3.extractor.G;

import com.google.common.collect.O;

import java.util.HashMap;

public final class g implements androidx.media3.common.util.j, androidx.media3.common.util.d {
    public final long b_3;
    /**
     * Holds an a_2 or an n depending on the constructor, and each method casts it to the type it
     * expects.
     */
    public final Object d;
    public final int c;

    public g(a_2 eventTime, int count, long total, long ignored) {
        this.d = eventTime;
        this.c = count;
        this.b_3 = total;
    }

    @Override // androidx.media3.common.util.j
    public final void invoke(Object obj) {
        m mVar = (m) ((b) obj);
        mVar.getClass();
        a_2 eventTime = (a_2) this.d;
        y yVar = eventTime.d;
        // Events with no media period are skipped; otherwise the session id comes from mVar.b.c,
        // given the event's timeline and period.
        if (yVar != null) {
            String sessionId = mVar.b.c(eventTime.b_3, yVar);
            HashMap totals = mVar.h;
            Long previousTotal = (Long) totals.get(sessionId);
            // A session with no entry yet counts from 0; for example, a stored total of 500 and
            // b_3 of 200 store 700.
            long totalValue = previousTotal == null ? 0L : previousTotal.longValue();
            HashMap counts = mVar.g;
            Long previousCount = (Long) counts.get(sessionId);
            long countValue = previousCount != null ? previousCount.longValue() : 0L;
            totals.put(sessionId, Long.valueOf(this.b_3 + totalValue));
            counts.put(sessionId, Long.valueOf(this.c + countValue));
        }
    }

    public g(androidx.media3.extractor.text.n output, long time, int flags) {
        this.d = output;
        this.b_3 = time;
        this.c = flags;
    }

    @Override // androidx.media3.common.util.d
    public final void accept(Object obj) {
        androidx.media3.extractor.text.a_2 entry = (androidx.media3.extractor.text.a_2) obj;
        androidx.media3.extractor.text.n output = (androidx.media3.extractor.text.n) this.d;
        androidx.media3.common.util.a_2.n(output.i);
        O items = entry.a;
        output.c.getClass();
        byte[] encoded = com.google.firebase.perf.logging.b.i(entry.c, items);
        s buffer = output.d;
        buffer.getClass();
        buffer.F(encoded, encoded.length);
        output.a.a(output.d, encoded.length, 0);
        // Clears the sign bit of the constructor flags.
        int flags = this.c & Integer.MAX_VALUE;
        long entryTime = entry.b;
        long timeUs = this.b_3;
        int length = encoded.length;
        // For this sentinel entry time, the constructor time is used unchanged, and a_2.m receives
        // whether output.i.q equals Long.MAX_VALUE.
        if (entryTime == -9223372036854775807L) {
            androidx.media3.common.util.a_2.m(output.i.q == Long.MAX_VALUE);
        } else {
            long offset = output.i.q;
            // With no offset (Long.MAX_VALUE), time 1000 and entry time 250 give 1250; with offset
            // 5000 the result is 250 + 5000 = 5250, and the constructor time is unused.
            timeUs = offset == Long.MAX_VALUE ? timeUs + entryTime : entryTime + offset;
        }
        output.a.e(timeUs, flags, length, 0, null);
    }
}
