/*
 * Pairs a fixed object with a c0 for the D interface; b stays non-final, so its c0 can be replaced
 * later.
 */
package com.google.android.exoplayer2;

public final class m implements D {
    public final Object a;
    public c0 b;

    public m(Object a, c0 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object a() {
        return this.a;
    }

    @Override
    public final c0 b() {
        return this.b;
    }
}
