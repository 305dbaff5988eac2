/*
 * Analytics item for a podcast at a list position, compared and hashed by that position alone.
 */
package com.garlano.ituner.analytics2;

public final class PodcastItem implements AnalyticsItem {
    public final int position;

    public PodcastItem(final int position) {
        this.position = position;
    }

    @Override
    public boolean equals(final Object other) {
        // Only another PodcastItem can match, so a RadioItem with the same position is never equal
        // to it.
        return this == other || other instanceof PodcastItem && position == ((PodcastItem) other).position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PodcastItem(position=");
        return android.support.v4.media.d.i(")", position, sb);
    }
}
