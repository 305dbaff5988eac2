/*
 * Holds a possibly null ChartEntity so it can be passed around as an EntityItem, next to a static
 * query slot shared by every instance.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.ChartEntity;

public final class ChartWrapper implements EntityItem {

    public final ChartEntity entity;
    /**
     * Static and unsynchronized; nothing in this class assigns it.
     */
    public static org.greenrobot.greendao.query.Query<ChartEntity> queryCache;

    public ChartWrapper(@Nullable ChartEntity entity) {
        this.entity = entity;
    }
}
