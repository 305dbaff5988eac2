/*
 * Holds a possibly null StationEntity so it can be passed around as an EntityItem; it adds no
 * behaviour.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.StationEntity;

public final class StationWrapper implements EntityItem {

    public final StationEntity entity;

    public StationWrapper(@Nullable StationEntity entity) {
        this.entity = entity;
    }
}
