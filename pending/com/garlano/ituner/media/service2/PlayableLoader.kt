/*
 * Resolves a session key to a playable and, unless that item is already playing, stops the current
 * item, rebuilds the shared play queue around the new one, records it for crash reports and then
 * starts playback or takes one of two early-exit paths. All shared state lives on the controller:
 * queue, currentPlayable, source and streamResult are written here before any launch, so the
 * launched playback calls read the new values. Only the player check is awaited on the UI
 * dispatcher. The start, unavailable and play calls are launched on the controller's scope and not
 * awaited.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.media.service2.queue.QueueItem
import com.garlano.ituner.media.service2.session.mapping.SessionKey
import com.garlano.ituner.media.service2.session.mapping.SessionKeyMapper
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the playable mapped from a session key, stops the current one, rebuilds the play
 * queue and then starts playback or reports the playable as unavailable.
 */
class PlayableLoader(
    private val controller: PlaybackPresenter,
    private val mediaMapping: SessionKey,
    private val queue: QueueItem?,
    private val source: String?,
) {
    suspend fun load() {
        // If the key maps to nothing, the call returns before touching the current playback or the
        // queue.
        val newPlayable = controller.repository.findMappedItem(mediaMapping) ?: return

        // Items are compared by media ID, so a different object carrying the same media ID counts
        // as the same item.
        if (controller.currentPlayable?.getMediaID() == newPlayable.getMediaID()) {
            // The same item was requested again: nothing to do if it is already playing
            val integrity =
                withContext(ServiceDispatchers.uiDispatcher) { sameItemCheck(controller) }
            // When the same item is matched but the player is not playing, execution falls through
            // and the item is stopped and loaded again.
            if (integrity) return
        }

        if (controller.currentPlayable != null) {
            // Stopping is awaited, so the old item has finished stopping before currentPlayable is
            // replaced.
            controller.stopPlaybackSuspend()
        }

        // The queue is rebuilt before currentPlayable changes. A null queue leaves the existing
        // queue as it is.
        setQueueSource(queue, newPlayable)
        controller.currentPlayable = newPlayable

        val itemType = newPlayable?.javaClass?.simpleName.orEmpty()
        // Falls back to 0 when the playable has no object ID.
        val itemId = newPlayable?.objectId ?: 0L
        // Record the new playable for crash diagnostics
        (newPlayable?.getTitle().orEmpty()).let {
            FirebaseCrashlytics.getInstance().setCustomKey("PLAYABLE_NAME", it)
        }
        FirebaseCrashlytics.getInstance().setCustomKey("PLAYABLE_TYPE", itemType)
        FirebaseCrashlytics.getInstance().setCustomKey("PLAYABLE_ID", itemId)

        controller.source = source
        // Reset so no stream result from the previous item is carried over to the new one.
        controller.streamResult = null

        // When this check on the new currentPlayable is false, playback is reported as
        // unsuccessful and the song event is launched instead of playback.
        if (!com.criteo.publisher.logging.c.k(controller.currentPlayable)) {
            controller.reportPlayback(false, newPlayable)
            // The favorite flag is read here, before the launch, and captured as a value by the
            // launched block.
            val isFavorite = controller.isFavorite(controller.currentPlayable)
            controller.launch(ServiceDispatchers.mainDispatcher) {
                controller.startSongEvent(isFavorite)
            }
            return
        }

        // A radio whose details status equals "UNAVAILABLE" is reported as failed. The view is
        // switched to the unavailable state and the unavailable sound is played, each in its own
        // launched coroutine.
        if (newPlayable is Radio && newPlayable.details.status.equals("UNAVAILABLE")) {
            controller.reportPlayback(false, newPlayable)
            val isFavorite = controller.isFavorite(controller.currentPlayable)
            controller.launch(ServiceDispatchers.mainDispatcher) {
                controller.startUnavailable(isFavorite)
            }
            controller.launch { controller.playUnavailableSound(newPlayable) }
            return
        }

        // No dispatcher is given, so the controller scope's own context is used, and load returns
        // without waiting for playback to begin.
        controller.launch { controller.playCurrent() }
    }

    /** Replaces the play queue with the items of [queue], positioned at [playable]. */
    private fun setQueueSource(queue: QueueItem?, playable: Station) {
        // A null queue keeps the current queue, while QueueItem.Empty clears it.
        if (queue == null) return
        val repository = controller.secondaryRepository
        val playables: List<Playable> =
            when (queue) {
                QueueItem.Empty -> emptyList()
                // Favorites and recents keep only their Radio entries.
                QueueItem.Favorites ->
                    repository.userData.getFavorites().map { it.playable }.filter { it is Radio }
                QueueItem.Recents ->
                    repository.userData.getRecents().map { it.playable }.filter { it is Radio }
                QueueItem.Nearby -> repository.locationSource.getNearbyRadios(200)
                is QueueItem.Region -> com.google.firebase.platforminfo.c.s(200, queue.id)
                QueueItem.Default -> repository.getDefaultQueue()
                is QueueItem.Podcast -> PodcastRepository.getEpisodes(queue.id) ?: emptyList()
            }

        // The position is found by object ID and is -1 when the playable is not in the list.
        val index = playables.indexOfFirst { it.getObjectId() == playable.getObjectId() }
        // Order is kept, so index still points at the same entry among the keys.
        val keys = playables.map { SessionKeyMapper.fromMediaId(it.getMediaID()) }

        val playQueue = controller.queue
        // The list and the index are replaced together under the queue lock.
        synchronized(playQueue.lock) {
            if (keys.isEmpty()) {
                synchronized(playQueue.lock) {
                    playQueue.items.clear()
                    // -1 marks an empty queue with no current item.
                    playQueue.currentIndex = -1
                }
            } else {
                playQueue.items.clear()
                playQueue.items.addAll(keys)
                playQueue.currentIndex =
                    if (index < 0 || index > playQueue.items.size) 0 else index
                // Only the non-empty branch resets modified.
                playQueue.modified = false
            }
        }
    }

    /** Whether the player is already playing the requested item. */
    private fun sameItemCheck(controller: PlaybackPresenter): Boolean {
        // Called by load on the UI dispatcher.
        return controller.player.isPlaying2()
    }
}
