/*
 * Scheduler contract: in k.b, d() decides which spec group b(...) receives.
 */
package androidx.work.impl;

public interface i {
    boolean d();

    void b(androidx.work.impl.model.q... specs);

    void a(String workSpecId);
}
