/*
 * Hands out job ids from the work database within the range c to d, where c is always 0 and d is
 * the maximum given to the constructor. It returns the stored counter and saves its successor,
 * wrapping to 0 at Integer.MAX_VALUE.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

import com.garlano.android.fragment.FragmentCallback;

import java.util.concurrent.Callable;

public final class i implements Callable {
    public final FragmentCallback b;
    public final int c;
    public final int d;

    public i(FragmentCallback fragmentCallback, int maxId) {
        this.b = fragmentCallback;
        c = 0;
        d = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = (WorkDatabase) b.database;
        Long number = workDatabase.c().r("next_job_scheduler_id");
        int id;
        if (number != null) {
            id = (int) number.longValue();
        } else {
            id = 0;
        }
        // Wraps around to 0 once Integer.MAX_VALUE is reached
        int nextId = id != Integer.MAX_VALUE ? id + 1 : 0;
        workDatabase.c().x(new androidx.work.impl.model.d("next_job_scheduler_id", (long) nextId));
        int minId = this.c;
        // Out of range: restart from the lower bound
        if (minId > id || id > d) {
            // Example with d = 5: a stored 3 returns 3 and saves 4. A stored 6 first saves 7, then
            // overwrites it with 1 and returns 0.
            int afterMin = minId + 1;
            workDatabase.c().x(new androidx.work.impl.model.d("next_job_scheduler_id", (long) afterMin));
            id = minId;
        }
        return id;
    }
}
