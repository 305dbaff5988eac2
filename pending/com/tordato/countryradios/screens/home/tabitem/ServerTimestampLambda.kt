/*
 * Reads the server timestamp long setting from SpeedTestListener's database, defaulting to 0.
 */
package com.tordato.countryradios.screens.home.tabitem

import com.garlano.mytuner.dataprovider.db.objects.SettingsHelper
import com.garlano.player.playlist.parser.SpeedTestListener

internal fun serverTimestampLambda(): Any? = SettingsHelper
    .getLongSetting(SpeedTestListener.getInstance().database(), "setting_key.server_timestamp", 0L)
