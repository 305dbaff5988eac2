package com.garlano.mytuner.dataprovider.db.objects;

/**
 * A playable with no fixed duration (a live radio stream); the media session reports no duration for it.
 */
public interface LivePlayable {
}
