/*
 * Measures server response over UDP. It picks the configured server nearest the last known device
 * location, or the default host when none qualifies, then resolves that host and starts a receiver
 * on a UdpTestSession and a UdpPacketSender on the same socket. It polls until the session reports
 * finished, the configured timeout passes, or the send counter goes negative. The resulting
 * UdpTestMeasurement is copied into a ThroughputResult, wrapped with device JSON into
 * ResultRecords and passed to the listener's onResult and onFinish, with finishTask called between
 * them.
 */
package com.welnevo

import android.app.Application
import android.location.Location
import android.os.SystemClock
import de.pellatec.truth.Wrapper
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

class ThroughputServerResponseJob(
    private val context: Application,
    private val environment: TestEnvironment,
    private val config: ConnectivityUtils,
    eventHelper: EventHelper,
    workManagerInitializer: Wrapper,
    triggerManager: androidx.work.impl.model.n,
    schedulerUtil: ServerConfigSet,
    private val connectionInfo: LocationRepository2,
    progressListener: ProgressListener
) : BaseSpeedTestJob(
    context,
    eventHelper,
    workManagerInitializer,
    config,
    triggerManager,
    schedulerUtil,
    progressListener
) {
    /**
     * Null until start runs, then an all-zero placeholder while measuring, and finally the
     * measured values.
     */
    var result: ThroughputResult? = null
    private val name: String = TestType.THROUGHPUT_SERVER_RESPONSE.name
    /**
     * Starts at a count of one, so the single countDown in start lets the await right after it
     * return at once; once at zero, later awaits never block.
     */
    private val latch: CountDownLatch = CountDownLatch(1)

    override fun stop(taskId: Long, taskName: String) {
        super.stop(taskId, taskName)
        Logger2.info(LOG_TAG, "stop called with: taskId = $taskId, taskName = $taskName")
    }

    override fun getName(): String {
        return name
    }

    override fun start(
        taskName: String,
        dataEndpoint: String,
        taskId: Long,
        isManualExecution: Boolean
    ) {
        // The base start runs first; taskConfig is dereferenced with !! just below, so a missing
        // config throws before any network work.
        super.start(taskName, dataEndpoint, taskId, isManualExecution)

        Logger2.info(LOG_TAG, "start() called with: taskId = $taskId, taskName = $taskName, dataEndpoint = $dataEndpoint, isManualExecution = $isManualExecution")
        val serverConfig = taskConfig!!.testConfig.serverResponseConfig

        // Zero placeholder with null hosts and delays; it is replaced once the synchronized
        // measurement block returns.
        result = ThroughputResult(
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0.0,
            0,
            0,
            0.0,
            0,
            0.0,
            null,
            0,
            0,
            0,
            0,
            0,
            null,
            null,
            null
        )
        val threadMonitor = environment.threadMonitor
        val trafficSink = environment.trafficSink as TrafficSink
        Logger2.info("ThroughputServerResponseTest", "start called")
        EventListFactory.appContext = context
        Logger2.info(LOG_TAG, "onTestStarted() called")

        // A null location skips server selection entirely, so the default host is used.
        val deviceLocation = connectionInfo.lastLocation
        val servers = serverConfig.servers

        // Pick the server closest to the last known device location; -32768.0 marks a missing coordinate
        var closestServer: ThroughputServer? = null
        try {
            if (servers != null && servers.isNotEmpty() && deviceLocation != null) {
                val location = Location("LastDevLoc")
                location.latitude = deviceLocation.latitude
                location.longitude = deviceLocation.longitude
                // Both device coordinates must differ from the marker and pass
                // JsonUtils.isValidLocation; otherwise no server is chosen even when servers
                // exist.
                if (location.latitude != -32768.0 && location.longitude != -32768.0 && JsonUtils.isValidLocation(location)) {
                    var minDistance = Double.MAX_VALUE
                    for (server in servers) {
                        if (server.latitude != -32768.0 && server.longitude != -32768.0) {
                            val serverLocation = Location("Server Loc")
                            serverLocation.latitude = server.latitude
                            serverLocation.longitude = server.longitude
                            if (JsonUtils.isValidLocation(serverLocation)) {
                                // distanceTo gives metres as a Float. The strict comparison keeps
                                // the first of equally distant servers: with servers 5000 m and
                                // 3000 m away, the second wins.
                                val distance = serverLocation.distanceTo(location).toDouble()
                                if (distance < minDistance) {
                                    minDistance = distance
                                    closestServer = server
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception mid-loop leaves closestServer at the best server seen so far, which is
            // still used.
            Logger2.error("TTQoSTestConfiguration", "Failure to obtain servers for location", e)
        }

        val serverHost = if (closestServer != null) closestServer.host else serverConfig.defaultServerHost

        val session = UdpTestSession()
        session.socket = null
        session.finished = false
        // The block synchronizes on session because the Object.wait call below needs its monitor;
        // the block's final expression becomes measurement.
        val measurement = synchronized(session) {
            // The status starts as ERROR and stays so if a generic exception occurs before any
            // later assignment.
            val testMeasurement = UdpTestMeasurement(
                serverHost,
                serverConfig.port,
                serverConfig.sendInterval,
                serverConfig.packetSize,
                ErrorCode.ERROR.code()
            )
            session.finished = false
            val packetCallback = com.airbnb.lottie.network.c(session, 24)
            // The loop reads this single slot: zero means no packets counted, a negative value
            // means sending failed, with -1 mapped to ERROR and any other negative value to
            // SEND_PACKET_ERROR.
            session.counters = LongArray(1)
            val thread = Thread.currentThread()
            var future: Future<*>? = null
            var sender: UdpPacketSender? = null
            try {
                threadMonitor.j(thread)
                val socket = DatagramSocket()
                session.socket = socket
                // Each blocking receive on this socket gives up after 2000 ms.
                socket.soTimeout = 2000
                val lookupStart = SystemClock.elapsedRealtime()
                val address = InetAddress.getByName(serverHost)
                // DNS time in milliseconds from the monotonic clock, for example 1000 before and
                // 1045 after gives 45.
                testMeasurement.dnsLookupTimeMs = (SystemClock.elapsedRealtime() - lookupStart).toInt()
                testMeasurement.hostAddress = address.hostAddress
                // The receiver is started before the deadline is computed and before the sender
                // exists.
                session.startReceiving(serverConfig.port, serverConfig.timeoutMs, serverConfig.sendInterval, trafficSink)
                // The deadline counts from after DNS resolution, for example 10000 plus a
                // timeoutMs of 5000 gives 15000.
                val deadline = SystemClock.elapsedRealtime() + serverConfig.timeoutMs
                sender = UdpPacketSender(
                    session.socket,
                    address,
                    serverConfig.port,
                    serverConfig.sendInterval,
                    serverConfig.packetSize,
                    packetCallback,
                    trafficSink
                )
                future = sender.startSending()

                // Wait until the receiver finishes, the deadline passes or sending fails
                var stoppedEarly = false
                while (!session.finished) {
                    val hasPackets = session.counters[0] != 0L
                    val sendFailed = session.counters[0] < 0L
                    // The timed wait releases the session monitor while sleeping, so the flags are
                    // re-checked at least every 20 ms or sooner on notify.
                    if (SystemClock.elapsedRealtime() < deadline && !sendFailed) {
                        (session as java.lang.Object).wait(20L)
                        continue
                    }
                    // Send failure takes precedence, then an empty counter, otherwise a deadline
                    // overrun with packets gives TIMEOUT.
                    testMeasurement.status = when {
                        sendFailed -> if (session.counters[0] == -1L) ErrorCode.ERROR.code() else ErrorCode.SEND_PACKET_ERROR.code()
                        !hasPackets -> ErrorCode.ERROR.code()
                        else -> ErrorCode.TIMEOUT.code()
                    }
                    stoppedEarly = true
                    break
                }

                // Reached only when session.finished became true without the loop breaking.
                if (!stoppedEarly) {
                    val results = session.results
                    val error = ErrorCode.ERROR
                    // ERROR is used as the default if the session results lack this key.
                    val reportedStatus = results.getInt("srtest_5", error.code())
                    val longValues = results.getLongArray("srtest_2")
                    // Statistics are computed only when the long array exists and its first entry
                    // is non-zero; an empty array throws, and the generic catch then leaves the
                    // prior status.
                    if (longValues != null && longValues[0] != 0L) {
                        val intValues = results.getIntArray("srtest_3")
                        testMeasurement.recordPackets(session.counters, longValues, intValues)
                        UdpTestSession.computeStatistics(serverConfig, longValues, session.counters, intValues, testMeasurement)
                        // isSuccessful, set during statistics, decides between COMPLETED and
                        // ERROR.
                        if (testMeasurement.isSuccessful) {
                            testMeasurement.status = ErrorCode.COMPLETED.code()
                        } else {
                            testMeasurement.status = error.code()
                        }
                    } else {
                        testMeasurement.status = reportedStatus
                    }
                }
            } catch (e: UnknownHostException) {
                testMeasurement.status = ErrorCode.DNS_ERROR.code()
            } catch (e: SocketException) {
                // Covers socket creation and any later socket error raised inside the try.
                testMeasurement.status = ErrorCode.SOCKET_OPEN_FAILURE.code()
            } catch (e: Exception) {
                // Any other failure keeps the status set so far
            } finally {
                // Cleanup runs on every path: stop receiving, close the socket if still open,
                // cancel the send task without interrupting it, shut down the sender's executor,
                // then make the call on threadMonitor paired with the earlier one for this thread.
                session.stopReceiving()
                val openSocket = session.socket
                if (openSocket != null && !openSocket.isClosed) {
                    openSocket.close()
                }
                future?.cancel(false)
                sender?.executor?.shutdown()
                threadMonitor.z(thread)
            }
            testMeasurement
        }

        // Host name and resolved address are joined by JsonUtils.join into one serverHosts value.
        this.result = ThroughputResult(
            measurement.serverRttSum,
            measurement.serverRttAvg,
            measurement.serverRttMin,
            measurement.serverRttMax,
            measurement.serverLossPercent,
            measurement.clientLossPercent,
            measurement.dlPackets,
            measurement.dlPacketsLost,
            measurement.dlThroughputMbps,
            measurement.ulPackets,
            measurement.ulPacketsLost,
            JsonUtils.join(arrayOf(measurement.hostName, measurement.hostAddress)),
            measurement.dlLastSeqNo,
            measurement.dlMaxSeqNo,
            measurement.timeNs,
            measurement.status,
            measurement.dnsLookupTimeMs,
            measurement.clientToServerDelayEstimateNs,
            measurement.clientToServerDelayAvgNs,
            measurement.serverToClientDelayEstimateNs
        )
        Logger2.info(LOG_TAG, "onTestComplete() called")
        latch.countDown()

        latch.await()

        // The listener is optional. onResult and onFinish each get a separately built record, so
        // their timestamps can differ.
        listener?.onResult(name, buildResult(result!!, DeviceInfo.toJson()))
        finishTask(taskId, taskName)
        Logger2.info(LOG_TAG, "onFinish() called with: taskId = $taskId, taskName = $taskName")

        result.toString()
        Logger2.debug()

        val finalRecord = buildResult(result!!, DeviceInfo.toJson())
        listener?.onFinish(name, finalRecord)
    }

    /**
     * Builds the stored record using the current wall-clock time; when connectionChanged is set,
     * CONNECTION_CHANGED replaces the measured status.
     */
    fun buildResult(result: ThroughputResult, json: String): ResultRecord {
        result.toString()
        Logger2.debug()
        return ResultRecord(
            id(),
            taskId,
            taskName(),
            System.currentTimeMillis(),
            dataEndpoint,
            name,
            result.serverRttSum,
            result.serverRttAvg,
            result.serverRttMin,
            result.serverRttMax,
            result.serverLossPercent,
            result.clientLossPercent,
            result.dlPackets,
            result.dlPacketsLost,
            result.dlThroughputMbps,
            result.ulPackets,
            result.ulPacketsLost,
            result.serverHosts,
            result.dlLastSeqNo,
            result.dlMaxSeqNo,
            result.timeNs,
            if (connectionChanged) ErrorCode.CONNECTION_CHANGED.code() else result.status,
            result.dnsLookupTimeMs,
            result.clientToServerDelayEstimateNs,
            result.clientToServerDelayAvgNs,
            result.serverToClientDelayEstimateNs,
            json
        )
    }

    companion object {
        private const val LOG_TAG = "ThroughputServerResponseJob"
    }
}
