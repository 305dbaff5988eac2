/*
 * Holds one work spec reference, fixed at construction.
 */
package androidx.work.impl;

public final class l {
    public final androidx.work.impl.model.j a;

    public l(androidx.work.impl.model.j a) {
        this.a = a;
    }
}
