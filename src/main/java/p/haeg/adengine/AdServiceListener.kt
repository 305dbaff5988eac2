package p.haeg.adengine

/** How a round of the pollers ended, as AdServiceLauncher and the pollers report it. */
enum class DownloadResult {
    SUCCESS,
    SUCCESS_PERIODIC,
    FAILURE_AND_STOP,
}

/** Told the result of each round of AdServiceLauncher.startPeriodic. */
fun interface AdServiceListener {
    fun onResult(result: DownloadResult)
}
