/*
 * Extension on w that passes the "download_progress_bar" name to J in both decoded and raw form,
 * together with a device-type value read from the h_3 store.
 */
package com.garlano.mytunerlib.homescreen.settings

import com.garlano.ituner.media.service2.dependencies.reachability.NetworkReachability
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.homescreen.HomeScreenBaseDao
import com.garlano.mytunerlib.storage.KeyValueStore
import com.criteo.publisher.csm.w

/**
 * Each call builds a fresh NetworkReachability from the dao, and passes an empty string and an
 * empty list.
 */
internal suspend fun w.loadDownloadProgress(dao: HomeScreenBaseDao) =
    this.J(
        StringLookup.decodeString("download_progress_bar"),
        "download_progress_bar",
        "",
        com.facebook.appevents.cloudbridge.c.t("device_type", this.h_3 as KeyValueStore),
        emptyList(),
        NetworkReachability(7, dao, false)
    )
