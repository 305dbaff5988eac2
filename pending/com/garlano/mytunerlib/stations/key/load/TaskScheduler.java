/*
 * Runs work in its own coroutine scope and keeps a lock-guarded list of pending tasks. The scope
 * is built once in the constructor from E.e() combined with the given scope, plus a
 * CoroutineErrorHandler, so failures in launched blocks reach errorCallback. Producers add to
 * pendingTasks while holding lock, and runPendingTasks drains it under the same lock.
 */
package com.garlano.mytunerlib.stations.key.load;

import androidx.datastore.core.s;

import com.garlano.mytunerlib.stations.key.CallbackTask;
import com.garlano.mytunerlib.stations.key.CoroutineTask;
import com.garlano.mytunerlib.stations.key.PendingTask;
import com.garlano.player.playlist.parser.ParserUtils;

import java.util.ArrayList;

import kotlin.coroutines.m;
import kotlin.coroutines.n;

import kotlinx.coroutines.A;
import kotlinx.coroutines.B;
import kotlinx.coroutines.C0;
import kotlinx.coroutines.E;
import kotlinx.coroutines.internal.e;

public final class TaskScheduler {
    public final Object lock;
    public volatile e coroutineScope;
    public final ArrayList pendingTasks;
    public final A scope;
    public static volatile s errorCallback;

    public TaskScheduler(A scope) {
        this.scope = scope;
        // createScope reads this.scope, so scope has to be assigned first, as it is on the line
        // above.
        this.coroutineScope = createScope();
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
    }

    // Launches block in the scheduler's scope; bit 0 of defaults drops the given dispatcher.
    public static C0 launch(TaskScheduler taskScheduler, A dispatcher, kotlin.jvm.functions.c block, int defaults) {
        m context = dispatcher;
        // With defaults 3, bit 0 is set, so the dispatcher is dropped and the context falls back
        // to n.b; with defaults 2 a non-null dispatcher is kept.
        if ((defaults & 1) != 0) {
            dispatcher = null;
            context = null;
        }
        return E.z(taskScheduler.coroutineScope, dispatcher == null ? n.b : context, 1, block);
    }

    public final void runPendingTasks() {
        m context = this.coroutineScope.b;
        synchronized (this.lock) {
            for (PendingTask task : (ArrayList<PendingTask>) this.pendingTasks) {
                // Callbacks run synchronously on the draining thread while the lock is held. The
                // lock is reentrant and the list is being iterated, so a callback must not add to
                // pendingTasks itself.
                if (task instanceof CallbackTask) {
                    ((CallbackTask) task).action.invoke();
                    continue;
                }
                if (task instanceof CoroutineTask) {
                    E.E(context, new CacheLoadCoroutine((CoroutineTask) task, null));
                }
            }
            // If a callback throws, this clear is skipped and every task stays queued, including
            // those that already ran.
            this.pendingTasks.clear();
        }
    }

    public final e createScope() {
        m context = ParserUtils.combine(E.e(), this.scope);
        B key = B.b;
        return E.b(context.plus(new CoroutineErrorHandler(key)));
    }
}
