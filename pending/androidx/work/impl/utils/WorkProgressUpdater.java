/*
 * Stores the work database in a and the task executor in b; both are set once in the constructor
 * and are final.
 */
package androidx.work.impl.utils;

import androidx.work.J;
import androidx.work.impl.WorkDatabase;
import androidx.work.y;

public final class WorkProgressUpdater implements J {
    public static final String c = y.f("WorkProgressUpdater");
    public final WorkDatabase a;
    public final androidx.work.impl.utils.taskexecutor.a_2 b;

    public WorkProgressUpdater(WorkDatabase workDatabase, androidx.work.impl.utils.taskexecutor.a_2 taskExecutor) {
        a = workDatabase;
        this.b = taskExecutor;
    }
}
