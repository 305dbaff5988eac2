package com.garlano.ituner

class GamesSyncCoroutineBackup(private val host: MyApplication) {

    /**
     * Throws NullPointerException when gamesApi is null; otherwise has no effect.
     */
    fun run() {
        // Only requires the games API instance to be present.
        host.gamesApi!!
    }
}
