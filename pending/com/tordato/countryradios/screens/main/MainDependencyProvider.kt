/*
 * A Function0 serving five shared providers by kind: 0 gives the games API, 3 the remote config, 1
 * and 2 Unit, and others a new LibrarySortRepository per call.
 */
package com.tordato.countryradios.screens.main

import com.garlano.ituner.repositories.LibrarySortRepository
import com.garlano.player.playlist.parser.SpeedTestListener
import com.tordato.countryradios.CountryRadiosApplication

class MainDependencyProvider(private val kind : Int) : Function0<Any?> {

    override fun invoke() : Any? {
        when(kind) {
            0 -> { return SpeedTestListener.getInstance()!!.gamesApi}
            1, 2 -> return Unit
            3 -> return CountryRadiosApplication.instance!!.remoteConfig
        }
        // Kind 4 and any value outside 0 to 3 fall through here.
        return LibrarySortRepository()
    }

    companion object {
        val gamesApiProvider = MainDependencyProvider(0)

        val unitProvider = MainDependencyProvider(1)

        val unitFallbackProvider = MainDependencyProvider(2)

        val remoteConfigProvider = MainDependencyProvider(3)

        val repositoryProvider = MainDependencyProvider(4)
    }

}
