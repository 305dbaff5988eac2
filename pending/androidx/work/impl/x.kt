/*
 * Serves several unrelated roles through one set of untyped fields, and each constructor decides
 * what they hold. With the Context constructor it is a cast player: `c` is a CastManager, `d` its
 * listener, and the four media fields are filled by setDataSource. The player commands read the
 * remote media client and hand work to CastExecutor, or do nothing when there is no client. The
 * network methods f, h, i and j instead treat `b` as a platform check, `d` as a
 * ConnectivityManager, `g_3` as a permission checker and `h`/`i` as address formatters. Each
 * method casts its fields on use, so calling it on an instance built by the wrong constructor
 * throws ClassCastException.
 */
package androidx.work.impl

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.garlano.coreprovider.cast.CastExecutor
import com.garlano.coreprovider.cast.CastInitTask
import com.garlano.coreprovider.cast.CastManager
import com.garlano.coreprovider.cast.DataSourceInfo
import com.garlano.coreprovider.cast.MediaLoadTask
import com.garlano.coreprovider.cast.PlaybackToggleTask
import com.garlano.coreprovider.cast.SeekOrStopTask
import com.garlano.ituner.media.player.MediaPlayerController
import com.garlano.ituner.media.service2.dependencies.unavailable.UnavailableDependency
import com.garlano.mytunercustomplayer.CustomPlayer
import com.welnevo.ConnectionState
import com.welnevo.IpAddressFormatter
import com.welnevo.Logger2
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.ArrayList

class x : CustomPlayer, androidx.viewbinding.a_2 {
    /**
     * `b`, `c` and `d` are assigned once by every constructor; their runtime types differ per
     * constructor, so each use casts them.
     */
    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    var j: Any? = null

    /**
     * In the cast player this holds the stream URL written by setDataSource; until then it is
     * null.
     */
    @JvmField
    var f: Any? = null

    /**
     * Holds the metadata title in the cast player, and the permission checker for h and j in the
     * network role.
     */
    @JvmField
    var g_3: Any? = null

    /**
     * Holds the metadata subtitle in the cast player, and the IPv4 address formatter used by h in
     * the network role.
     */
    @JvmField
    var h: Any? = null

    /**
     * Holds the metadata image URL in the cast player, and the IPv6 address formatter used by h in
     * the network role.
     */
    @JvmField
    var i: Any? = null

    /**
     * Sets every field directly, so the caller alone decides which role the instance plays.
     */
    constructor(
        b: Any?,
        c: Any?,
        d: Any?,
        f: Any?,
        g_3: Any?,
        h: Any?,
        i: Any?,
        j: Any?
    ) {
        this.b = b
        this.c = c
        this.d = d
        this.f = f
        this.g_3 = g_3
        this.h = h
        this.i = i
        this.j = j
    }

    /**
     * Builds the cast player; `f`, `g_3`, `h`, `i` and `j` stay null until setDataSource or other
     * code assigns them.
     */
    constructor(context: Context) {
        b = context
        c = CastManager(context)
        // The listener receives this instance, so callbacks can reach back to this instance's
        // fields.
        d = androidx.appcompat.app.x(this, 12)
    }

    constructor(
        b: String?,
        c: String?,
        i: ArrayList<*>?,
        d: String?,
        f: String?,
        g_3: String?,
        h: String?,
        j: androidx.work.impl.model.c?
    ) {
        this.b = b
        this.c = c
        this.i = i
        this.d = d
        this.f = f
        this.g_3 = g_3
        this.h = h
        this.j = j
    }

    /**
     * Stores the application context rather than the given one, and fills `j` itself instead of
     * taking it as a parameter.
     */
    constructor(
        context: Context,
        configuration: Configuration?,
        taskExecutor: TaskExecutor?,
        foregroundProcessor: androidx.work.impl.foreground.a_2?,
        workDatabase: WorkDatabase?,
        workSpec: androidx.work.impl.model.q?,
        tags: ArrayList<*>?
    ) {
        j = UnavailableDependency(7)
        b = context.applicationContext
        d = taskExecutor
        c = foregroundProcessor
        f = configuration
        g_3 = workDatabase
        h = workSpec
        i = tags
    }

