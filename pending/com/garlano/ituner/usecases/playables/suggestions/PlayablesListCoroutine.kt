/*
 * Runs a RadioListLoader over the source's tops with a limit of four and returns the radios as an
 * iterator.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.ituner.usecases.playables.RadioListLoader
import com.garlano.mytuner.dataprovider.db.objects.Radio
import kotlinx.coroutines.coroutineScope

class PlayablesListCoroutine(private val source: SuggestionSources) {
  private val limit = 4

  suspend operator fun invoke(): Iterator<Radio> {
    // A null result becomes an empty iterator.
    return (coroutineScope(RadioListLoader(tops = source.tops, quantityItems = limit)) ?: listOf()).iterator()
  }
}
