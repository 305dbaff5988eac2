/*
 * A Function whose behaviour is fixed by the constructor used. The no-argument form (mode 0)
 * ignores its Integer input and builds a P from the delay in seconds on the f.a scheduler. The
 * delay form (mode 1) reads a count from a cursor row and pairs it with the delay in a g.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.g;

import io.reactivex.internal.operators.observable.P;
import io.reactivex.r;

import java.util.concurrent.TimeUnit;

public final class PersistenceMapper implements com.google.android.datatransport.runtime.scheduling.persistence.f, io.reactivex.functions.Function {
    
    public final long delay;
    public final int mode;

    public PersistenceMapper() {
        mode = 0;
        // Default delay of 15, interpreted as seconds in mode 0.
        delay = 15;
    }
    
    public PersistenceMapper(final long delay) {
        mode = 1;
        this.delay = delay;
    }

    @Override
    public final Object apply(Object o) { 
        switch (mode) {
            case 0:
                final Integer code = (Integer) o;
                final TimeUnit unit = TimeUnit.SECONDS;
                final r scheduler = io.reactivex.schedulers.f.a;
                io.reactivex.internal.functions.a_2.b(unit, "unit is null");
                io.reactivex.internal.functions.a_2.b(scheduler, "scheduler is null");
                // Math.max clamps a negative delay to 0, and the default gives 15 seconds.
                return new P(Math.max(delay, 0L), unit, scheduler);
            default:
                final Cursor eventRes = (Cursor) o;
                // Only the first column of the cursor's next row is read as the count.
                eventRes.moveToNext();
                final long eventCount = eventRes.getLong(0);
                return new g(eventCount, delay);
        }
    }
}
