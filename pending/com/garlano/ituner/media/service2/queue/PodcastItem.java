/*
 * Queue item naming a podcast by id. Equality and hashing use only that id, so two instances with
 * the same id compare equal and hash alike in maps and sets.
 */
package com.garlano.ituner.media.service2.queue;

public final class PodcastItem implements QueueItem {
    public final long podcastId;

    public PodcastItem(long podcastId) {
        this.podcastId = podcastId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PodcastItem) && this.podcastId == ((PodcastItem) obj).podcastId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.podcastId);
    }

    @Override
    public String toString() {
        return android.support.v4.media.d.n(new StringBuilder("Podcast(podcastId="), this.podcastId, ")");
    }
}
