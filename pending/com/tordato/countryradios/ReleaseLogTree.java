/*
 * Log tree that drops messages with priority 2, 3 or 4 and passes every other priority unchanged
 * to the parent g.
 */
package com.tordato.countryradios;

public final class ReleaseLogTree extends timber.log.a_2 {
    @Override // timber.log.a_2
    public final void g(String str, int i, String str2, Throwable th) {
        if (i != 2 && i != 3 && i != 4) {
            if (i != 5 && i != 6 && i != 7) {
                super.g(str, i, str2, th);
                return;
            }
            super.g(str, i, str2, th);
        }
    }
}
