/*
 * Queue item naming a region's stations by region id. Equality and hashing use only that id, so
 * two instances with the same id are interchangeable as map keys, as set members and in equals
 * checks.
 */
package com.garlano.ituner.media.service2.queue;

public final class RegionStationsItem implements QueueItem {
    public final long regionId;

    public RegionStationsItem(long regionId) {
        this.regionId = regionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RegionStationsItem) && this.regionId == ((RegionStationsItem) obj).regionId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.regionId);
    }

    @Override
    public String toString() {
        return android.support.v4.media.d.n(new StringBuilder("RegionStations(regionId="), this.regionId, ")");
    }
}
