/*
 * Marker type with no members, implemented by PodcastItem and RadioItem.
 */
package com.garlano.ituner.analytics2;

public interface AnalyticsItem {
}
