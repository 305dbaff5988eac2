/*
 * Packs one of seven listener callbacks into an object whose invoke method receives the listener.
 * The int code chosen at construction picks the callback, and the two stored objects are cast to
 * the argument types that case needs. Type mismatches surface only when invoke runs.
 */
package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.u;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.q;
import com.google.android.exoplayer2.util.e;

import java.util.List;

/* Dispatches one of several listener events, selected by a, with the captured arguments b and c. */
public final class l implements e {
    /**
     * Code 0 sends tracks-changed to an L listener. Codes 1 to 5, and any other value, hand a u, a
     * payload and an AnalyticsListener to an AnalyticsCollector static method.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * No check ties the code to the argument types here.
     */
    public l(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                ((L) listener).onTracksChanged(((J) this.b).g, (q) this.c);
                return;
            case 1:
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.K((u) this.b, (List) this.c, analyticsListener);
				return;
            case 2:
                analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.S((u) this.b, (Metadata) this.c, analyticsListener);
				return;
            case 3:
                analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.d((u) this.b, (Surface) this.c, analyticsListener);
				return;
            case 4:
                analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.p((u) this.b, (K) this.c, analyticsListener);
				return;
            case 5:
                analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.k((u) this.b, (ExoPlaybackException) this.c, analyticsListener);
				return;
            // Any code outside 0 to 5, negatives included, lands here and treats c as an audio b.
            default:
                analyticsListener = (AnalyticsListener) listener;
                AnalyticsCollector.r((u) this.b, (com.google.android.exoplayer2.audio.b) this.c, analyticsListener);
				return;
        }
    }
}
