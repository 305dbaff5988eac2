/*
 * Supplies up to four recently used entries whose selectable is a Radio, as an iterator.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity

class RecentTracksCoroutine(private val source: SuggestionSources) {
  private val limit = 4

  suspend operator fun invoke(): Iterator<UserSelectedEntity> {
    // Filtering before take means non-radio recents don't count toward the four.
    return source.repository.recent()
        .filter { it.selectable is Radio }
        .take(limit)
        .iterator()
  }
}
