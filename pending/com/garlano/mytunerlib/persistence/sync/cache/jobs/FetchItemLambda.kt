package com.garlano.mytunerlib.persistence.sync.cache.jobs

import com.garlano.mytunerlib.alarmsync.BidProvider
import com.garlano.mytunerlib.data.PlaybackEvent
import com.garlano.mytunerlib.model.settings.StreamingConfig

class FetchItemLambda(
    private val repository: HeartbeatUploader,
    private val item: PlaybackEvent
) : (suspend () -> StreamingConfig?) {
    override suspend fun invoke(): StreamingConfig? {
        // Returns null both when item has no provider and when the provider gives no config.
        val provider = com.facebook.appevents.ml.f.f0(repository.holder.providerFor(item)) as BidProvider?
            ?: return null
        val config = provider.fetchConfig()
        return if (config != null) com.facebook.appevents.ml.f.f0(config) as StreamingConfig? else null
    }
}
