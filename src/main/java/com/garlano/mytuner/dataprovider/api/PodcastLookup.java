/*
 * Loads podcast info for a Guava cache. load passes the id to fetchPodcast, which blocks for up to
 * 30 seconds on the main API future. fetchPodcast throws when the response holds no podcast, so no
 * null value ever reaches the cache.
 */
package com.garlano.mytuner.dataprovider.api;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PodcastLookup extends com.google.common.cache.CacheLoader<Long, PodcastInfo> {

    @Override
    public PodcastInfo load(Long id) throws Exception {
        return fetchPodcast(id);
    }

    public static PodcastInfo fetchPodcast(Object id) throws InterruptedException, ExecutionException, TimeoutException {
        // Any Number works, for example an Integer, while a value that is not a Number fails with
        // ClassCastException.
        long podcastId = ((Number) id).longValue();
        MainApi mainApi = ApiClient2.mainApi;
        PodcastInfoResponse response = (PodcastInfoResponse) mainApi.getPodcastInfo(podcastId)
                .get(30, TimeUnit.SECONDS);

        PodcastInfo podcast = response.getPodcast();
        if (podcast == null) {
            throw new RuntimeException("Returned podcast id=" + podcastId + " was null");
        }

        return podcast;
    }
}
