/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a numeric kind,
 * a target and an argument. When run is called, it casts both objects to the types that kind
 * expects and performs one action. Kinds 0 to 16 forward to a framework call or a static method.
 * Kinds 17 and 18 receive and send UDP measurement messages. Kinds 19 and 21 to 23 count
 * connection-type changes on metric workers. The remaining kinds read a user agent, resolve a
 * host, delay and fire a network event, hold a job open, pass on a hash or deliver a location. A
 * kind paired with the wrong object types fails with ClassCastException only when run executes.
 */
package com.garlano.coreprovider.cast

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p9
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.q
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.obrazo.sdk.networking.beans.request.DeviceInfoMetric
import com.obrazo.sdk.networking.beans.request.TimeToInteractionMetric
import com.obrazo.sdk.trafficprofile.TrafficProfileMeasurementUtils
import com.obrazo.sdk.trafficprofile.udp.UdpClient
import com.obrazo.sdk.trafficprofile.udp.UdpMessageReceiver
import com.obrazo.sdk.trafficprofile.udp.UdpMessageSender
import com.obrazo.sdk.trafficprofile.udp.UdpMessageType
import com.obrazo.sdk.trafficprofile.udp.messages.UdpHandshakeMessage
import com.obrazo.sdk.trafficprofile.udp.messages.UdpMessage
import com.obrazo.sdk.trafficprofile.udp.messages.UdpPackageMessage
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.utils.TrackingHelper
import com.obrazo.sdk.workers.CollectCdnDownloadMetricsWorker
import com.obrazo.sdk.workers.CollectFileTransferMetricsWorker
import com.obrazo.sdk.workers.CollectPageLoadMetricsWorker
import com.obrazo.sdk.workers.CollectTtiMetricsWorker
import com.welnevo.D4
import com.welnevo.J3
import com.welnevo.L6
import com.welnevo.U1
import com.welnevo.W
import com.welnevo.W6
import com.welnevo.Y4
import com.welnevo.h1
import com.welnevo.q4
import com.welnevo.r6
import com.welnevo.s3
import com.welnevo.sdk.data.task.LongRunningJobService
import com.welnevo.y2
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * The target and argument are untyped, so any pairing compiles and each branch casts them itself;
 * any kind outside 0 to 28 falls to the last branch, which requires a W6 target and a W argument.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The smart cast lets the next line reach sessionManager; removing the listener
                // for CastSession stops its session callbacks.
                target as CastContext
                val listener = argument as androidx.work.impl.model.c
                target.sessionManager.removeSessionManagerListener(listener, CastSession::class.java)
            }
            
            // Kinds 1 to 16 each pass the cast target and argument to one static method and
            // discard its result, so a wrong argument type throws before the call.
            1 -> AppLovinFullscreenActivity.b(
                target as AppLovinFullscreenActivity,
                argument as Long
            )
            
            2 -> com.applovin.impl.adview.a_2.o(
                target as com.applovin.impl.adview.a_2,
                argument as AppLovinAd
            )
            
            3 -> com.applovin.impl.adview.a_2.a(
                target as com.applovin.impl.adview.a_2,
                argument as MotionEvent
            )
            
            4 -> com.applovin.impl.adview.a_2.u(
                target as com.applovin.impl.adview.a_2,
                argument as WebView
            )
            
            5 -> AppLovinAdServiceImpl.c(
                target as AppLovinAdServiceImpl,
                argument as p9
            )
            
            6 -> NativeCrashReporter.a(
                target as NativeCrashReporter,
                argument as com.applovin.impl.sdk.e.b
            )
            
            7 -> com.applovin.impl.sdk.i.d(
                target as com.applovin.impl.sdk.i,
                argument as Activity
            )
            
            8 -> com.applovin.impl.sdk.i.a(
                target as com.applovin.impl.sdk.i,
                argument as String
            )
            
            9 -> com.applovin.impl.sdk.j.k(
                target as com.applovin.impl.sdk.j,
                argument as AppLovinSdkInitializationConfiguration
            )
            
            10 -> com.applovin.impl.sdk.k.a(
                target as com.applovin.impl.sdk.k,
                argument as AppLovinBidTokenCollectionListener
            )

            11 -> com.applovin.impl.sdk.m.a(
                target as com.applovin.impl.sdk.m,
                argument as Long
            )
            
            12 -> com.applovin.impl.sdk.nativeAd.b.e(
                target as com.applovin.impl.sdk.nativeAd.b,
                argument as AppLovinNativeAdImpl
            )
            
            13 -> q.e(
                target as q,
                argument as List<*>
            )
            
            14 -> q.c(
                target as q,
                argument as String
            )
            
            15 -> q.a(
                target as q,
                argument as GetTopicsRequest
            )
            
            16 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener,
                argument as AppLovinAd
            )

            17 -> run {
                val udpMessageReceiver = target as UdpMessageReceiver
                val udpClientListener = argument as UdpClient.UdpClientListener
                // 65536 bytes exceeds the largest UDP payload; the same buffer and packet object
                // are reused for every receive in this loop.
                val buffer = ByteArray(65536)
                val datagramPacket = DatagramPacket(buffer, 65536)
                // Runs until the current thread is interrupted; an IOException from any step is
                // swallowed and the loop goes on to the next receive.
                while (!Thread.currentThread().isInterrupted) {
                    try {
                        udpMessageReceiver.a.receive(datagramPacket)
                        // The receive time is shifted by the offset held in
                        // TrafficProfileMeasurementUtils.b().a, the same correction that kind 18
                        // applies when sending.
                        val timeInMillis = System.currentTimeMillis() + TrafficProfileMeasurementUtils.b().a
                        val headerBuffer = ByteBuffer.wrap(buffer)
                        val byteOrder = ByteOrder.BIG_ENDIAN
                        headerBuffer.order(byteOrder)
                        // The first four bytes, read big-endian, form the type code; bytes 00 00
                        // 00 03 give 3, which is then compared with each UdpMessageType's b until
                        // one matches.
                        val typeCode = headerBuffer.int
                        var udpMessageType: UdpMessageType? = null
                        for (candidateType in UdpMessageType.values()) {
                            if (candidateType.b == typeCode) {
                                udpMessageType = candidateType
                                break
                            }
                        }

                        // An unrecognised type code calls the listener's no-argument a instead of
                        // delivering a message, and the IOException from that call is ignored.
                        if (udpMessageType == null) {
                            try {
                                udpClientListener.a()
                            } catch (e: IOException) {
                                // Do nothing
                            }
                        } else {
                            val udpMessage: UdpMessage? = when (udpMessageType) {
                                UdpMessageType.TERMINATE,
                                UdpMessageType.STATS -> UdpMessage(buffer)

                                // A handshake adds one big-endian int read at byte offset 16,
                                // which is stored into d.
                                UdpMessageType.HANDSHAKE -> run {
                                    val udpHandshakeMessage = UdpHandshakeMessage(buffer)
                                    val handshakeBuffer = ByteBuffer.wrap(buffer)
                                    handshakeBuffer.order(byteOrder)
                                    handshakeBuffer.position(16)
                                    udpHandshakeMessage.d = handshakeBuffer.getInt()
                                    udpHandshakeMessage
                                }

                                // Only DATA messages receive the packet length, because the shared
                                // buffer can still hold bytes from an earlier, longer packet past
                                // that point.
                                UdpMessageType.DATA -> UdpPackageMessage(buffer, datagramPacket.getLength())
                                else -> null
                            }

                            try {
                                // The listener receives only non-null messages, each paired with
                                // the corrected receive time taken earlier.
                                if (udpMessage != null) {
                                    udpClientListener.a(udpMessage, timeInMillis)
                                }
                            } catch (e: IOException) {
                                // Do nothing
                            }
                        }
                    } catch (e: IOException) {
                        // Do nothing
                    }
                }
            }
            
            18 -> {
                val udpMessage = argument as UdpMessage
                val udpMessageSender = target as UdpMessageSender
                try {
                    // The message serialises itself with the current time plus the receive-side
                    // offset, so both directions of an exchange share one clock correction.
                    val payload = udpMessage.a(System.currentTimeMillis() + TrafficProfileMeasurementUtils.b().a)
                    // The host name is looked up on every send; an UnknownHostException is an
                    // IOException, so a failed lookup silently drops this message.
                    val datagramPacket = DatagramPacket(
                        payload,
                        payload.size,
                        InetAddress.getByName(udpMessageSender.a),
                        udpMessageSender.b
                    )
                    udpMessageSender.c.send(datagramPacket)
                } catch (e: IOException) {
                    // Do nothing
                }
            }

            // Kinds 19, 21, 22 and 23 apply one rule to different workers: read the current
            // connection type, increment a counter when it differs from the stored value, then
            // store the new value. For example, stored X followed by new Y raises the counter by
            // 1, and a second Y leaves it unchanged.
            19 -> run {
                argument as Context
                target as CollectCdnDownloadMetricsWorker
                try {
                    val newConnectionType = TrackingHelper.f().d(argument)
                    if (newConnectionType != target.n) {
                        target.o++
                    }
                    // The store must follow the comparison, or the counter would compare a value
                    // with itself and never increase.
                    target.n = newConnectionType
                } catch (e: OutOfMemoryError) {
                    // Do nothing
                } catch (e: Exception) {
                    // Do nothing
                }
            }
            
            20 -> {
                target as DeviceInfoMetric
                argument as Context
                try {
                    // A WebView is constructed only to read its default user agent string; any
                    // exception leaves userAgent unchanged.
                    target.userAgent = WebView(argument).settings.userAgentString
                } catch (e: Exception) {
                    // Do nothing
                }
            }

            21 -> run {
                argument as Context
                target as CollectFileTransferMetricsWorker
                try {
                    val newConnectionType2 = TrackingHelper.f().d(argument)
                    if (newConnectionType2 != target.p) {
                        target.q++
                    }
                    target.p = newConnectionType2
                } catch (e: OutOfMemoryError) {
                    // Do nothing
                } catch (e: Exception) {
                    // Do nothing
                }
            }
     
            22 -> run {
                argument as Context
                target as CollectPageLoadMetricsWorker
                try {
                    val newConnectionType3 = TrackingHelper.f().d(argument)
                    if (newConnectionType3 != target.l) {
                        target.m++
                    }
                    target.l = newConnectionType3
                } catch (e: OutOfMemoryError) {
                    // Do nothing
                } catch (e: Exception) {
                    // Do nothing
                }
            }

            // Unlike kinds 19, 21 and 22, this branch catches nothing, so a failure in d
            // propagates out of run.
            23 -> {
                target as CollectTtiMetricsWorker

                val context = argument as Context
                val newConnection = TrackingHelper.f().d(context)

                if (newConnection != target.k) {
                    target.l++
                }

               target.k = newConnection
            }
            
            24 -> run {
                argument as TimeToInteractionMetric
                target as CollectTtiMetricsWorker
                try {
                    // Target and argument are wrapped with code 8 and submitted to the pool
                    // ThreadPoolProvider.c, so the work runs there rather than on this thread;
                    // submission errors are ignored.
                    ThreadPoolProvider.c.a(
                        com.airbnb.lottie.d(
                            8,
                            target,
                            argument
                        )
                    )
                } catch (e: OutOfMemoryError) {
                    // Do nothing
                } catch (e: Exception) {
                    // Do nothing
                }
            }
            
            25 -> {
                val url = argument as String
                target as U1
                // Resolves the URL's host and keeps its address and canonical name; a malformed
                // URL or failed lookup is logged and yields null, so o is overwritten in both
                // cases.
                val ipHost = try {
                    val hostName = URL(url).host
                    val byName = InetAddress.getByName(hostName)
                    val hostAddress = byName.hostAddress
                    val canonicalHostName = byName.canonicalHostName

                    y2(hostAddress, canonicalHostName)
                } catch (e: Exception) {
                    q4.d("IpHostDetectorImpl", "Unable to detect IP and host", e)
                    null
                }

                target.o = ipHost
            }
            
            26 -> run {
                target as s3
                val tag = "NetworkEventStabiliser"
                q4.f(tag, "Start wait time for $target")
                // Blocks this thread for 4 seconds first; an interrupt throws out of run and skips
                // both the event and the clearing step.
                Thread.sleep(4_000L)
                q4.f(tag, "Execute $target event")

                val stabiliser = argument as J3
                // Each s3 constant has its own slot in J3 (Z0 to b, a1 to c, c1 to d, b1 to e, d1
                // to f); k runs only when that slot is non-null, and any other constant does
                // nothing.
                when (target) {
                    s3.Z0 -> (stabiliser.b as h1?)?.k()

                    s3.a1 -> (stabiliser.c as h1?)?.k()

                    s3.c1 -> (stabiliser.d as h1?)?.k()

                    s3.b1 -> (stabiliser.e as h1?)?.k()

                    s3.d1 -> (stabiliser.f as h1?)?.k()
                }

                q4.f(tag, "Clear $target event")
                // Nulls the pending-event field that belongs to the same constant, so a later
                // event of that type can be scheduled afresh.
                when (target) {
                    s3.Z0 -> stabiliser.g_3 = null
                    s3.a1 -> stabiliser.h = null
                    s3.c1 -> stabiliser.i = null
                    s3.b1 -> stabiliser.j = null
                    s3.d1 -> stabiliser.k = null
                }
            }

            27 -> {
                target as LongRunningJobService
                argument as JobParameters
                LongRunningJobService.b
                // Reads the value stored under sdk_secret with a null default; the next call runs
                // only when a value is present.
                val apiSecret = (Y4.l5.B().b_3 as androidx.work.impl.model.c).q("sdk_secret", null)
                if (apiSecret != null) {
                    com.welnevo.sdk.domain.b.b(target.applicationContext, apiSecret)
                }

                // Holds this thread for 180000 ms before finishing; passing true to jobFinished
                // asks JobScheduler to reschedule the job.
                Thread.sleep(TimeUnit.MINUTES.toMillis(3))
                
                target.jobFinished(argument, true)
            }
            
            28 -> {
                target as L6
                argument as D4
                // Reads g while holding lock f, so it never sees a write still in progress under
                // that lock; the callback on argument then runs outside the lock.
                val cachedLastHash = synchronized(target.f) { target.g }
                argument.a(cachedLastHash)
            }

            else -> {
                target as W6
                argument as W
                // Returns from run without logging when l is null or is not an r6.
                val locationRepository = target.l as r6? ?: return
                q4.f("SdkLocationRepository", "onLocationReceived time: ${argument.e}")
                // Locks on the repository object itself while g takes the new location.
                synchronized(locationRepository) {
                    locationRepository.g(argument)
                }
            }
        }
    }
}
