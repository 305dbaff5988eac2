package p.haeg.adengine

/**
 * Contract for a poller: fetch a result, give its delay, start, cancel, report activity.
 */
interface Poller {
    suspend fun fetch(callback: AdServiceListener?): DownloadResult?
    fun getDelay(): Long
    fun isActive(): Boolean
    fun start()
    fun cancel()
}