    override val url: String = ""

    /**
     * setDataSource must run first: each of the four media fields is checked in turn, and the
     * first null one throws NullPointerException.
     */
    override fun seekWithFlag(millis: Long, isLastSession: Boolean) {
        val streamUrl = f as String?
            ?: throw NullPointerException("prepareAsync() exception, StreamUrl can't be null")
        val metadataTitle = g_3 as String?
            ?: throw NullPointerException("prepareAsync() exception, MetadataTitle can't be null")
        val metadataSubtitle = h as String?
            ?: throw NullPointerException("prepareAsync() exception, MetadataSubtitle can't be null")
        val metadataImageUrl = i as String?
            ?: throw NullPointerException("prepareAsync() exception, MetadataImageUrl can't be null")

        val dataSourceInfo =
            DataSourceInfo(streamUrl, metadataTitle, metadataSubtitle, metadataImageUrl)

        val listener = d as androidx.appcompat.app.x
        val castController = c as CastManager
        // The listener is reattached on every call, before the session lookup, so both result
        // paths see the current listener.
        castController.listener = listener

        // Without Play services the session lookup is skipped and the call falls into the failure
        // branch.
        val currentCastSession: CastSession? = if (castController.checkPlayServices) {
            castController.castContext.sessionManager.currentCastSession
        } else {
            null
        }
        if (currentCastSession == null) {
            // No cast session: report the failure to the player's callback
            val playerHolder = (castController.listener.c as x).j as com.airbnb.lottie.network.c?
            if (playerHolder != null) {
                val callback = (playerHolder.c_3 as MediaPlayerController).playbackCallback
                if (callback != null) {
                    callback.w(0, 0, "REMOTE")
                }
            }
        } else {
            // The requested position and the last-session flag travel with the data source into
            // the load task, which runs on CastExecutor rather than the calling thread.
            val loadTask = MediaLoadTask(
                castController,
                currentCastSession,
                dataSourceInfo,
                isLastSession,
                millis
            )
            CastExecutor.execute(loadTask)
        }
    }

    override fun setGain(gain: Short) = Unit

    override fun setDataSource(
        streamUrl: String,
        metadataTitle: String,
        metadataSubtitle: String,
        metadataImageUrl: String
    ) {
        this.f = streamUrl
        this.g_3 = metadataTitle
        this.h = metadataSubtitle
        this.i = metadataImageUrl
    }

    /**
     * `let` also runs when the client or status is null; the null state then matches neither
     * constant and the result is false.
     */
    override fun isReady(): Boolean {
        var isReady = false
        (c as CastManager).remoteMediaClient?.mediaStatus?.playerState.let { state ->
            isReady = state == MediaStatus.PLAYER_STATE_BUFFERING ||
                    state == MediaStatus.PLAYER_STATE_LOADING
        }
        return isReady
    }

