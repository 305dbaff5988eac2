/*
 * Picks one radio for a text query and passes its session key to the controller's queue handling
 * with no queue and no source. A blank query takes a random entry from the nearby radios requested
 * with 100. Any other query builds a query ordered by Ord ascending with a single result, and adds
 * a country condition and a name LIKE condition for each word.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.MainApplication
import com.garlano.ituner.media.service2.session.mapping.SessionKeyMapper
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.objects.Radio

/**
 * Finds a radio for a search query and plays it. A blank query picks a random nearby
 * radio; otherwise the first radio of the current country whose name contains every
 * word of the query is used.
 */
class RadioSearcher(
    private val controller: PlaybackPresenter,
    private val query: String,
) {
    suspend fun search() {
        val results: Radio? =
            if (query.isBlank()) {
                controller.secondaryRepository.locationSource
                    .getNearbyRadios(100)
                    .random()
            } else {
                val daoSession = MainApplication.getInstance().daoSession
                val country = com.facebook.appevents.codeless.j.q()
                val radioDao = daoSession.gDAORadioDao
                val queryBuilder = androidx.mediarouter.media.d0(radioDao)
                queryBuilder.k(" ASC", GDAORadioDao.Properties.Ord)
                queryBuilder.g = 1
                // Splits on runs of whitespace and drops trailing empty pieces. For example, "jazz
                // fm" gives two words, and each one adds its own country and name condition.
                val words = query.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                for (word in words) {
                    // Single quotes are removed and the word is wrapped in %, so it matches
                    // anywhere in the name. For example, "rock'n" becomes "%rockn%".
                    val pattern = "%" + word.replace("'", "") + "%"
                    val countryCondition = GDAORadioDao.Properties.Country.a(country.id)
                    val nameCondition =
                        org.greenrobot.greendao.query.j(
                            GDAORadioDao.Properties.Name,
                            " LIKE ?",
                            pattern,
                        )
                    (queryBuilder.b_3 as com.squareup.moshi.o).b(countryCondition, nameCondition)
                }
                val searchResults = Radio.wrapAll(queryBuilder.h())
                if (searchResults.isEmpty()) null else searchResults[0]
            }

        // No match ends the search without changing playback.
        if (results == null) return

        controller.handleQueueItem(SessionKeyMapper.fromMediaId(results.getMediaID()), null, null)
    }
}
