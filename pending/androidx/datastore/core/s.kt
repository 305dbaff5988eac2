/*
 * Dispatches on caseIndex to one of thirty unrelated callbacks, each of which casts captured and
 * the single argument p0 to the types that branch expects. The branches cover several kinds of
 * work: cleaning up after a store completes, filtering navigation routes, completing futures and
 * coroutines, handling stream metadata, probing reachability, database writes, turning report
 * batches into JSON, deciding whether an error is reported, and drawing UI states in several
 * screens. The code that builds each instance fixes which caseIndex goes with which captured type.
 * A mismatched pair fails with ClassCastException at the first cast. Any caseIndex outside 0..28
 * falls into the else branch, which treats captured as a WorldPlayablesByCountryFragment.
 */
package androidx.datastore.core

import android.database.CursorWindowAllocationException
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.T
import androidx.exifinterface.media.a_2
import androidx.media3.exoplayer.mediacodec.t
import androidx.recyclerview.widget.RecyclerView
import com.garlano.coreprovider.ads.databinding.BuyPremiumBinding
import com.garlano.coreprovider.billing.model.ProductPrice
import com.garlano.mytunerlib.fetch.config.geo.GeoPoint
import com.garlano.ituner.media.service2.PlaybackController
import com.garlano.ituner.media.service2.SendMetadataToViewTask
import com.garlano.ituner.media.service2.ServiceScopes
import com.garlano.ituner.media.service2.dependencies.metadata.StreamMetadata
import com.garlano.ituner.media.service2.dependencies.reachability.ReachabilityProbe
import com.garlano.ituner.media.service2.dependencies.unavailable.UnavailabilityReporter
import com.garlano.ituner.media.service2.session.SessionMetadata
import com.garlano.mytuner.dataprovider.db.objects.PlayableEntity
import com.garlano.mytuner.dataprovider.db.objects.PlayableWrapper
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.core.AppScopes
import com.garlano.mytunerlib.core.util.internal.shared.CrashFilterStrings
import com.garlano.mytunerlib.core.util.internal.shared.TaskScope
import com.garlano.mytunerlib.diagnostics.ErrorReporter
import com.garlano.mytunerlib.entities.BreachReportEntry
import com.garlano.mytunerlib.entities.SleepEntry
import com.garlano.mytunerlib.entities.events.user.actions.model.UserAction
import com.garlano.mytunerlib.entities.genres.ArtworkEntry
import com.garlano.mytunerlib.entities.genres.BackupEntry
import com.garlano.mytunerlib.entities.genres.GenreImageEntry
import com.garlano.mytunerlib.managers.EventManager
import com.garlano.mytunerlib.managers.sync.SyncScheduler
import com.garlano.mytunerlib.managers.tasks.TaskRepository
import com.garlano.mytunerlib.model.AirplayEntry
import com.garlano.mytunerlib.model.cards.CardEntry
import com.garlano.mytunerlib.model.cards.items.BundleEntry
import com.garlano.mytunerlib.model.progress.podcast.api.dto.EpisodeProgress
import com.garlano.mytunerlib.model.rows.items.AirplayItem
import com.garlano.mytunerlib.network.items.PendingItem
import com.garlano.mytunerlib.report.ReportBatch
import com.garlano.mytunerlib.report.entries.IdentifyEntry
import com.garlano.mytunerlib.report.entries.ReportEntry
import com.garlano.mytunerlib.report.entries.builders.DisplayEntry
import com.garlano.mytunerlib.report.entries.builders.serializers.BatchSerializer
import com.garlano.mytunerlib.reporting.IgnoredReportException
import com.garlano.mytunerlib.reporting.ReportFilter
import com.garlano.mytunerlib.reporting.filters.ExpectedException
import com.garlano.mytunerlib.homescreen.CacheEntry
import com.garlano.mytunerlib.ui.progress.PodcastProgressViewModel
import com.garlano.mytunerlib.ui.progress.SaveLatestProgressTask
import com.tordato.countryradios.base.viewmodel.UiState
import com.tordato.countryradios.base.viewmodel.UiStateError
import com.tordato.countryradios.base.viewmodel.UiStateLoading
import com.tordato.countryradios.base.viewmodel.UiStateSuccess
import com.tordato.countryradios.common.miniplayer.MiniPlayerFragment
import com.tordato.countryradios.screens.buypremium.BuyPremiumFragment
import com.tordato.countryradios.screens.common.PlaybackStatus
import com.tordato.countryradios.screens.datacollection.DataCollectionScreen
import com.tordato.countryradios.screens.home.nearme.NearMeAction
import com.tordato.countryradios.screens.home.nearme.NearMeEmpty
import com.tordato.countryradios.screens.home.nearme.NearMeError
import com.tordato.countryradios.screens.home.nearme.NearMeFragment
import com.tordato.countryradios.screens.home.nearme.NearMeLoaded
import com.tordato.countryradios.screens.home.nearme.NearMeLoading
import com.tordato.countryradios.screens.home.nearme.NearMePermissionRequired
import com.tordato.countryradios.screens.home.nearme.NearMeState
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.player.SlidingPlayerActivity
import com.tordato.countryradios.screens.podcasts.PodcastDetail
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment
import com.tordato.countryradios.screens.podcasts.PodcastsError
import com.tordato.countryradios.screens.podcasts.PodcastsFragment
import com.tordato.countryradios.screens.podcasts.PodcastsLoaded
import com.tordato.countryradios.screens.podcasts.PodcastsLoading
import com.tordato.countryradios.screens.podcasts.PodcastsState
import com.tordato.countryradios.screens.regions.RegionsListFragment
import com.tordato.countryradios.screens.search.SearchScreen
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.screens.world.WorldSection
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment
import com.tordato.radios.ve.R
import com.facebook.appevents.cloudbridge.c
import com.google.firebase.crashlytics.internal.model.l0
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import net.sqlcipher.database.SQLiteDatabaseCorruptException
import net.sqlcipher.database.SQLiteDiskIOException
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SupportFactory
import okhttp3.Call
import okhttp3.Response

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Any?, so an instance can be passed wherever
 * a one-argument Kotlin function is expected. captured and caseIndex are set once at construction
 * and never reassigned, so an instance always runs the same branch against the same object.
 */
