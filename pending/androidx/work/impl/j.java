/*
 * Implements c by handing each notification to the executor as a B task of kind 1. The task
 * carries the scheduler list, the spec, the configuration and the database. The needsReschedule
 * flag is not passed on.
 */
package androidx.work.impl;

import androidx.media3.exoplayer.source.B;

import java.util.List;
import java.util.concurrent.Executor;

public final class j implements c {
    public final Executor b;
    public final List c;
    public final androidx.work.b d;
    public final WorkDatabase f;

    public j(Executor executor, List schedulers, androidx.work.b configuration, WorkDatabase database) {
        this.b = executor;
        this.c = schedulers;
        this.d = configuration;
        this.f = database;
    }

    @Override // androidx.work.impl.c
    public final void c(androidx.work.impl.model.j jobWorkSpec, boolean needsReschedule) {
        this.b.execute(new B(this.c, jobWorkSpec, this.d, this.f, 1));
    }
}
