/*
 * Finds a radio for a deeplink, by ID when radioId is set and otherwise by regional slug. It then
 * reads the radio's favorite state and publishes a RadioDeeplinkInfo paired with key to
 * radioLiveData. Unlike the podcast loader, nothing is published when no radio is found.
 */
package com.tordato.countryradios.screens.main

import androidx.mediarouter.media.d0
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper

class RadioStateLoader(
    val radioId: Long?,
    val regionalSlug: String?,
    val viewModel: MainViewModel,
    val key: String
) {
    suspend fun run() {
        val daoSession = MyApplication.getInstance().daoSession
        var radio = null as Radio?
        if (radioId != null) {
            radio = Radio.findById(daoSession, radioId)
        } else if (regionalSlug != null) {
            // Looks up a single radio by its regional slug
            val queryBuilder = d0(daoSession.radioDao)
            val condition = GDAORadioDao.Properties.Regional_slug.a(regionalSlug)
            (queryBuilder.b as com.squareup.moshi.o).b(condition)
            queryBuilder.g = 1
            val entity = queryBuilder.n() as GDAORadio?
            if (entity != null) {
                radio = Radio(entity, null)
            }
        }
        if (radio == null) {
            return
        }

        // Favorite state comes from the sort repository's session, not from the application
        // session used for the lookup.
        val data = viewModel.sortRepository.getDaoSession()
        val isFavorite = UserSelectedEntityHelper.isSelected(data, radio)
        val radioJ = RadioDeeplinkInfo(
            radioId = radio.getId(),
            title = radio.entity.title,
            isFavorite = isFavorite,
            radio = radio
        )
        viewModel.radioLiveData.j(Pair(key, radioJ))
    }
}
