/*
 * Fetches the first metadata item for a station from baseUrl on whichever thread runs call. It
 * wraps the item with the time read before the request in a MetadataResult.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import com.garlano.mytuner.dataprovider.api.MetadataClient;
import com.garlano.mytuner.dataprovider.api.RadioMetadata;

import java.util.Date;
import java.util.concurrent.Callable;

public final class MetadataFetchTask implements Callable {

    public final long cacheAgeSeconds;
    public final String stationId;
    public final String baseUrl;

    public MetadataFetchTask(String stationId, long cacheAgeSeconds, String baseUrl) {
        this.cacheAgeSeconds = cacheAgeSeconds;
        this.stationId = stationId;
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object call() {
        RadioMetadata result = null;
        final String key = stationId;
        final Date fetchedAt = com.google.common.util.concurrent.c.l();
        // With a null stationId no request is made, and the result stays null.
        if (key != null) {
            // Whole seconds since the epoch; integer division drops milliseconds, so 12345 ms
            // becomes 12.
            final long currentTimeSeconds = (System.currentTimeMillis() / 1000);
            try {
                result = MetadataClient.fetchFirstItem(baseUrl, key, cacheAgeSeconds, currentTimeSeconds);
            } catch (Throwable exception) {
                // a failed request leaves the result empty
            }
        }
        // result is null on a null station or any thrown error, so callers must check it;
        // fetchedAt is always set.
        return new MetadataResult(result, fetchedAt);
    }
}
