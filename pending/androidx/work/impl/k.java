/*
 * Hands pending work specs to schedulers. b reads spec lists from the DAO inside one transaction
 * and stamps two of them with the current time through a. After the transaction ends, it gives the
 * merged list to each scheduler whose d() is true and the dao.d() list to each whose d() is false.
 */
package androidx.work.impl;

import androidx.work.z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class k {
    public static final String a = androidx.work.y.f("Schedulers");

    /**
     * Reads System.currentTimeMillis() once and calls dao.t with that value and each spec's id; an
     * empty list makes no calls. clock.getClass() throws only if clock is null.
     */
    public static void a(androidx.work.impl.model.s dao, z clock, ArrayList specs) {
        if (specs.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = specs.iterator();
            while (it.hasNext()) {
                androidx.work.impl.model.q spec = (androidx.work.impl.model.q) it.next();
                dao.t(currentTimeMillis, spec.a);
            }
        }
    }

    public static void b(androidx.work.b configuration, WorkDatabase workDatabase, List list) {
        ArrayList specs;
        ArrayList otherSpecs;
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        androidx.work.impl.model.s dao = workDatabase.g();
        workDatabase.beginTransaction();
        try {
            ArrayList extraSpecs = dao.f();
            a(dao, configuration.c, extraSpecs);
            specs = dao.e(configuration.j);
            a(dao, configuration.c, specs);
            // Example: two specs from f() and three from e(configuration.j) give five, with the e
            // specs first, and both lists are stamped before the transaction commits.
            specs.addAll(extraSpecs);
            otherSpecs = dao.d();
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Schedulers are called only after endTransaction; if the transaction body throws, the
        // exception propagates and no scheduler is called.
        if (specs.size() > 0) {
            androidx.work.impl.model.q[] specArray = (androidx.work.impl.model.q[]) specs.toArray(new androidx.work.impl.model.q[specs.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                i scheduler = (i) it.next();
                if (scheduler.d()) {
                    scheduler.b(specArray);
                }
            }
        }
        if (otherSpecs.size() > 0) {
            androidx.work.impl.model.q[] otherSpecArray = (androidx.work.impl.model.q[]) otherSpecs.toArray(new androidx.work.impl.model.q[otherSpecs.size()]);
            Iterator otherIterator = list.iterator();
            while (otherIterator.hasNext()) {
                i otherScheduler = (i) otherIterator.next();
                if (!otherScheduler.d()) {
                    otherScheduler.b(otherSpecArray);
                }
            }
        }
    }
}
