/*
 * Analytics item for a radio at a list position, compared and hashed by that position alone.
 */
package com.garlano.ituner.analytics2;

public final class RadioItem implements AnalyticsItem {
    public final int position;

    public RadioItem(final int position) {
        this.position = position;
    }

    @Override
    public boolean equals(final Object other) {
        // Only another RadioItem can match, so a PodcastItem with the same position is never equal
        // to it.
        return this == other || other instanceof RadioItem && position == ((RadioItem) other).position;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RadioItem(position=");
        return android.support.v4.media.d.i(")", position, sb);
    }
}
