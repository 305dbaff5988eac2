/*
 * Marker interface with no members; PodcastsError implements it as one kind of podcasts result.
 */
package com.tordato.countryradios.screens.podcasts;

public interface PodcastsResult {
}
