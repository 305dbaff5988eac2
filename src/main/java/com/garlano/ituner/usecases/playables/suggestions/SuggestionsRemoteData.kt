/*
 * Pairs a delay in seconds with a list of position strings.
 */
package com.garlano.ituner.usecases.playables.suggestions

data class SuggestionsRemoteData(
  val scheduleDelaySeconds: Int,
  val positions: List<String>
)