class s(val captured: Any, val caseIndex: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Chooses a branch by caseIndex alone. Branches 11, 13, 14, 19 and 23 ignore p0. Most branches
     * return Unit. The exceptions are 2 (a Boolean), 3 (a new object), 7 (the assembled reactive
     * object), 8 (whatever insertAll returns), 15 (a Long or null) and 16 (a JsonObject).
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            // Completion handler for the store held in captured, where p0 is the cause and is null
            // on normal completion. Only a non-null cause is wrapped by j and forwarded to g_3.
            // The registry cleanup below runs in both cases.
            0 -> {
                val cause = p0 as Throwable?
                if (cause != null) {
                    val state = (captured as L).g_3
                    state.j(null, j(cause))
                }
                val store = captured as L
                // L.j_3 is shared by every L instance, so removal happens under the L.k lock.
                // Entries are keyed by the absolute path of c(), so this string must match the one
                // used when the entry was stored, or nothing is removed.
                synchronized(L.k) {
                    L.j_3.remove(store.c().absolutePath)
                }
                Unit
            }
            1 -> {
                // Only the entry's value is used, and it must be a View or the cast throws
                // ClassCastException. The key is ignored.
                val entry = p0 as Map.Entry<*, *>
                val names = captured as Iterable<Any?>
                val view = entry.value as View
                kotlin.collections.m.Q(names, T.k(view))
            }
            2 -> {
                // Predicate over a route string that yields true only when route is absent from
                // the collection built from navState.k and the values gathered below. h.value must
                // be a Map whose values are androidx.navigation.s, and k.value must be a List;
                // otherwise the casts throw.
                val route = p0 as String
                val navState = captured as androidx.navigation.v
                val pending = navState.d_3
                val states = (navState.h.value as Map<*, *>).values as Iterable<*>
                val list = ArrayList<Any?>()
                // Walks every value in the map held by h and passes each one's b along with the
                // shared list, so values from all of them are gathered before pending is added.
                for (state in states) {
                    kotlin.collections.s.I((state as androidx.navigation.s).b, list)
                }
                val combined = kotlin.collections.m.m0(list, pending)
                !kotlin.collections.m.m0(navState.k.value as List<*>, combined).contains(route)
            }
            3 -> {
                // Returns a new androidx.activity.h built with index 3 from the navigator and the
                // back-stack entry, rather than Unit, so the caller gets that object back.
                val navBackStackEntry = p0 as androidx.navigation.h
                val navigator = captured as androidx.navigation.fragment.k
                androidx.activity.h(3, navigator, navBackStackEntry)
            }
            4 -> {
                // Copies the outcome of a completion into future b. A null exception means
                // success, a CancellationException leads to a cancel, and anything else is handed
                // to b.j.
                val exception = p0 as Throwable?
                val futureHolder = captured as androidx.work.q
                if (exception == null) {
                    // On success b must already be done; if it is not, require throws
                    // IllegalArgumentException. This handler must therefore only run after b has
                    // been completed.
                    require(futureHolder.b.isDone)
                } else if (exception is CancellationException) {
                    // The true argument allows a running task to be interrupted when the future is
                    // cancelled.
                    futureHolder.b.cancel(true)
                } else {
                    val future = futureHolder.b
                    // One level of wrapping is removed before the call. A wrapper whose cause is
                    // an IOException passes that IOException to j, while an exception with no
                    // cause is passed as it is.
                    val cause = exception.cause
                    future.j(cause ?: exception)
                }
                Unit
            }
            5 -> {
                // Bridges a location callback into a suspended coroutine. A null Location resumes
                // with a null GeoPoint instead of an error, so callers must treat a missing fix as
                // null.
                val location = p0 as Location?
                val point = if (location != null) {
                    GeoPoint(location.latitude, location.longitude)
                } else {
                    null
                }
                (captured as Continuation<Any?>).resumeWith(Result.success(point))
                Unit
            }
            6 -> {
                // Handles new stream metadata, and does nothing unless acceptsMetadata is true on
                // entry. The flag is read again further down for the log line, so the logged value
                // can differ if another thread changes it in between.
                val metaData = p0 as StreamMetadata
                val controller = captured as PlaybackController
                val isAcceptedMetadata = controller.acceptsMetadata
                if (isAcceptedMetadata.get()) {
                    // The metadata is stored before its content is checked, so an entry with an
                    // empty artist or song still replaces the previous value.
                    controller.metadata = metaData
                    val artist = metaData.artist
                    val song = metaData.song
                    // Only length is tested, so whitespace-only text counts as present. The
                    // wrapper is flagged only when both artist and song are non-empty.
                    if (artist.length != 0 && song.length != 0) {
                        val playableState = controller.playableState
                        val logger = timber.log.d.a
                        val playable = playableState.c_3 as PlayableEntity?
                        val wrapper = playableState.f as PlayableWrapper?
                        logger.a("wrapper has metadata - playable=" + playable + "  wrapper=" + wrapper)
                        // Reads f again instead of reusing wrapper. The flag is set on whatever
                        // wrapper is current at this point and skipped when there is none.
                        val currentWrapper = playableState.f as PlayableWrapper?
                        if (currentWrapper != null) {
                            currentWrapper.hasMetadata = true
                        }
                    }
                    // Runs for every accepted metadata, including entries whose artist or song is
                    // empty.
                    controller.updateMetadata(metaData, false)
                    val sessionMetadata = SessionMetadata(artist, song, metaData.album, metaData.coverUrl)
                    val crashlytics = com.google.firebase.crashlytics.c.a()
                    val mediaId = controller.playable?.mediaID
                    val accepted = isAcceptedMetadata.get()
                    // Builds a breadcrumb holding the media id, the accept flag, the source, the
                    // artist and the song, then hands it to the crashlytics instance's b.
                    val builder = StringBuilder("sendMetadataToView()   playable=")
                    builder.append(mediaId)
                    builder.append("  accept=")
                    builder.append(accepted)
                    builder.append("  metadata=(source=")
                    t.w(builder, metaData.source, ", artist=", artist, ", song=")
                    crashlytics.b(builder.append(song).append(")").toString())
                    // canShowMetadata is evaluated here, before the launch, so the task receives
                    // the value as of this moment even if the playable changes before it runs.
                    val showMetadata = controller.canShowMetadata(controller.playable)
                    // Launches SendMetadataToViewTask in ServiceScopes.context, passing the
                    // controller, the show flag and the SessionMetadata built from artist, song,
                    // album and cover URL.
                    kotlinx.coroutines.E.A(
                        controller,
                        ServiceScopes.context,
                        0,
                        SendMetadataToViewTask(controller, showMetadata, sessionMetadata, null),
                        2
                    )
                }
                Unit
            }
            7 -> {
                // p0 decides whether any probe is created. Either way the branch returns the
                // assembled reactive object to the caller instead of Unit.
                if (p0 as Boolean) {
                    // Both probes run on a background scheduler; the first accepted result wins within the timeout.
                    val firstProbe = io.reactivex.internal.operators.single.d(ReachabilityProbe(0), 0)
                    val probes = arrayOf(firstProbe, io.reactivex.internal.operators.single.d(ReachabilityProbe(1), 0))
                    val merged = io.reactivex.internal.operators.completable.i(probes, 1)
                    val flowable = io.reactivex.internal.operators.flowable.I(merged, io.reactivex.d.b_3)
                    val subscribeScheduler = io.reactivex.schedulers.f.b
                    io.reactivex.internal.functions.a_2.b(subscribeScheduler, "scheduler is null")
                    // f.b is handed to f0, while f.a is read separately and handed to the final
                    // timeout step, so the two steps are given different schedulers.
                    val subscribed = io.reactivex.internal.operators.flowable.f0(flowable, subscribeScheduler, true)
                    val filtered = io.reactivex.internal.operators.flowable.e(subscribed, androidx.media3.extractor.mp3.d(27))
                    val unit = TimeUnit.SECONDS
                    val timeoutScheduler = io.reactivex.schedulers.f.a
                    io.reactivex.internal.functions.a_2.b(unit, "unit is null")
                    io.reactivex.internal.functions.a_2.b(timeoutScheduler, "scheduler is null")
                    io.reactivex.internal.operators.single.h(filtered, unit, timeoutScheduler)
                } else {
                    // With p0 false no ReachabilityProbe is created, and the result is built
                    // directly from false.
                    io.reactivex.internal.operators.single.d(false, 1)
                }
            }
            // Inserts the whole list in one insertAll call and returns its result. The cast to
            // List<Nothing> is unchecked, so element types are not verified here.
            8 -> (captured as TunesDatabase).tunesDao().insertAll(p0 as List<Nothing>)
            // Stores p0 in field b of the captured holder as a Long. toLong truncates fractions
            // toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            9 -> {
                (captured as kotlin.jvm.internal.A).b = (p0 as Number).toLong()
                Unit
            }
            10 -> {
                // Queues a PendingItem through the repository's pendingItemsDao writer. The cast
                // of holder.c happens inside the try, so a wrong type is swallowed together with
                // any database failure and the caller never sees an error.
                val item = p0 as PendingItem
                val holder = captured as androidx.appcompat.app.x
                try {
                    (holder.c as TaskRepository).database.pendingItemsDao().writer.insert(item)
                } catch (e: Throwable) {
                    // Storing the item is best effort.
                }
                Unit
            }
            // Clears the SyncScheduler's running flag. p0 is ignored, so any completion value
            // resets the flag, including an error.
            11 -> {
                (captured as SyncScheduler).isRunning.set(false)
                Unit
            }
            12 -> {
                // Submits the user action to the EventManager found at field b of the reporter's
                // dependencies. Both casts throw if the dependencies hold other types.
                val event = p0 as UserAction
                val reporter = captured as UnavailabilityReporter
                ((reporter.dependencies as androidx.work.impl.model.e).b as EventManager).events.submit(event)
                Unit
            }
            // Cancels the captured Call whatever p0 is, so this instance can serve as a
            // cancellation hook.
            13 -> {
                (captured as Call).cancel()
                Unit
            }
            // Closes the captured Response whatever p0 is. A Response that is never closed keeps
            // its connection resources.
            14 -> {
                (captured as Response).close()
                Unit
            }
            // A null entry returns null without calling d_3. Otherwise d_3's result must be a Long
            // or null, or the cast throws.
            15 -> {
                val entry = p0 as CacheEntry?
                if (entry != null) {
                    ((captured as androidx.core.provider.d).d_3 as (Any?) -> Any?).invoke(entry) as Long?
                } else {
                    null
                }
            }
            // Turns a ReportBatch into a JsonObject, passing every key name through c.t together
            // with keyScheme. The top level holds the batch detail and an array with one object
            // per entry. Each entry type writes its own fixed fields and ends with
            // app_song_events. For example, a batch with one GenreImageEntry yields the detail
            // plus an array holding one object with genre_id, image_id and app_song_events. An
            // empty entries list still produces an empty array.
            16 -> {
                val batch = p0 as ReportBatch
                val keyScheme = (captured as BatchSerializer).keyScheme
                val json = JsonObject()
                json.addProperty(c.t("radio_list_detail", keyScheme), batch.detail)
                // The array's key is computed before the loop, but the array is attached only
                // after every entry has been serialized.
                val entriesKey = c.t("event_id", keyScheme)
                val entriesArray = JsonArray()
                // entries must be an ArrayList of ReportEntry; any other list type throws
                // ClassCastException.
                for (entry in batch.entries as ArrayList<ReportEntry>) {
                    val entryJson: JsonObject
                    // Types are tested in this order and the first match wins. If one listed class
                    // were a subtype of another listed earlier, the earlier branch would handle
                    // it.
                    if (entry is CardEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("divider", keyScheme), entry.divider)
                        entryJson.addProperty(c.t("clicked", keyScheme), entry.clicked)
                        entryJson.addProperty(c.t("device", keyScheme), entry.device)
                        entryJson.addProperty(c.t("dismiss", keyScheme), entry.dismiss)
                        entryJson.addProperty(c.t("edit", keyScheme), entry.edit)
                        entryJson.addProperty(c.t("enabled", keyScheme), entry.enabled)
                        entryJson.addProperty(c.t("format", keyScheme), entry.format)
                        entryJson.addProperty(c.t("history", keyScheme), entry.history)
                        entryJson.addProperty(c.t("image", keyScheme), entry.image)
                        entryJson.addProperty(c.t("background", keyScheme), entry.background)
                        entryJson.addProperty(c.t("display", keyScheme), entry.display)
                        entryJson.addProperty(c.t("frequency", keyScheme), entry.frequency)
                        entryJson.addProperty(c.t("selected", keyScheme), entry.selected)
                        entryJson.addProperty(c.t("rewind", keyScheme), entry.rewind)
                        entryJson.addProperty(c.t("genres", keyScheme), entry.genres)
                        entryJson.addProperty(c.t("previous", keyScheme), entry.previous)
                        entryJson.addProperty(c.t("starting", keyScheme), entry.starting)
                        entryJson.addProperty(c.t("info", keyScheme), entry.info)
                        entryJson.addProperty(c.t("setup", keyScheme), entry.setup)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is BundleEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("bundle", keyScheme), entry.bundle)
                        entryJson.addProperty(c.t("delete", keyScheme), entry.delete)
                        entryJson.addProperty(c.t("details", keyScheme), entry.details)
                        entryJson.addProperty(c.t("dividers", keyScheme), entry.dividers)
                        entryJson.addProperty(c.t("domain", keyScheme), entry.domain)
                        entryJson.addProperty(c.t("external", keyScheme), entry.external)
                        entryJson.addProperty(c.t("headline", keyScheme), entry.headline)
                        // open_id is written only when it is non-null, so readers must treat that
                        // key as optional; every other field is always written.
                        val openId = entry.openId
                        if (openId != null) {
                            entryJson.addProperty(c.t("open_id", keyScheme), openId)
                        }
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is IdentifyEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("identify", keyScheme), entry.identify)
                        entryJson.addProperty(c.t("inserted", keyScheme), entry.inserted)
                        entryJson.addProperty(c.t("integrity", keyScheme), entry.integrity)
                        entryJson.addProperty(c.t("production", keyScheme), entry.production)
                        entryJson.addProperty(c.t("retail", keyScheme), entry.retail)
                        entryJson.addProperty(c.t("yesterday", keyScheme), entry.yesterday)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is BackupEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("backups", keyScheme), entry.backups)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("times", keyScheme), entry.times)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is ArtworkEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("artwork", keyScheme), entry.artwork)
                        entryJson.addProperty(c.t("ignore", keyScheme), entry.ignore)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("share", keyScheme), entry.share)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is GenreImageEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is BreachReportEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("breach_report", keyScheme), entry.breachReport)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is SleepEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("sleep", keyScheme), entry.sleep)
                        entryJson.addProperty(c.t("preferences", keyScheme), entry.preferences)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else if (entry is DisplayEntry) {
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        entryJson.addProperty(c.t("display", keyScheme), entry.display)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    } else {
                        // AirplayEntry is the last accepted type. Any other ReportEntry throws
                        // NoWhenBranchMatchedException, which aborts the whole batch rather than
                        // just that entry.
                        if (entry !is AirplayEntry) {
                            throw NoWhenBranchMatchedException()
                        }
                        entryJson = JsonObject()
                        entryJson.addProperty(c.t("genre_id", keyScheme), entry.genreId)
                        val airplayKey = c.t("airplay", keyScheme)
                        val airplayArray = JsonArray()
                        // Each airplay item becomes its own object holding chant and talk_radio,
                        // kept in list order. airplay must be an ArrayList of AirplayItem.
                        for (item in entry.airplay as ArrayList<AirplayItem>) {
                            val itemJson = JsonObject()
                            itemJson.addProperty(c.t("chant", keyScheme), item.chant)
                            itemJson.addProperty(c.t("talk_radio", keyScheme), item.talkRadio)
                            airplayArray.add(itemJson)
                        }
                        entryJson.add(airplayKey, airplayArray)
                        entryJson.addProperty(c.t("image_id", keyScheme), entry.imageId)
                        entryJson.addProperty(c.t("app_song_events", keyScheme), entry.appSongEvents)
                    }
                    // Entries are appended in batch order.
                    entriesArray.add(entryJson)
                }
                json.add(entriesKey, entriesArray)
                json
            }
            17 -> {
                // Decides whether an error goes to ErrorReporter. The error is dropped if it is
                // one of three excluded types, if the device check yields true, if it matches a
                // known-issue pattern, or if ReportFilter says to ignore it. Only an error that
                // passes all four is reported.
                val error = p0 as Throwable
                val handler = captured as com.airbnb.lottie.network.d
                val ignored: Boolean
                // These three types are dropped before any device or message check runs.
                if (error !is UnsatisfiedLinkError && error !is ExpectedException && error !is IgnoredReportException) {
                    // Errors from emulated or modified devices are not reported.
                    val deviceCheck = runCatching {
                        val product = Build.PRODUCT
                        val emulator: Boolean
                        // The emulator flag can be true only when both PRODUCT and HARDWARE are
                        // non-null. PRODUCT is tested against one assembled string and HARDWARE
                        // against two, and any single pass is enough.
                        if (product != null) {
                            val hardware = Build.HARDWARE
                            if (hardware != null) {
                                emulator = kotlin.text.l.O(
                                    product,
                                    CrashFilterStrings.tango + CrashFilterStrings.foxtrot + CrashFilterStrings.lima,
                                    false
                                ) || kotlin.text.l.O(
                                    hardware,
                                    a_2.m(
                                        a_2.A(
                                            CrashFilterStrings.india,
                                            CrashFilterStrings.papa,
                                            CrashFilterStrings.mike,
                                            CrashFilterStrings.foxtrot,
                                            CrashFilterStrings.hotel
                                        ),
                                        CrashFilterStrings.kilo,
                                        CrashFilterStrings.tango,
                                        CrashFilterStrings.juliett
                                    ),
                                    false
                                ) || kotlin.text.l.O(
                                    hardware,
                                    a_2.A(
                                        CrashFilterStrings.sierra,
                                        CrashFilterStrings.charlie,
                                        CrashFilterStrings.oscar,
                                        CrashFilterStrings.echo,
                                        CrashFilterStrings.juliett
                                    ).append(CrashFilterStrings.victor).toString(),
                                    false
                                )
                            } else {
                                emulator = false
                            }
                        } else {
                            emulator = false
                        }
                        // The block yields true in three ways: emulator is false and TAGS passes
                        // its test, a file exists at l0.l(), or emulator is false and a file
                        // exists at the path assembled from l0.m() and the CrashFilterStrings
                        // parts. In every other case it yields false.
                        val tags = Build.TAGS
                        if (!emulator && tags != null && kotlin.text.l.O(
                                tags,
                                a_2.n(
                                    a_2.A(
                                        CrashFilterStrings.uniform,
                                        CrashFilterStrings.golf,
                                        CrashFilterStrings.tango,
                                        CrashFilterStrings.uniform,
                                        "-"
                                    ),
                                    CrashFilterStrings.lima,
                                    CrashFilterStrings.golf,
                                    CrashFilterStrings.zulu,
                                    CrashFilterStrings.tango
                                ),
                                false
                            )
                        ) {
                            true
                        } else if (File(l0.l()).exists()) {
                            true
                        } else {
                            // The path is assembled at run time from l0.m(), a separator and
                            // CrashFilterStrings parts, and is then checked with File.exists.
                            val path = a_2.m(
                                a_2.A(
                                    l0.m(),
                                    CrashFilterStrings.yankee,
                                    CrashFilterStrings.delta,
                                    CrashFilterStrings.kilo,
                                    CrashFilterStrings.oscar
                                ),
                                "/",
                                CrashFilterStrings.tango,
                                CrashFilterStrings.victor
                            )
                            val file = File(path)
                            !emulator && file.exists()
                        }
                    }
                    // Only an explicit true skips reporting. A false result, or an exception in
                    // the check (getOrNull gives null), falls through to the message filters.
                    if (deviceCheck.getOrNull() != true) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val info = handler.b_3 as com.google.firebase.platforminfo.c
                        // A null message falls back to toString, so every error has non-null text
                        // to test.
                        val message = error.message ?: error.toString()
                        val isTimeout = error is TimeoutException
                        val strings = info.c_3 as CrashFilterStrings
                        // Known platform and database issues are not reported.
                        val knownIssue = run {
                            // The first pattern applies only to TimeoutException.
                            if (isTimeout) {
                                // Locale.ROOT keeps uppercase independent of the device language.
                                // Under a Turkish locale, for example, a lowercase i would
                                // otherwise become a dotted capital.
                                val locale = Locale.ROOT
                                val builder = a_2.A(
                                    info.I().uppercase(locale),
                                    strings.romeo.uppercase(locale),
                                    info.L().uppercase(locale),
                                    info.J(),
                                    info.M()
                                )
                                t.w(builder, info.N(), strings.echo.uppercase(locale), info.K(), info.H())
                                t.w(builder, strings.quebec, info.J(), info.L(), info.N())
                                t.w(builder, info.D(), info.I().uppercase(locale), strings.romeo, info.L())
                                t.w(builder, ".", info.G(), info.J(), info.O())
                                t.w(builder, info.C(), info.L(), info.J(), strings.capitalAlfa)
                                t.w(builder, info.N(), "() ", info.M(), info.J())
                                t.w(builder, info.H(), info.N(), info.D(), " ")
                                t.w(builder, info.K(), strings.victor, info.M(), " ")
                                t.w(builder, info.C(), info.G(), info.M(), info.N())
                                t.w(builder, info.F(), " 10 ", info.I(), info.N())
                                t.w(builder, strings.echo, info.K(), info.O(), info.D())
                                if (kotlin.text.l.O(message, builder.append(info.I()).toString(), false)) {
                                    return@run true
                                }
                            }
                            // CursorWindowAllocationException counts as known only on API level 33
                            // and above. On lower levels it continues to the remaining checks.
                            if (sdkInt >= 33 && error is CursorWindowAllocationException) {
                                return@run true
                            }
                            // An IllegalStateException counts as known only if its message passes
                            // two separate tests, one against the assembled string and one against
                            // info.A().
                            if (error is IllegalStateException) {
                                val builder = a_2.A(info.C(), info.L(), info.F(), info.N(), info.C())
                                t.w(builder, info.D(), strings.zulu, " ", strings.echo)
                                t.w(builder, info.L(), info.K(), info.I(), info.N())
                                if (kotlin.text.l.O(message, builder.append(info.D()).toString(), false) &&
                                    kotlin.text.l.O(message, info.A(), false)
                                ) {
                                    return@run true
                                }
                            }
                            // Looks up a class whose name is derived from SupportFactory's
                            // canonical name and the two literals. runCatching turns a failed
                            // lookup into null, so a missing class does not throw here.
                            val cipherExceptionClass = runCatching {
                                val canonicalName = SupportFactory::class.java.canonicalName
                                if (canonicalName != null) {
                                    Class.forName(kotlin.text.t.L(canonicalName, "SupportFactory", "SQLiteException", false))
                                } else {
                                    null
                                }
                            }.getOrNull()
                            // When the lookup succeeds, only the listed SQLCipher exceptions with
                            // matching messages count as known. When it fails, the else branch
                            // below treats every framework SQLiteException as known, whatever its
                            // message.
                            if (cipherExceptionClass != null) {
                                // The type test is done once and reused. Each of the four blocks
                                // below tests a different message pattern, and the first match
                                // returns.
                                val isSqlCipherError = error is SQLiteException
                                if (isSqlCipherError) {
                                    val first = t.i(info.G(), info.J(), info.L(), info.N())
                                    val builder = a_2.A(first, " ", info.J(), info.I(), " ")
                                    t.w(builder, info.O(), info.K(), info.M(), " ")
                                    if (kotlin.text.l.O(message, a_2.m(builder, info.C(), " ", info.A()), false)) {
                                        return@run true
                                    }
                                }
                                if (isSqlCipherError) {
                                    val builder = a_2.A(strings.victor, info.O(), info.C(), strings.delta, info.L())
                                    t.w(builder, info.N(), " ", info.M(), info.K())
                                    t.w(builder, " ", info.K(), strings.quebec, info.N())
                                    t.w(builder, info.O(), " ", info.A(), " ")
                                    if (kotlin.text.l.O(message, a_2.n(builder, info.G(), info.J(), info.L(), info.N()), false)) {
                                        return@run true
                                    }
                                }
                                if (isSqlCipherError) {
                                    val builder = a_2.A(info.O(), info.K(), " ", info.I(), strings.victor)
                                    t.w(builder, strings.echo, strings.juliett, " ", info.M())
                                    if (kotlin.text.l.O(message, a_2.n(builder, info.C(), strings.delta, info.L(), info.N()), false)) {
                                        return@run true
                                    }
                                }
                                if (isSqlCipherError) {
                                    val builder = a_2.A(info.A(), " ", info.K(), info.F(), " ")
                                    t.w(builder, info.B(), " ", info.J(), info.I())
                                    t.w(builder, " ", info.G(), strings.victor, info.L())
                                    if (kotlin.text.l.O(message, builder.append(info.L()).toString(), false)) {
                                        return@run true
                                    }
                                }
                                // Corrupt-database and disk I/O exceptions are checked against
                                // their own patterns, regardless of whether the earlier blocks ran
                                // for them.
                                if (error is SQLiteDatabaseCorruptException) {
                                    val builder = a_2.A(info.A(), " ", info.B(), " ", info.J())
                                    t.w(builder, info.H(), info.C(), strings.india, info.N())
                                    t.w(builder, " ", info.J(), info.I(), " ")
                                    t.w(builder, info.H(), info.C(), info.L(), info.G())
                                    t.w(builder, info.K(), info.F(), info.H(), info.N())
                                    if (kotlin.text.l.O(message, builder.append(info.D()).toString(), false)) {
                                        return@run true
                                    }
                                }
                                if (error is SQLiteDiskIOException) {
                                    // Locale.ROOT is used again so the uppercase parts of this
                                    // pattern do not change with the device language.
                                    val locale = Locale.ROOT
                                    val first = info.B()
                                    val builder = a_2.A(
                                        first,
                                        " ",
                                        info.J().uppercase(locale),
                                        "/",
                                        info.K().uppercase(locale)
                                    )
                                    t.w(builder, " ", info.N(), info.F(), info.F())
                                    t.w(builder, info.K(), info.F(), ": ", strings.echo.uppercase(locale))
                                    t.w(
                                        builder,
                                        info.K().uppercase(locale),
                                        info.H().uppercase(locale),
                                        info.H().uppercase(locale),
                                        info.J().uppercase(locale)
                                    )
                                    if (kotlin.text.l.O(message, builder.append(info.M().uppercase(locale)).toString(), false)) {
                                        return@run true
                                    }
                                }
                                // No SQLCipher pattern matched, so the error is not a known issue.
                                false
                            } else {
                                // Without the looked-up class, the type alone decides: any
                                // android.database.sqlite.SQLiteException counts as known.
                                error is android.database.sqlite.SQLiteException
                            }
                        }
                        // ReportFilter is consulted only when no known issue matched. A known
                        // issue is ignored without asking it.
                        ignored = if (!knownIssue) {
                            (handler.c_3 as ReportFilter).isIgnored(error)
                        } else {
                            true
                        }
                    } else {
                        ignored = true
                    }
                } else {
                    ignored = true
                }
                // This is the only place where the handler has an effect; every ignored path ends
                // without side effects.
                if (!ignored) {
                    ErrorReporter.report(error)
                }
                Unit
            }
            18 -> {
                // Picks the progress entry with the largest timestamp, and on ties maxByOrNull
                // keeps the first one. An empty list gives null, so nothing is saved.
                val latest = (p0 as List<EpisodeProgress>).maxByOrNull { it.timestamp }
                if (latest != null) {
                    val scope = AppScopes.appScope()
                    val viewModel = captured as PodcastProgressViewModel
                    // The save runs as a SaveLatestProgressTask launched in AppScopes.appScope()
                    // through TaskScope.launchDefault, so this callback returns before the save
                    // finishes.
                    TaskScope.launchDefault(scope, null, SaveLatestProgressTask(viewModel, latest, null), 3)
                }
                Unit
            }
            19 -> {
                (captured as MiniPlayerFragment).updatePlayableInfo()
                Unit
            }
            20 -> {
                // Draws the price panel from a UiState, and a null binding skips every update.
                // Visibility values follow View: 0 is visible, 4 is invisible and 8 is gone.
                // Invisible keeps the price and image space reserved while loading or after an
                // error.
                val remoteConfig = p0 as UiState
                val remoteConfigManager = captured as BuyPremiumFragment
                val button = remoteConfigManager.binding
                if (button != null) {
                    val isYear0 = remoteConfig == UiStateLoading
                    val firebaseIdentifier = button.offerImage as ImageView
                    val adIcon = button.priceContainer as RelativeLayout
                    val imageLoadFactory = button.errorText as TextView
                    val imageCallback = button.progressBar as ProgressBar
                    if (isYear0) {
                        imageCallback.setVisibility(0)
                        imageLoadFactory.setVisibility(8)
                        adIcon.setVisibility(4)
                        firebaseIdentifier.setVisibility(4)
                    } else if (remoteConfig is UiStateError) {
                        // On error, unlike loading, the progress bar becomes invisible and the
                        // error text becomes visible.
                        imageCallback.setVisibility(4)
                        imageLoadFactory.setVisibility(0)
                        adIcon.setVisibility(4)
                        firebaseIdentifier.setVisibility(4)
                        // The message is shown only while the fragment still has a context. It is
                        // posted to the main looper so it runs on the UI thread.
                        val bundle = remoteConfigManager.context
                        if (bundle != null) {
                            val msg = "Error showing price data"
                            if (!kotlin.text.t.I(msg)) {
                                Handler(Looper.getMainLooper()).post(androidx.activity.o(bundle, msg, 0, 7))
                            }
                        }
                    } else if (remoteConfig is UiStateSuccess) {
                        val defaultLocale = Locale.getDefault()
                        val productDetails = remoteConfig.data as ProductPrice
                        val fullPriceAmountMicros = productDetails.amountMicros
                        val productID = productDetails.currencyCode
                        // The amount in micros is formatted with the currency code and the default
                        // locale and is later put in priceText.
                        val _fullPriceString = androidx.work.impl.model.f.f(fullPriceAmountMicros, productID, defaultLocale)
                        // The division by 40 is integer division and happens first. For example,
                        // 4,990,000 / 40 = 124,750, and 124,750 × 100 = 12,475,000, which is 2.5
                        // times the amount.
                        val fullPriceAmountMicros2 = (productDetails.amountMicros / 40) * 100
                        // Rounded down to whole units, then set to end in .79.
                        val fullPriceAmountMicros_rounded = ((fullPriceAmountMicros2 / 1000000L) * 1000000L) + 790000
                        // This derived amount goes to originalPriceText, shown next to the amount
                        // in priceText.
                        val fullPriceStringOnSale = androidx.work.impl.model.f.f(fullPriceAmountMicros_rounded, productID, defaultLocale)
                        imageCallback.setVisibility(4)
                        imageLoadFactory.setVisibility(8)
                        (button.priceText as TextView).setText(_fullPriceString)
                        (button.originalPriceText as TextView).setText(fullPriceStringOnSale)
                        // The price and image become visible only after both texts have been set.
                        adIcon.setVisibility(0)
                        firebaseIdentifier.setVisibility(0)
                    }
                }
                Unit
            }
            21 -> {
                if ((p0 as String) == "app://PRIVACY_POLICY") {
                    org.slf4j.helpers.h.x((captured as DataCollectionScreen).activity as MainActivity)
                }
                Unit
            }
            22 -> {
                // Draws the near-me screen from a NearMeState. Each state sets the views it needs,
                // and views a state does not touch keep whatever the previous state left. A state
                // not listed here changes nothing.
                val networkError = p0 as NearMeState
                val nearMeFragment = captured as NearMeFragment
                // requireContext throws if the fragment is not attached, so this observer must
                // only run while it is attached.
                val context = nearMeFragment.requireContext()
                val isLoading = networkError == NearMeLoading
                if (isLoading) {
                    (nearMeFragment.binding.d_3 as Group).setVisibility(8)
                    (nearMeFragment.binding.f_3 as ProgressBar).setVisibility(0)
                    (nearMeFragment.binding.g_3 as RecyclerView).setVisibility(8)
                    (nearMeFragment.binding.i_3 as TextView).setText("")
                    // While loading, the adapter receives v.b_3 in place of items and a
                    // not-playing state with no item.
                    val adapter = nearMeFragment.adapter
                    if (adapter != null) {
                        adapter.submitItems(context, kotlin.collections.v.b_3)
                        adapter.updatePlayingState(false, null)
                    }
                } else if (networkError == NearMePermissionRequired) {
                    (nearMeFragment.binding.f_3 as ProgressBar).setVisibility(8)
                    (nearMeFragment.binding.g_3 as RecyclerView).setVisibility(8)
                    (nearMeFragment.binding.d_3 as Group).setVisibility(0)
                    (nearMeFragment.binding.c_3 as Button).setText(R.string.TRANS_CONTINUE)
                    (nearMeFragment.binding.i_3 as TextView).setText(R.string.TRANS_NEAR_ME_DESCRIPTION)
                } else if (networkError == NearMeEmpty) {
                    (nearMeFragment.binding.f_3 as ProgressBar).setVisibility(8)
                    (nearMeFragment.binding.g_3 as RecyclerView).setVisibility(8)
                    (nearMeFragment.binding.d_3 as Group).setVisibility(0)
                    (nearMeFragment.binding.c_3 as Button).setText(R.string.TRANS_LIST_RETRY)
                    (nearMeFragment.binding.i_3 as TextView).setText(R.string.TRANS_HOME_EMPTY_NEAR_ME)
                } else if (networkError is NearMeError) {
                    (nearMeFragment.binding.d_3 as Group).setVisibility(8)
                    (nearMeFragment.binding.f_3 as ProgressBar).setVisibility(8)
                    (nearMeFragment.binding.g_3 as RecyclerView).setVisibility(8)
                    (nearMeFragment.binding.c_3 as Button).setText("")
                    (nearMeFragment.binding.i_3 as TextView).setVisibility(0)
                    (nearMeFragment.binding.i_3 as TextView).setText(R.string.TRANS_LOGIN_ERROR_UNKNOWN)
                } else if (networkError is NearMeLoaded) {
                    (nearMeFragment.binding.d_3 as Group).setVisibility(8)
                    (nearMeFragment.binding.i_3 as TextView).setText("")
                    (nearMeFragment.binding.f_3 as ProgressBar).setVisibility(8)
                    // The adapter is filled and given the fragment's current playing state before
                    // the list is made visible.
                    val adapter2 = nearMeFragment.adapter
                    if (adapter2 != null) {
                        adapter2.submitItems(context, networkError.items)
                        adapter2.updatePlayingState(nearMeFragment.isPlaying, nearMeFragment.playingItem)
                    }
                    (nearMeFragment.binding.g_3 as RecyclerView).setVisibility(0)
                    // The hint is built only while wasHintShown() is false. Its text comes from
                    // passing TRANS_NEAR_ME_HINT, a fixed literal and the app name to t.L.
                    if (!nearMeFragment.wasHintShown()) {
                        val hint = kotlin.text.t.L(
                            nearMeFragment.getString(R.string.TRANS_NEAR_ME_HINT),
                            "myTuner",
                            nearMeFragment.getString(R.string.app_name),
                            true
                        )
                        // Any previous snackbar is passed to a(3) before the field is replaced, so
                        // the field never holds more than one snackbar.
                        val previousSnackbar = nearMeFragment.snackbar
                        if (previousSnackbar != null) {
                            previousSnackbar.a(3)
                        }
                        val snackbar = com.facebook.appevents.ml.f.g0(
                            nearMeFragment.binding.h_3 as CoordinatorLayout,
                            hint,
                            -2,
                            nearMeFragment.getString(R.string.TRANS_GENERAL_OK),
                            NearMeAction(nearMeFragment, 1),
                            null
                        )
                        snackbar.f()
                        nearMeFragment.snackbar = snackbar
                        // After the snackbar is shown, q.w runs with a second NearMeAction at
                        // index 2; the snackbar's own button uses index 1.
                        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.w(nearMeFragment, NearMeAction(nearMeFragment, 2))
                    } else {
                        // When the hint was already shown, any existing snackbar is passed to a(3)
                        // and the field is cleared.
                        val previousSnackbar = nearMeFragment.snackbar
                        if (previousSnackbar != null) {
                            previousSnackbar.a(3)
                        }
                        nearMeFragment.snackbar = null
                    }
                }
                Unit
            }
            23 -> {
                // Refreshes the playable info, then the favorite state, then the controls. p0 is
                // ignored, so any emission triggers the full refresh.
                val activity = captured as SlidingPlayerActivity
                activity.updatePlayableInfo()
                activity.updateFavoriteState()
                activity.updateControls()
                Unit
            }
            24 -> {
                // Draws podcast details. On success the empty text depends on episodes: null shows
                // the network error, an empty list shows the no-episodes message, and a list with
                // three episodes hides the text.
                val podcastDetailViewState = p0 as UiState
                val fragment = captured as PodcastDetailFragment
                // requireContext throws if the fragment is detached when a state arrives.
                val context = fragment.requireContext()
                val isLoading = podcastDetailViewState is UiStateLoading
                if (isLoading) {
                    fragment.binding.progressBar.setVisibility(0)
                    fragment.binding.emptyText.setVisibility(8)
                } else if (podcastDetailViewState is UiStateSuccess) {
                    val details = podcastDetailViewState.data as PodcastDetail
                    val episodes = details.episodes
                    val titleBinding = fragment.binding
                    titleBinding.titleText.setText(details.title)
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // A null episodes list is replaced by v.b_3, so the adapter still receives
                        // a value.
                        adapter.submitItems(context, if (episodes == null) kotlin.collections.v.b_3 else episodes)
                    }
                    fragment.binding.progressBar.setVisibility(8)
                    val emptyBinding = fragment.binding
                    val emptyMessage = if (episodes == null) {
                        fragment.getString(R.string.TRANS_NETWORK_ERROR)
                    } else {
                        fragment.getString(R.string.TRANS_PODCASTS_EPISODES_EMPTY)
                    }
                    val textViewNewEpisodes = emptyBinding.emptyText
                    textViewNewEpisodes.setText(emptyMessage)
                    textViewNewEpisodes.setVisibility(if (episodes != null && !episodes.isEmpty()) 8 else 0)
                } else if (podcastDetailViewState is UiStateError) {
                    fragment.binding.progressBar.setVisibility(8)
                    fragment.binding.emptyText.setText(fragment.getString(R.string.TRANS_NETWORK_ERROR))
                    fragment.binding.emptyText.setVisibility(0)
                }
                Unit
            }
            25 -> {
                // Draws the podcasts list. The loading branch clears the adapter only if one
                // exists.
                val podcastByRegionViewState = p0 as PodcastsState
                val podcastsFragment = captured as PodcastsFragment
                val context = podcastsFragment.requireContext()
                val isLoading = podcastByRegionViewState == PodcastsLoading
                if (isLoading) {
                    podcastsFragment.binding.progressBar.setVisibility(0)
                    // While loading, the empty text is made invisible rather than gone.
                    podcastsFragment.binding.emptyText.setVisibility(4)
                    val podcastsAdapter = podcastsFragment.adapter
                    if (podcastsAdapter != null) {
                        podcastsAdapter.submitItems(context, kotlin.collections.v.b_3)
                    }
                } else if (podcastByRegionViewState is PodcastsLoaded) {
                    podcastsFragment.binding.progressBar.setVisibility(8)
                    val binding = podcastsFragment.binding
                    val podcastsAdapter2 = podcastsFragment.adapter
                    val isPodcastListEmpty = podcastByRegionViewState.podcasts.isEmpty()
                    val textView = binding.emptyText
                    if (isPodcastListEmpty) {
                        // The loaded branch requires a non-null adapter; a null adapter makes !!
                        // throw NullPointerException.
                        podcastsAdapter2!!.submitItems(context, kotlin.collections.v.b_3)
                        textView.setText(podcastsFragment.getString(R.string.TRANS_GENERAL_LIST_EMPTY))
                        textView.setVisibility(0)
                    } else {
                        podcastsAdapter2!!.submitItems(context, podcastByRegionViewState.podcasts)
                        textView.setVisibility(8)
                    }
                } else if (podcastByRegionViewState is PodcastsError) {
                    podcastsFragment.binding.progressBar.setVisibility(8)
                    // g.e maps the error reason to an index. 0 shows the database error, 1 the
                    // network error and 2 the unknown error; any other index throws
                    // NoWhenBranchMatchedException.
                    val reasonIndex = androidx.constraintlayout.core.g.e(podcastByRegionViewState.reason)
                    val errorStringRes = if (reasonIndex != 0) {
                        if (reasonIndex != 1) {
                            if (reasonIndex != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            R.string.TRANS_LOGIN_ERROR_UNKNOWN
                        } else {
                            R.string.TRANS_NETWORK_ERROR
                        }
                    } else {
                        R.string.TRANS_DATABASE_ERROR
                    }
                    val binding2 = podcastsFragment.binding
                    val string2 = podcastsFragment.getString(errorStringRes)
                    val binding2TextView = binding2.emptyText
                    binding2TextView.setText(string2)
                    binding2TextView.setVisibility(0)
                }
                Unit
            }
            26 -> {
                // Draws the regions list. Loading removes the list from layout (8) but keeps the
                // error view's space reserved (4).
                val regionsState = p0 as UiState
                val isLoading = regionsState is UiStateLoading
                val regionsFragment = captured as RegionsListFragment
                if (isLoading) {
                    regionsFragment.binding.progressBar.setVisibility(0)
                    regionsFragment.binding.recyclerView.setVisibility(8)
                    regionsFragment.binding.errorView.setVisibility(4)
                } else if (regionsState is UiStateSuccess) {
                    regionsFragment.binding.progressBar.setVisibility(4)
                    regionsFragment.binding.recyclerView.setVisibility(0)
                    regionsFragment.binding.errorView.setVisibility(4)
                    val regionsAdapter = regionsFragment.adapter
                    if (regionsAdapter != null) {
                        val regions = regionsState.data as List<Nothing>
                        // The removal is reported with the old size before regions is reassigned,
                        // and the insertion with the new size after. Going from 5 to 3 regions
                        // calls removed(0, 5) and then inserted(0, 3). Reversing the order would
                        // report the wrong counts.
                        regionsAdapter.notifyItemRangeRemoved(0, regionsAdapter.regions.size)
                        regionsAdapter.regions = regions
                        regionsAdapter.notifyItemRangeInserted(0, regions.size)
                    }
                } else if (regionsState is UiStateError) {
                    regionsFragment.binding.progressBar.setVisibility(4)
                    regionsFragment.binding.recyclerView.setVisibility(8)
                    regionsFragment.binding.errorView.setVisibility(0)
                }
                Unit
            }
            27 -> {
                // Stores the playing state on the screen even when there is no adapter, then
                // passes it to the adapter if one exists.
                val searchViewState = p0 as PlaybackStatus
                val isPlaying = searchViewState.isPlaying
                val searchScreen = captured as SearchScreen
                searchScreen.isPlaying = isPlaying
                val playingItem = searchViewState.playingItem
                searchScreen.playingItem = playingItem
                val tabSearchAdapter = searchScreen.adapter
                if (tabSearchAdapter != null) {
                    tabSearchAdapter.updatePlayingState(isPlaying, playingItem)
                }
                Unit
            }
            28 -> {
                // Navigates by section ordinal, each time with an empty Bundle: 1 goes to the
                // by-genre destination and 2 to the by-country one. Any other ordinal, such as 0,
                // does nothing.
                val section = p0 as WorldSection
                val navController = com.facebook.appevents.iap.l.f(captured as WorldPlayablesFragment)
                val ordinal = section.ordinal
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        val bundle = Bundle()
                        navController.m(R.id.action_tab_world_to_worldPlayablesByCountryFragment, bundle, null)
                    }
                } else {
                    val bundle = Bundle()
                    navController.m(R.id.action_tab_world_to_worldPlayablesByGenreFragment, bundle, null)
                }
                Unit
            }
            else -> {
                // Fallback for every caseIndex not listed above. It draws the by-country list with
                // the same loading, success and error layout as the regions branch.
                val listState = p0 as UiState
                val isLoading = listState is UiStateLoading
                val fragment = captured as WorldPlayablesByCountryFragment
                if (isLoading) {
                    fragment.binding.progressBar.setVisibility(0)
                    fragment.binding.recyclerView.setVisibility(8)
                    fragment.binding.errorView.setVisibility(4)
                } else if (listState is UiStateSuccess) {
                    fragment.binding.progressBar.setVisibility(4)
                    fragment.binding.recyclerView.setVisibility(0)
                    fragment.binding.errorView.setVisibility(4)
                    val worldPlayablesAdapter = fragment.adapter
                    if (worldPlayablesAdapter != null) {
                        val list = listState.data as List<Nothing>
                        // As with regions, the old size is reported as removed before items is
                        // replaced, and then the new size is reported as inserted.
                        worldPlayablesAdapter.notifyItemRangeRemoved(0, worldPlayablesAdapter.items.size)
                        worldPlayablesAdapter.items = list
                        worldPlayablesAdapter.notifyItemRangeInserted(0, list.size)
                    }
                } else if (listState is UiStateError) {
                    fragment.binding.progressBar.setVisibility(4)
                    fragment.binding.recyclerView.setVisibility(8)
                    fragment.binding.errorView.setVisibility(0)
                }
                Unit
            }
        }
    }
}
