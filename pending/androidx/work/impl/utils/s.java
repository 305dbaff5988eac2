/*
 * Foreground updater implementing androidx.work.n. It keeps the foreground processor, the task
 * executor and the result of workDatabase.g(), which is fetched once when the object is built.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.y;

public final class s implements androidx.work.n {
    public final androidx.work.impl.foreground.a_2 b;
    public final androidx.work.impl.utils.taskexecutor.a_2 a;
    public final androidx.work.impl.model.s c;

    static {
        y.f("WMFgUpdater");
    }

    public s(WorkDatabase workDatabase, androidx.work.impl.foreground.a_2 foregroundProcessor,
            androidx.work.impl.utils.taskexecutor.a_2 taskExecutor) {
        this.b = foregroundProcessor;
        a = taskExecutor;
        c = workDatabase.g();
    }
}
