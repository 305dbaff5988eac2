package com.google.firebase.crashlytics;

/**
 * Stands for FirebaseCrashlytics under its shrunk name: c.a() is getInstance(), b(message) is
 * log(message), c(throwable) is recordException(throwable).
 */
public final class c {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    public void b(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void c(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
