/*
 * Connects ad events to player muting and diagnostics. fillEventsData registers two handlers.
 * Player data goes to the PlayerMuter, whose callback publishes the duration and, only when the ad
 * had sound, starts combining the latest player info with the latest diagnostic params. Once both
 * are present, the params take the video URL (unless it is a file URL) and are sent through
 * Analytics, after which the collection cancels itself.
 */
package p.haeg.adengine

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext

internal class PlayerEventsController(
    private val scope: CoroutineScope,
    private val eventBus: EventBus,
    private val playerMuter: PlayerMuter?
) : EventsProvider, Releasable {

    private val paramsFlow = MutableStateFlow<DiagnosticParams?>(null)
    private val playerInfoFlow = MutableStateFlow<PlayerInfo?>(null)

    private var collectJob: Job? = null
    private val eventsData: MutableList<EventData<*>> = mutableListOf()

    /**
     * Returns null in a restricted environment or when there is no muter, and this instance
     * otherwise.
     */
    override fun getEventsProvider(): EventsProvider? = if (Environment.isRestricted() || playerMuter == null) null else this

    override fun fillEventsData() {
        with(getEventsData()) {
            add(EventData(AdEvent.ON_AD_PLAYER_DATA_READY, ::onPlayerDataReady))
            add(EventData(AdEvent.ON_PARAMS_READY, ::onParamsReady))
        }
    }

    private fun onPlayerDataReady(ad: Any?) {
        playerMuter?.loadAd(ad, object : PlayerCallback {
            override fun onPlayerInfo(playerInfo: PlayerInfo) {
                eventBus.publish(AdEvent.ON_PLAYER_DURATION_READY, playerInfo.duration)

                if (playerInfo.playbackState == VolumeState.UnMuted) {
                    // Collection starts before the info is set, and the state flows keep their
                    // latest values, so params that arrived earlier still combine. Each UnMuted
                    // callback launches a new job and overwrites collectJob.
                    startCollecting()
                    playerInfoFlow.value = playerInfo
                }
            }
        })
    }

    private fun startCollecting() {
        collectJob = combine(playerInfoFlow, paramsFlow) { playerInfo, params ->
            if (params != null && playerInfo != null) {
                playerInfo.videoUrl?.let { url ->
                    if (url.isNonFileUrl()) {
                        params.updateUrl(url)
                    }
                }
                // The cancel() after sending ends this collection, so each started job sends the
                // params once.
                withContext(Dispatchers.Default) { Analytics.send(ParamsSender(params)); cancel() }
                playerInfo
            } else {
                null
            }
        }.launchIn(scope)
    }

    private fun String.isNonFileUrl(): Boolean {
        val s = this
        return Uri.parse(s).scheme?.let { scheme -> scheme != "file" } ?: false
    }

    private fun onParamsReady(params: DiagnosticParams) {
        paramsFlow.value = params
    }

    fun getEventBus(): EventBus {
        return eventBus
    }

    override fun getEventsData(): MutableList<EventData<*>> {
        return eventsData
    }

    override fun releaseResources() {
        collectJob?.cancel()
        collectJob = null
        playerMuter?.releaseResources()
        // Clearing the list drops both registered handlers, so fillEventsData must run again
        // before reuse.
        getEventsData().clear()
    }

}
