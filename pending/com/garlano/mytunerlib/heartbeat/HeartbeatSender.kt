/*
 * Uploads one heartbeat and turns the outcome into an AbstractResult. The uploader comes from the
 * context and gets the config list, the count, the wall-clock time in milliseconds at the call,
 * the user agent and a MappingFunction built from 0 and the mapper.
 */
package com.garlano.mytunerlib.heartbeat

import android.content.Context
import com.garlano.mytunerlib.CellInfoMapper
import com.garlano.mytunerlib.cache.Failure
import com.garlano.mytunerlib.cache.Success
import com.garlano.mytunerlib.core.database.TrackInfoHolder
import com.garlano.mytunerlib.cache.Failure2
import com.garlano.mytunerlib.persistence.sync.cache.jobs.HeartbeatUploader
import com.garlano.mytunerlib.persistence.sync.cache.jobs.MappingFunction
import com.garlano.mytunerlib.player2.AbstractResult

internal class HeartbeatSender(
    private val heartbeatCount: Int,
    private val context: Context,
    private val userAgent: String, private val config: List<*>, private val game: CellInfoMapper) {

    suspend fun send(): AbstractResult {
        return HeartbeatUploader.r(context).upload(config, heartbeatCount, System
            .currentTimeMillis(), userAgent, MappingFunction(0, game))
            .let { result ->
                when (result) {
                    is Success -> TrackInfoHolder(result.value)
                    is Failure -> Failure2(result.exception)
                }
            }
    }
}
