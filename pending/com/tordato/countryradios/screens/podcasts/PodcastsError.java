/*
 * Error result carrying a numeric error type; two errors are equal when their types match, and
 * toString names the type. Example: type 2 prints Error(type=REQUEST_FAILED), 1 gives
 * DATABASE_CRASH, 3 gives UNKNOWN, and any other value prints null.
 */
package com.tordato.countryradios.screens.podcasts;

public final class PodcastsError implements PodcastsResult {
    public final int type;

    public PodcastsError(int i) {
        this.type = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PodcastsError) && this.type == ((PodcastsError) obj).type;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return androidx.constraintlayout.core.g.e(this.type);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("Error(type=");
        int i = this.type;
        return builder.append(i != 1 ? i != 2 ? i != 3 ? "null" : "UNKNOWN" : "REQUEST_FAILED" : "DATABASE_CRASH").append(")").toString();
    }
}
