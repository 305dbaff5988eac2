/*
 * Holds a possibly null DbEntity in a final field and adds no behaviour; unlike the sibling
 * wrappers it is not an EntityItem.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.DbEntity;

public final class DbEntityWrapper {
    public final DbEntity entity;

    public DbEntityWrapper(@Nullable DbEntity entity) {
        this.entity = entity;
    }
}
