/*
 * Runs once a stream wrapper is prepared. For user-started playback it records the item in the
 * selections of type 2 and caps that list, passes a radio's id with
 * R.string.pref_key_other_previous_radio_id to a_2.z, and reports the play to the controller
 * through onSuccessfulPlay. Whoever started it, it then stamps fields on the logger's playable and
 * wrapper.
 */
package com.garlano.ituner.media.service2

import com.garlano.ituner.MyApplication
import com.garlano.ituner.repositories.daoSession
import com.garlano.mytuner.dataprovider.db.objects.PlayableWrapper
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.Station
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper
import com.tordato.radios.ve.R
import java.util.Collections
import kotlin.reflect.H
import org.chromium.support_lib_boundary.util.a_2
import timber.log.d

class WrapperPreparedLambda(
    private val fromUser: Boolean,
    private val controller: PlaybackPresenter,
    private val playable: Station
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (fromUser) {
            // A null from resolveItem skips only the selections bookkeeping, and the rest of the
            // fromUser block still runs.
            controller.userContentUseCase.resolveItem(playable)?.let { selectedItem ->

                MyApplication.instance.let { context ->
                    daoSession().let { daoSession ->
                        UserSelectedEntityHelper.insertSelection(
                            context,
                            daoSession,
                            selectedItem,
                            2,
                            System.currentTimeMillis() / 1000L,
                            0
                        )
                        // The list is read back filtered to this one entity type, so the cap
                        // applies to each type separately.
                        val selectedEntityType = selectedItem.selectedEntityType
                        val selections = UserSelectedEntityHelper.getSelections(
                            daoSession,
                            2,
                            Collections.singletonList(selectedEntityType)
                        )
                        // Trim the recents list by its last entry once it holds more than nine items
                        if (selections.size > 9) {
                            // Only one entry goes per call, so a list of 12 is cut to 11, not to
                            // 9.
                            val oldestSelection = selections.last()
                            UserSelectedEntityHelper.removeSelection(
                                context,
                                daoSession,
                                oldestSelection.entity.objectId,
                                selectedEntityType,
                                2
                            )
                        }
                    }
                }
            }

            if (playable is Radio) {
                a_2.z(
                    controller.appContext.context,
                    R.string.pref_key_other_previous_radio_id,
                    playable.radioId
                )
            }

            // Reached for every user-started play, whether or not the item resolved.
            controller.onSuccessfulPlay(playable)

        }

        // Both logger fields must be non-null for any stamping to happen.
        controller.playableLogger.let { logger ->
            d.a.a("wrapper prepared - playable=${logger.c_3 as Station?}  wrapper=${logger.f as PlayableWrapper?}")
            (logger.c_3 as Station?)?.let { loggedPlayable ->
                (logger.f as PlayableWrapper?)?.let { wrapper ->

                    when (loggedPlayable) {
                        is Radio -> {
                            wrapper.isPinned = true
                            // lastPlayed and listenedOn are set only while still null, so the
                            // first value stays on later plays.
                            if (wrapper.lastPlayed == null) wrapper.lastPlayed = H.l()
                        }
                        is PodcastEpisode -> {
                            if (loggedPlayable.listenedOn == null) loggedPlayable.listenedOn = H.l()
                        }
                    }

                }
            }
        }

    }
}
