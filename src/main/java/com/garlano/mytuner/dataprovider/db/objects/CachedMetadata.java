/*
 * Copies the six columns of a CachedMetadataEntity row into an immutable value object, so callers
 * can read them without keeping the entity itself.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;

import com.garlano.mytuner.dataprovider.db.greendao.CachedMetadataEntity;

public final class CachedMetadata {

    public final Long key;
    public final Long parentId;
    public final Long ownerId;
    public final String title;
    public final String subtitle;
    public final Boolean enabled;

    /**
     * The entity must be non-null, since every field is read from it; boxed fields that are null
     * on the entity stay null here.
     */
    public CachedMetadata(@NonNull CachedMetadataEntity entity) {
        this.key = entity.key;
        this.parentId = entity.parentId;
        this.ownerId = entity.ownerId;
        this.title = entity.title;
        this.subtitle = entity.subtitle;
        this.enabled = entity.enabled;
    }
}
