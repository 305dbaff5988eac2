/*
 * Builds the browse children for a parent id and passes them to result.f, first waiting on a
 * location fetch for the near-me node. Any failure in that block calls result.e instead, and
 * pendingErrorText is set to the parent id on both paths.
 */
package com.garlano.ituner.media.service2

import androidx.media.m
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.media.service2.dependencies.unavailable.ComponentHolder

class LoadChildrenCoroutine(
    private val service: ComponentHolder,
    private val parentId: String,
    private val result: m,
    private val serviceContext: MediaService2,
) {
    suspend operator fun invoke() {
        runCatching {
            val children =
                service.buildBrowseChildren(parentId)

            if (parentId == "NAV_NEAR_ME") {
                // Fetch the location (up to 3 s) before sending the near-me children
                LocationHelper.fetchLocation(
                    serviceContext,
                    3000L
                )

            }
            result.f(
                children?.toMutableList()
            )
        }.getOrElse { e ->
            timber.log.d.a.d(e, "Unexpected error loading children")
            // Wrapped in runCatching so a throw from result.e cannot escape the error path.
            runCatching { result.e() }
        }
        serviceContext.pendingErrorText = parentId.toString()
    }
}
