/*
 * Searches the iTunes API for a track name within a country and turns the first result into an
 * AppleSong. The search blocks for up to 30 seconds. It returns null for an empty name, for no
 * result, for any missing field, or for any caught failure. The Retrofit service is built once
 * when the class loads, and the mytuner.backend_url property can override its base URL.
 */
package com.garlano.mytuner.dataprovider.api.apple;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppleSongLookup {

    public static final AppleSearchService itunesApi = new Retrofit.Builder()
            .baseUrl(System.getProperty("mytuner.backend_url", "https://itunes.apple.com/"))
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AppleSearchService.class);

    public static final AppleSong lookupSong(String trackName, String countryCode) {
        // Returns at once for an empty name, while a null trackName or countryCode throws
        // NullPointerException here or on the next check.
        if (trackName.length() == 0) {
            return null;
        }

        // "pr" is looked up as "us"
        String country;
        if (countryCode.equalsIgnoreCase("pr")) {
            country = "us";
        } else {
            country = countryCode;
        }

        // Search the song on iTunes
        try {
            AppleSearchResponse response = (AppleSearchResponse) itunesApi.searchTrack(trackName, country)
                    .get(30, TimeUnit.SECONDS);
            List<AppleTrackResult> results;
            AppleTrackResult result = null;
            // results is assigned inside the condition, so a null response or a null list leaves
            // result null.
            if (response != null && (results = response.getResults()) != null) {
                // firstOrNull returns null for an empty list, and later results are ignored.
                result = (AppleTrackResult) CollectionsKt.firstOrNull(results);
            }

            if (result != null) {
                String artworkUrl100 = result.getArtworkUrl();
                // Each field is checked because getTrackId returns a boxed value, and unboxing it
                // into the long parameter would throw on null.
                if (result.getTrackId() != null
                        && result.getTrackName() != null
                        && result.getArtistName() != null
                        && artworkUrl100 != null
                        && result.getPreviewUrl() != null) {
                    return new AppleSong(
                            result.getTrackId(),
                            result.getTrackName(),
                            result.getArtistName(),
                            result.getArtworkUrl(),
                            result.getPreviewUrl());
                }
            }
        } catch (InterruptedException ie) {
            // No need to act here
        } catch (ExecutionException ee) {
            // Execution and timeout failures are logged and then fall through to return null.
            timber.log.Timber.e(ee, "Execution error while calling AppleSongsAPI");
        } catch (TimeoutException te) {
            timber.log.Timber.e(te, "Timeout error while calling AppleSongsAPI");
        }

        return null;
    }
}
