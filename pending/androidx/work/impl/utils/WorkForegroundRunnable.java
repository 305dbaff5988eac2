/*
 * Runnable that, when the work spec's q flag is set on a device below API 31, starts two steps on
 * the task executor's d executor that share one new future; in every other case it calls b.i(null)
 * straight away.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.os.Build;

import androidx.work.x;
import androidx.work.y;

public final class WorkForegroundRunnable implements Runnable {
    public static final String i = y.f("WorkForegroundRunnable");
    public final androidx.work.impl.utils.futures.j b = new androidx.work.impl.utils.futures.j();
    public final Context c;
    public final androidx.work.impl.model.q d;
    public final x f;
    public final androidx.work.n g;
    public final androidx.work.impl.utils.taskexecutor.a_2 h;

    public WorkForegroundRunnable(Context context, androidx.work.impl.model.q workSpec, x worker, s foregroundUpdater,
            androidx.work.impl.utils.taskexecutor.a_2 taskExecutor) {
        c = context;
        this.d = workSpec;
        this.f = worker;
        this.g = foregroundUpdater;
        h = taskExecutor;
    }

    @Override
    public final void run() {
        if (d.q && Build.VERSION.SDK_INT < 31) {
            androidx.work.impl.utils.futures.h future = new androidx.work.impl.utils.futures.j();
            // Assumes the executor passed in is the taskexecutor.c type; any other implementation
            // fails here with ClassCastException.
            androidx.work.impl.utils.taskexecutor.c sourceExecutor = (androidx.work.impl.utils.taskexecutor.c) h;
            sourceExecutor.d.execute(new androidx.activity.r(22, this, future));
            // The listener gets the same future as the task above and runs on the same executor
            // once that future is done.
            future.addListener(new androidx.core.app.h(this, false, future, 12), sourceExecutor.d);
            return;
        }
        b.i(null);
    }
}
