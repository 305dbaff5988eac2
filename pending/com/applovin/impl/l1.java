/*
 * Holds four audio attribute integers and turns them, on first request, into an Android
 * AudioAttributes that it then caches. Instances come from the nested builder or from a Bundle.
 * The builder starts the first two fields at 0 and the last two at 1, and the Bundle reader
 * overrides only the keys that are present. Equality and hashing compare just the four integers,
 * never the cached AudioAttributes.
 */
package com.applovin.impl;

import android.media.AudioAttributes;
import android.os.Bundle;

public final class l1 implements o2 {
    /**
     * Shared instance holding the builder defaults 0, 0, 1, 1.
     */
    public static final l1 g = new b().a();
    public static final o2.a_2 h = new J(23);
    public final int d;
    private AudioAttributes f;
    public final int a;
    public final int b;
    public final int c;

    public static final class b {
        private int d;
        private int a;
        private int b;
        private int c;

        public b() {
            this.a = 0;
            this.b = 0;
            this.c = 1;
            this.d = 1;
        }

        public b a(int i) {
            this.d = i;
            return this;
        }

        public b b(int i) {
            this.a = i;
            return this;
        }

        public b c(int i) {
            this.b = i;
            return this;
        }

        public b d(int i) {
            this.c = i;
            return this;
        }

        public l1 a() {
            return new l1(this.a, this.b, this.c, this.d);
        }
    }

    private l1(int i, int i2, int i3, int i4) {
        this.a = i;
        this.b = i2;
        this.c = i3;
        this.d = i4;
    }

    /**
     * Builds once and returns the same object afterwards. Field a becomes the content type, b the
     * flags and c the usage, while d is applied through a helper only when xp.a is 29 or more.
     */
    public AudioAttributes a() {
        if (this.f == null) {
            AudioAttributes.Builder flags = new AudioAttributes.Builder().setContentType(this.a).setFlags(this.b).setUsage(this.c);
            if (xp.a >= 29) {
                android.support.v4.media.session.x.k(flags, this.d);
            }
            this.f = flags.build();
        }
        return this.f;
    }

    /**
     * Bundle keys are the field index written in base 36, so indexes 0 to 3 give the keys "0" to
     * "3".
     */
    private static String a(int i) {
        return Integer.toString(i, 36);
    }

    private static l1 a(Bundle bundle) {
        b builder = new b();
        // Each key goes through a differently named setter: key 0 reaches field a, 1 reaches b, 2
        // reaches c and 3 reaches d, and missing keys keep the builder defaults.
        if (bundle.containsKey(a(0))) {
            builder.b(bundle.getInt(a(0)));
        }
        if (bundle.containsKey(a(1))) {
            builder.c(bundle.getInt(a(1)));
        }
        if (bundle.containsKey(a(2))) {
            builder.d(bundle.getInt(a(2)));
        }
        if (bundle.containsKey(a(3))) {
            builder.a(bundle.getInt(a(3)));
        }
        return builder.a();
    }

    public static l1 b(Bundle bundle) {
        return a(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || l1.class != obj.getClass()) {
            return false;
        }
        l1 other = (l1) obj;
        if (this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31 from a seed of 17 (17 * 31 = 527). For the defaults 0,
     * 0, 1, 1 this gives ((16337 * 31 + 0) * 31 + 1) * 31 + 1 = 15699889.
     */
    public int hashCode() {
        return ((((((this.a + 527) * 31) + this.b) * 31) + this.c) * 31) + this.d;
    }
}
