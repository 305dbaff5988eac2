package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;

import com.garlano.mytuner.dataprovider.db.greendao.PlayRecord;

/** One stored start or end of an app session, as read for the statistics upload. */
public final class PlaybackSessionItem {

    private final PlayRecord entity;

    public PlaybackSessionItem(@NonNull PlayRecord entity) {
        this.entity = entity;
    }

    @NonNull
    public PlayRecord getEntity() {
        return entity;
    }
}
