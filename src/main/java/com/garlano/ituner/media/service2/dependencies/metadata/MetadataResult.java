/*
 * Immutable pair of a RadioMetadata, null when the fetch was skipped or failed, and the time read
 * before the fetch.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import com.garlano.mytuner.dataprovider.api.RadioMetadata;

import java.util.Date;

public final class MetadataResult {

    public final RadioMetadata result;
    public final Date fetchedAt;

    public MetadataResult(final RadioMetadata result, final Date fetchedAt) {
        this.result = result;
        this.fetchedAt = fetchedAt;
    }
}
