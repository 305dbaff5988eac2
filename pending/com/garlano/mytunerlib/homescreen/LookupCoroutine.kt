/*
 * Wraps a reachability lookup of one possibly null host so callers can run it as a suspend
 * function.
 */
package com.garlano.mytunerlib.homescreen

import com.garlano.ituner.media.service2.dependencies.reachability.NetworkReachability

internal class LookupCoroutine(
  private val reachability: NetworkReachability,
  private val host: String?
) {
  suspend operator fun invoke() = reachability.lookup(host)
}
