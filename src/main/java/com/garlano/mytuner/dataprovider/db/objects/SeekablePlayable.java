package com.garlano.mytuner.dataprovider.db.objects;

/**
 * A playable whose position can be moved (a podcast episode); the media session flags it as seekable.
 */
public interface SeekablePlayable {
}
