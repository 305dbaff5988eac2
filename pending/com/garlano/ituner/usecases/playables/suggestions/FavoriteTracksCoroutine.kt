/*
 * Supplies up to four favorite entries whose selectable is a Radio, as an iterator.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity

class FavoriteTracksCoroutine(private val source: SuggestionSources) {
  private val limit = 4

  suspend fun load(): Iterator<UserSelectedEntity> {
    // Filtering before take keeps non-radio favorites from using up slots.
    return source.repository.favorites()
        .filter { it.selectable is Radio }
        .take(limit)
        .iterator()
  }
}