    /**
     * Tells whether the active network uses the given transport; where [b] reports that this
     * is not available, checks the active network's type and connection instead.
     */
    fun f(transportType: Int, networkType: Int): ConnectionState {
        val connectivityManager = d as ConnectivityManager
        // When the platform check passes, the modern capabilities API decides; otherwise the
        // deprecated NetworkInfo path is used.
        return if ((b as androidx.constraintlayout.core.parser.h).i()) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            when {
                // A missing active network or capabilities gives UNKNOWN, not DISCONNECTED.
                networkCapabilities == null -> ConnectionState.UNKNOWN
                networkCapabilities.hasTransport(transportType) -> {
                    ConnectionState.CONNECTED
                }
                else -> {
                    ConnectionState.DISCONNECTED
                }
            }
        } else {
            val typeConnection = connectivityManager.activeNetworkInfo

            if (typeConnection == null) {
                ConnectionState.UNKNOWN
            } else {
                val hardware = typeConnection.isConnected
                // Both conditions must hold; for example with networkType 1 and an active
                // connected network of type 0, this is false and the result is DISCONNECTED.
                val expectedConnectedTransport = typeConnection.type == networkType && hardware
                val text = g(typeConnection.type)

                Logger2.log(
                    "DeviceNetworkStateRepository",
                    "hardware: ${typeConnection.isConnected} text: $text"
                )
                Logger2.log(
                    "DeviceNetworkStateRepository",
                    "expectedConnectedTransport: $expectedConnectedTransport"
                )

                if (expectedConnectedTransport) {
                    ConnectionState.CONNECTED
                } else {
                    ConnectionState.DISCONNECTED
                }
            }
        }
    }

    /**
     * Returns the playback position in the media item being played back by the player.
     *
     * @return the playback position in the media item being played back, in milliseconds.
     */
    override fun getCurrentPosition(): Long {
        // -1 stands for no remote media client.
        return (c as CastManager).remoteMediaClient?.approximateStreamPosition ?: -1
    }

    /**
     * Returns the duration of the current content (in milliseconds), or `-1`
     * if the current content is not available.
     * @return The duration of the current content in milliseconds, or `-1` if it is not available.
     */
    override fun getDuration(): Long {
        return (c as CastManager).remoteMediaClient?.streamDuration ?: -1
    }

    /**
     * Retrieves DNS addresses from the devices based on network type.
     *
     * @return: ArrayList or null
     */
    fun h(): ArrayList<String>? {
        val platform = b as androidx.constraintlayout.core.parser.h
        // `== true` turns a null permission answer into false, so a missing answer blocks
        // collection like a denial does.
        val hasRequiredPermission = platform.c() &&
                platform.c() &&
                (g_3 as androidx.work.impl.model.c).j(
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == true
        if (hasRequiredPermission) {
            val dnsServers = ArrayList<InetAddress>()
            val connectivityManager = d as ConnectivityManager
            // Servers from several networks are added in turn and duplicates are kept.
            for (network in connectivityManager.allNetworks) {
                val networkInfo = connectivityManager.getNetworkCapabilities(network)
                networkInfo?.run {
                    // The branch comes from i(), the active network's type, which is read and
                    // logged on every pass; the network's own transport and internet capability
                    // are then checked inside the branch.
                    when (i()) {
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI,
                        ConnectivityManager.TYPE_MOBILE_MMS,
                        ConnectivityManager.TYPE_MOBILE_SUPL -> {
                            // We're only collecting physical transports with access to the internet
                            if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            ) {
                                connectivityManager.getLinkProperties(network)?.let { linkProperties ->
                                    dnsServers.addAll(linkProperties.dnsServers)
                                }
                            }
                        }
                        ConnectivityManager.TYPE_WIFI,
                        ConnectivityManager.TYPE_WIMAX -> {
                            // We're only collecting physical transports with access to the internet
                            if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            ) {
                                connectivityManager.getLinkProperties(network)?.let { settings ->
                                    dnsServers.addAll(settings.dnsServers)
                                }
                            }
                        }
                    }
                }
            }

            val obfuscatedDnsResolvers = ArrayList<String>()
            for (dnsResolver in dnsServers) {
                // Site-local and link-local resolvers are dropped; IPv4 and IPv6 addresses go
                // through their own formatter, and any other address kind is kept as its raw host
                // address.
                val ipv = if (dnsResolver.isSiteLocalAddress || dnsResolver.isLinkLocalAddress) {
                    null
                } else if (dnsResolver is Inet4Address) {
                    (h as IpAddressFormatter).format(dnsResolver.hostAddress)
                } else if (dnsResolver is Inet6Address) {
                    (i as IpAddressFormatter).format(dnsResolver.hostAddress)
                } else {
                    dnsResolver.hostAddress
                }
                // A formatter that returns null drops that resolver.
                if (ipv != null) {
                    obfuscatedDnsResolvers.add(ipv)
                }
            }

            // The method never returns an empty list: no permission or no usable resolver both
            // give null.
            if (obfuscatedDnsResolvers.isNotEmpty()) {
                //There are some DNS addresses available
                return obfuscatedDnsResolvers
            }
        }
        return null
    }

    /**
     * This provides the current connection type, or -1 when there is no active network
     */
    fun i(): Int {
        val activeNetwork = (d as ConnectivityManager).activeNetworkInfo
        // With no active network, -1 is returned, which g renders as "None (-1)".
        val connectionType = activeNetwork?.type ?: -1
        Logger2.log(
            "DeviceNetworkStateRepository",
            "Network type: ${g(connectionType)}"
        )
        return connectionType
    }

    /**
     * Unlike isReady, the playing state also counts, so a buffering or loading stream is reported
     * as both ready and playing.
     */
    override fun isPlaying(): Boolean {
        var isPlaying = false
        (c as CastManager).remoteMediaClient?.mediaStatus?.playerState.let { state ->
            isPlaying =
                state == MediaStatus.PLAYER_STATE_PLAYING ||
                        state == MediaStatus.PLAYER_STATE_LOADING ||
                        state == MediaStatus.PLAYER_STATE_BUFFERING
        }
        return isPlaying
    }

    /**
     * This returns whether the active network is metered ("metered" if the user has a limit on how
     * much data they can use), or null without the network state permission
     */
    fun j(): Boolean? {
        val hasRequiredPermission =
            (g_3 as androidx.work.impl.model.c).j(Manifest.permission.ACCESS_NETWORK_STATE) == true
        // isActiveNetworkMetered is only consulted once the permission answer is exactly true.
        return if (!hasRequiredPermission) {
            null
        } else {
            (d as ConnectivityManager).isActiveNetworkMetered
        }
    }

    /**
     * pause passes 0 and play passes 1 to the same toggle task; both do nothing without a remote
     * media client.
     */
    override fun pause() {
        (c as CastManager).remoteMediaClient?.let {
            val togglePlaybackTask = PlaybackToggleTask(it, 0)
            CastExecutor.execute(togglePlaybackTask)
        }
    }

    override fun play() {
        (c as CastManager).remoteMediaClient?.let {
            val togglePlaybackTask = PlaybackToggleTask(it, 1)
            CastExecutor.execute(togglePlaybackTask)
        }
    }

    override fun release() {
        val castController = c as CastManager
        // The disposables are cleared before the Play services check, so they are cleared even
        // when no init task follows.
        castController.compositeDisposable.b()
        if (castController.checkPlayServices) {
            val runnable = CastInitTask(castController, 1)
            CastExecutor.execute(runnable)
        }
    }

    /**
     * The arguments come client first here and controller first in seekToDefaultPosition, which
     * selects a different SeekOrStopTask constructor.
     */
    override fun reset() {
        val castController = c as CastManager
        castController.remoteMediaClient?.let { remoteMediaClient ->
            val seekOrStopTask = SeekOrStopTask(remoteMediaClient, castController)
            CastExecutor.execute(seekOrStopTask)
        }
    }

    /**
     * The target position, client and controller go into one task that runs on CastExecutor;
     * without a remote client the seek is dropped.
     */
    override fun seekTo(previous: Long) {
        val castController = c as CastManager
        castController.remoteMediaClient?.let { m ->
            val seekTask = androidx.media3.exoplayer.video.u(previous, m, castController, 1)
            CastExecutor.execute(seekTask)
        }
    }

    override fun seekToDefaultPosition() {
        val castController = c as CastManager
        castController.remoteMediaClient?.let { m ->
            val seekOrStopTask = SeekOrStopTask(castController, m)
            CastExecutor.execute(seekOrStopTask)
        }
    }

    override fun setVolume(volume: Float) = Unit

    companion object {
        @JvmStatic
        fun g(connectionType: Int?): String {
            // A null type throws NullPointerException; otherwise the number is kept in the label,
            // for example 1 gives "WIFI (1)" and 9 gives "Unknown type (9)".
            return when (connectionType!!) {
                -1 -> {
                    //DEFAULT - no network present
                    "None ($connectionType)"
                }
                0 -> {
                    //TYPE_MOBILE
                    "Mobile ($connectionType)"
                }
                1 -> {
                    //TYPE_WIFI
                    "WIFI ($connectionType)"
                }
                else -> {
                    "Unknown type ($connectionType)"
                }
            }
        }
    }
}
