/*
 * Fetches up to four radios per playables source with PlayablesFetcher and returns them as an
 * iterator.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.ituner.usecases.playables.PlayablesFetcher
import com.garlano.mytuner.dataprovider.db.objects.Radio
import kotlinx.coroutines.coroutineScope

class PlayablesSuggestionsCoroutine(private val source: SuggestionSources) {
  private val limit = 4

  suspend operator fun invoke(): Iterator<Radio> {
    // coroutineScope returns only once the fetcher and its children finish.
    return coroutineScope(
        PlayablesFetcher(
            source = source.playables,
            quantityForSource = limit
        )
    ).iterator()
  }
}
