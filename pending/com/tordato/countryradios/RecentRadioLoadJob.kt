/*
 * Publishes one radio, or null, to the application's consentLiveData on each run. It prefers the
 * most recently selected radio from the user-selection table. Otherwise it takes the first radio
 * among the playables fetched for the home tabs.
 */
package com.tordato.countryradios

import com.garlano.ituner.MyApplication
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayableSnapshot
import com.garlano.ituner.usecases.playables.PlayablesFetcher
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper
import com.google.firebase.platforminfo.c
import kotlinx.coroutines.coroutineScope

class RecentRadioLoadJob(private val application: CountryRadiosApplication) {
    suspend fun run() {
        val daoSession = MyApplication.instance.daoSession
        // Entity types are stored in the database by their ordinal
        val typeValues = listOf(SelectedEntityType.RADIO).map { it.ordinal }.toTypedArray()
        // Keeps rows with subtype 1 and the radio type, puts the newest timestamp first and takes
        // at most one row; unique() yields null when nothing matches.
        val recentEntity = daoSession.gDAOUserSelectedEntityDao.queryBuilder()
            .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(1))
            .where(GDAOUserSelectedEntityDao.Properties.Type.`in`(*typeValues))
            .orderDesc(GDAOUserSelectedEntityDao.Properties.Timestamp)
            .limit(1)
            .unique()
        val recentSelection = if (recentEntity != null) {
            UserSelectedEntityHelper.fromEntity(recentEntity, daoSession, 2)
        } else {
            null
        }
        // A selection that resolves to nothing, or to something other than a Radio, falls through
        // to the home-tabs path instead of returning.
        val recentRadio = recentSelection?.selectable
        if (recentRadio is Radio) {
            application.consentLiveData.j(recentRadio)
            return
        }

        // No recent radio, fall back to the first radio from the home tabs
        val homeTabsRepository = MyApplication.instance.homeTabsRepository
        val snapshot = PlayableSnapshot(homeTabsRepository, c(LocationUseCase, 12))
        val availableRadios = coroutineScope(PlayablesFetcher(snapshot, 6, null))
        // Non-radio playables are skipped; an empty or radio-free list leaves fetchedRadio null,
        // and that null is still published.
        val fetchedRadio = availableRadios.firstOrNull { it is Radio } as? Radio

        application.consentLiveData.j(fetchedRadio)
    }
}
