/*
 * Multi-purpose callback whose behaviour depends on kind. It holds one target object and one long.
 * As a reactive function, kind 0 checks CastManager's initialization against a 30-second window,
 * and any other kind updates or inserts a row in transport_contexts. The other interface methods
 * pass timestamp and target on to helpers or copy fields into client metrics. Kind 3 comes from
 * the transport-context constructor, and the general constructor takes any kind.
 */
package com.garlano.coreprovider.cast;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.hc;
import com.applovin.impl.r0;
import com.applovin.impl.s0;
import com.criteo.publisher.model.CdbRequest;

import io.reactivex.internal.operators.flowable.A;
import io.reactivex.internal.operators.flowable.O;

import java.util.concurrent.TimeUnit;

import p.haeg.adengine.fp;
import p.haeg.adengine.kj;
import p.haeg.adengine.o7;

public final class TransportContextFunction implements io.reactivex.functions.d, hc.a_2, com.criteo.publisher.csm.l,
        com.google.android.datatransport.runtime.scheduling.persistence.f, o7 {
    public final int kind;
    public final long timestamp;
    public final Object target;

    public TransportContextFunction(long timestamp, com.google.android.datatransport.runtime.i target) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                CastManager castManager = (CastManager) this.target;
                // initializing is true while Cast is still unavailable, so CastInitTask then skips
                // reporting Dynamite loading failures.
                castManager.initializing = !castManager.available;

                // Time elapsed since timestamp, truncated to whole seconds. For example, 30.9 s
                // gives 30, which already reaches the limit.
                long timeSeconds = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - this.timestamp);
                io.reactivex.d flowable;
                // Once 30 seconds have passed, initializing is cleared and A.c is returned, the
                // same value as when Cast is available. Only the remaining case passes the item
                // on, as a new O.
                if (timeSeconds >= 30L) {
                    timber.log.d.a.c("Failed to initialize cast context");
                    castManager.initializing = false;
                    int i = io.reactivex.d.b_3;
                    flowable = A.c;
                } else if (castManager.available) {
                    int i = io.reactivex.d.b_3;
                    flowable = A.c;
                } else {
                    int i = io.reactivex.d.b_3;
                    // Rejects a null item with the message "item is null" before wrapping it.
                    io.reactivex.internal.functions.a_2.b(object, "item is null");
                    flowable = new O(object);
                }
                return flowable;
            }
            default: {
                // Any kind other than 0 treats the argument as an open database.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
                ContentValues contentValues = new ContentValues();
                // timestamp is written as next_request_ms for the row keyed by backend name and
                // numeric priority.
                contentValues.put("next_request_ms", Long.valueOf(this.timestamp));
                String[] strArr = new String[2];
                com.google.android.datatransport.runtime.i transportContext =
                        (com.google.android.datatransport.runtime.i) this.target;
                strArr[0] = transportContext.a;
                com.google.android.datatransport.d priority = transportContext.c;
                strArr[1] = String.valueOf(com.google.android.datatransport.runtime.util.a_2.a(priority));
                // The row is updated first. When no row matches, the key columns are added to the
                // same values and a new row is inserted.
                int update = sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr);
                if (update < 1) {
                    contentValues.put("backend_name", transportContext.a);
                    contentValues.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.a_2.a(priority)));
                    sQLiteDatabase.insert("transport_contexts", null, contentValues);
                }
                return null;
            }
        }
    }

    @Override
    public final void a(Object o) {
        long j = this.timestamp;
        r0.V((s0.a_2) this.target, j, (s0) o);
    }

    public TransportContextFunction(Object o, long j, int i) {
        this.kind = i;
        this.target = o;
        this.timestamp = j;
    }

    @Override
    public final void a(kj diagnosticParams) {
        fp.d((fp) this.target, this.timestamp, diagnosticParams);
    }

    @Override
    public final void b(com.criteo.publisher.csm.j clientMetrics) {
        // Copies two fields of the request, plus timestamp, into the metrics object and overwrites
        // their previous values.
        CdbRequest cdbRequest = (CdbRequest) this.target;
        clientMetrics.e = cdbRequest.a;
        clientMetrics.b = this.timestamp;
        clientMetrics.g = cdbRequest.e;
    }
}
