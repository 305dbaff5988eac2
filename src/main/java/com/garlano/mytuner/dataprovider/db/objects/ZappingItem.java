package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;

import com.garlano.mytuner.dataprovider.db.greendao.ZappingEntity;

/** One stored song event, as read for the statistics upload. */
public final class ZappingItem {

    private final ZappingEntity entity;

    public ZappingItem(@NonNull ZappingEntity entity) {
        this.entity = entity;
    }

    @NonNull
    public ZappingEntity getEntity() {
        return entity;
    }
}
