/*
 * Runnable that forwards its owner and payload to one of two static methods on q1.a_2, calling j
 * when kind is 0 and h for any other kind.
 */
package com.applovin.impl;

public final class I1 implements Runnable {
    public final int b;
    public final q1.a_2 c;
    public final n5 d;

    public I1(q1.a_2 owner, n5 payload, int kind) {
        this.b = kind;
        this.c = owner;
        this.d = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                q1.a_2.j(this.c, this.d);
                return;
            default:
                q1.a_2.h(this.c, this.d);
                return;
        }
    }
}
