/*
 * Wraps an AbstractTrackSource as a DelegatingDao, giving it to the superclass and also keeping a
 * typed reference so callers can reach it without a cast.
 */
package com.garlano.mytunerlib.scheduler;

import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.repository.flow2.dao.DelegatingDao;

public final class MediaSessionAdapter extends DelegatingDao {
    public final AbstractTrackSource source;

    public MediaSessionAdapter(AbstractTrackSource trackDao) {
        super(trackDao);
        this.source = trackDao;
    }
}
