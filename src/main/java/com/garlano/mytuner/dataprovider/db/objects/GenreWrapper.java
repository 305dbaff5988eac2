/*
 * Holds a possibly null GenreEntity so it can be passed around as an EntityItem; it adds no
 * behaviour.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.GenreEntity;

public final class GenreWrapper implements EntityItem {

    public final GenreEntity entity;

    public GenreWrapper(@Nullable GenreEntity entity) {
        this.entity = entity;
    }
}
