/*
 * Plays a random station related to the given one. It first collects the station's genres from the
 * radio-genre table. It then queries radios joined to those genres, with conditions on the hidden
 * flag, the id and the country. Any radio whose status is UNAVAILABLE is dropped, and one of the
 * rest is picked at random and played through a browsable media item. When no candidate remains,
 * nothing is played.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.session.mapping.BrowsableMediaItem
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.garlano.player.playlist.parser.DataManager

internal suspend fun PlaybackPresenter.randomStationCoroutine(station: Station) {
    val daoSession = DataManager.getInstance().daoSession()
    val stationId = station.id()
    // The country comes from the station's database radio and restricts the candidates below.
    val countryId: Long = station.dbRadio.countryId

    // Genres of the given station
    val genresPerRadio = ArrayList<Any?>()
    val genreQuery = androidx.mediarouter.media.d0(daoSession.radioGenreDao)
    (genreQuery.b_3 as com.squareup.moshi.o).b(GDAORadioGenreDao.Properties.Radio.a(stationId))
    for (radioGenre in genreQuery.h() as ArrayList<GDAORadioGenre>) {
        genresPerRadio.add(radioGenre.genre)
    }

    // Search visible stations of the same country sharing one of these genres
    val radioQuery = androidx.mediarouter.media.d0(daoSession.radioDao)
    radioQuery.a = true
    val idProperty = GDAORadioDao.Properties.Id
    (radioQuery.b_3 as com.squareup.moshi.o).b(
        GDAORadioDao.Properties.Hidden.a(false),
        idProperty.c(stationId),
        GDAORadioDao.Properties.Country.a(countryId)
    )
    radioQuery.k(" ASC", GDAORadioDao.Properties.Ord)
    radioQuery.g = 5
    // The join links each radio's id to the radio-genre rows, so a radio matches only through its
    // genre entries.
    val join = radioQuery.f(idProperty, GDAORadioGenre::class.java, GDAORadioGenreDao.Properties.Radio)
    join.a(GDAORadioGenreDao.Properties.Genre.b(*genresPerRadio.toTypedArray()))
    // The UNAVAILABLE filter runs in memory on the rows the query returns.
    val similarRadio = Station.fromRadios(radioQuery.h())
        .filter { it.dbRadio.status != "UNAVAILABLE" }

    // randomOrNull gives null for an empty list, so no item is built and play is never called.
    val selectedStation = similarRadio.randomOrNull()
    val item = if (selectedStation != null) BrowsableMediaItem(selectedStation.id()) else null
    if (item != null) play(item, null, null)
}
