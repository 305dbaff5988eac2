/*
 * Runs one of many unrelated deferred jobs: the constructor stores a target object and an integer
 * code, and run() casts the target to the type that code expects and acts on it. Some jobs are
 * speed-test workers: an upload start, a download read loop, and a 50 ms throughput sampler that
 * derives a stable average from its newest 30 samples. Others poll until interrupted (network type
 * every 300 ms, traffic totals every 30 ms), or repost themselves every 200 ms while a view is
 * alive. The rest are one-shot calls into ad, media, in-app messaging, remote-config and RPC
 * objects. Because the cast follows the code, a target of the wrong type fails with
 * ClassCastException.
 */
package com.welnevo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.iab.omid.library.tappx.Omid;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Both fields are final, so an instance that reposts itself to a handler runs the same job against
 * the same target on every pass.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 select a named case in run(); any other value, negative ones included, falls
     * to the default stream-request branch.
     */
    public final int taskType;
    /**
     * Shared with whatever else holds this object, so loops that read its fields see changes made
     * by other threads or callbacks.
     */
    public final Object target;

    /**
     * The target comes first and the code second, the reverse of the field order.
     */
    public TaskRunnable(Object data, int i) {
        this.taskType = i;
        this.target = data;
    }

    /**
     * Buffers the keys of expired entries in a set and removes them in a second pass, because
     * removing through the map while iterating its entrySet would throw
     * ConcurrentModificationException. Both passes run under the map's own monitor. If the map
     * ends up empty, the runnable from e.c(...) is taken off e.d(...) with removeCallbacks.
     */
    private final void evictExpiredEntries() {
        HashSet hashSet = new HashSet();
        // Read once before locking, so every entry is compared against the same instant.
        long currentTimeMs = com.tappx.a.e.a((com.tappx.a.e) this.target).b();
        synchronized (com.tappx.a.e.b((com.tappx.a.e) this.target)) {
            for (Map.Entry entry : (Set<Map.Entry>) com.tappx.a.e.b((com.tappx.a.e) this.target).entrySet()) {
                // The comparison is strict: an entry whose b equals the cutoff survives. With b =
                // 1000, a cutoff of 1000 keeps the entry and a cutoff of 1001 removes it.
                if (((com.tappx.a.U) entry.getValue()).b < currentTimeMs) {
                    hashSet.add((String) entry.getKey());
                }
            }
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                com.tappx.a.e.b((com.tappx.a.e) this.target).remove((String) it.next());
            }
        }
        // This check runs after the lock is released.
        if (com.tappx.a.e.b((com.tappx.a.e) this.target).isEmpty()) {
            com.tappx.a.e.d((com.tappx.a.e) this.target).removeCallbacks(com.tappx.a.e.c((com.tappx.a.e) this.target));
        }
    }

    /**
     * Counts laid-out views down on the waiter's counter c and runs the stored runnable g_3 when
     * the counter reaches exactly zero. A view counts as not laid out only if both height and
     * width are at most 0, so a view 0 wide and 10 tall counts at once. Views not yet laid out get
     * a pre-draw listener built from this runnable and that view.
     */
    private final void runWhenLaidOut() {
        androidx.media3.extractor.ogg.j layoutWaiter = (androidx.media3.extractor.ogg.j) this.target;
        for (View view : (View[]) layoutWaiter.d_3) {
            if (view.getHeight() <= 0 && view.getWidth() <= 0) {
                view.getViewTreeObserver().addOnPreDrawListener(new com.tappx.a.b3(this, view));
            } else {
                // Example: with c = 2 and two laid-out views, the first view takes c to 1 and the
                // second takes it to 0, which fires the runnable.
                int remaining = layoutWaiter.c - 1;
                layoutWaiter.c = remaining;
                if (remaining == 0) {
                    Runnable runnable = (Runnable) layoutWaiter.g_3;
                    if (runnable != null) {
                        runnable.run();
                        // Cleared after running so that another decrement cannot run it a second
                        // time, for example one reached through a listener.
                        layoutWaiter.g_3 = null;
                    }
                }
            }
        }
    }

    /**
     * Calls t8.a and then t8.b on the same object, in that order.
     */
    private final void runTokenTasks() {
        com.tappx.a.t8 tokenTask = (com.tappx.a.t8) this.target;
        com.tappx.a.t8.a(tokenTask);
        com.tappx.a.t8.b(tokenTask);
    }

    /**
     * Reports TappxAdError.UNSPECIFIED to the callback held in the target's d_3.
     */
    private final void reportLoadFailure() {
        ((InstreamAdUrlCallback) ((androidx.core.provider.l) this.target).d_3).onInstreamAdLoadFailed(TappxAdError.UNSPECIFIED);
    }

    /**
     * Calls b(null) on the v2000 object; the v2100 and v2300 variants below do the same on their
     * own types.
     */
    private final void dispatchAdLoad() {
        ((com.unity3d.scar.adapter.v2000.scarads.c) this.target).b(null);
    }

    private final void dispatchAdLoadV2() {
        ((com.unity3d.scar.adapter.v2100.scarads.b) this.target).b(null);
    }

    private final void dispatchAdLoadV3() {
        ((com.unity3d.scar.adapter.v2300.scarads.a_2) this.target).b(null);
    }

    @Override
    public final void run() {
        // Each case casts this.target itself, so the code passed to the constructor must match the
        // target's runtime type.
        switch (this.taskType) {
            case 0: {
                // The barrier makes every upload thread that shares it begin runTest together.
                UploadTest uploadTest = (UploadTest) this.target;
                try {
                    uploadTest.startBarrier.await();
                    uploadTest.runTest();
                    return;
                } catch (InterruptedException | BrokenBarrierException ex) {
                    Logger2.logException("UploadTest", ex);
                    uploadTest.errorListener.onError(ex, uploadTest.getElapsedTime());
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here for callers up the stack; the broken-barrier path also sets
                    // it.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            case 1: {
                // Sampler that reposts itself every 50 ms while the record is running.
                DeviceConnectionRecord deviceConnectionRecord = (DeviceConnectionRecord) this.target;
                // getClass() here acts only as a null check: it throws NullPointerException if the
                // record is null.
                deviceConnectionRecord.getClass();
                long currentBytes = TrafficStatsReader.readBytes(deviceConnectionRecord.statsSource, deviceConnectionRecord.statsType, false);
                double elapsedSeconds = (SystemClock.elapsedRealtime() - deviceConnectionRecord.startTimeMs) / 1000.0;
                long startBytes = deviceConnectionRecord.startBytes;
                double bytesDelta = currentBytes - startBytes;
                // Skips the sample when no time has passed (avoids division by zero), when the
                // byte count has not grown, or when the start reading is 0 or less, so a start
                // reading of 0 disables sampling entirely.
                if (elapsedSeconds > 0.0d && bytesDelta > 0.0d && startBytes > 0L) {
                    // Byte delta divided by 1000, by elapsed seconds, and multiplied by 8.
                    // Example: 500000 bytes over 2 s gives 500000 / 1000 / 2 * 8 = 2000.
                    double throughput = bytesDelta / 1000.0 / elapsedSeconds * 8.0d;
                    de.pellatec.truth.F throughputListener = deviceConnectionRecord.throughputListener;
                    if (throughputListener != null && throughput > 0.0d) {
                        // Samples are appended to history.f on every tick, including after an
                        // estimate has been published.
                        androidx.media3.exoplayer.drm.y history = (androidx.media3.exoplayer.drm.y) throughputListener.c_3;
                        ((ArrayList) history.f).add(Double.valueOf(throughput));
                        // c_3 becomes true once an estimate is published, after which the analysis
                        // below is skipped.
                        if (!history.c_3) {
                            ArrayList samples = (ArrayList) history.f;
                            // No analysis runs until at least 30 samples exist.
                            if (samples.size() >= 30) {
                                // Newest 30 samples, newest first
                                ArrayList recent = new ArrayList();
                                // The loop stops at index size - 30 inclusive, so recent always
                                // holds exactly 30 values with recent[0] the newest.
                                for (int index = samples.size() - 1; index >= samples.size() - 30; index--) {
                                    recent.add((Double) samples.get(index));
                                }
                                // Count local peaks and the widest gap between two peaks
                                int lastPeak = -1;
                                int position = 0;
                                int peakCount = 0;
                                int maxPeakGap = 0;
                                // Scans each interior point recent[middle] against its two
                                // neighbours for middle from 1 to 28.
                                while (true) {
                                    int middle = position + 1;
                                    if (middle >= recent.size() - 1) {
                                        break;
                                    }
                                    double middleValue = (Double) recent.get(middle);
                                    double riseOverPrevious = middleValue - (Double) recent.get(position);
                                    // position is advanced by 2 only to read the right neighbour;
                                    // every branch below resets it to middle, so the scan moves
                                    // one index per pass.
                                    position += 2;
                                    double riseOverNext = middleValue - (Double) recent.get(position);
                                    // A peak must be above both neighbours, and at least one of
                                    // the two rises must be 5% of the middle value or more. For
                                    // 100, 110, 100 the rise is 10 / 110 ≈ 0.09, so it is a peak;
                                    // for 100, 102, 100 both rises are about 0.02, so it is not.
                                    if (!(riseOverPrevious <= 0.0d) && !(riseOverNext <= 0.0d)
                                            && (!(riseOverPrevious / middleValue < 0.05d) || !(riseOverNext / middleValue < 0.05d))) {
                                        peakCount++;
                                        // For the first peak, maxPeakGap is its own index, its
                                        // distance from the newest sample. A first peak at index 3
                                        // sets both maxPeakGap and lastPeak to 3.
                                        if (lastPeak == -1) {
                                            position = middle;
                                            maxPeakGap = position;
                                            lastPeak = maxPeakGap;
                                            continue;
                                        }
                                        // Distance between this peak and the previous one; only
                                        // the largest distance is kept.
                                        int peakGap = middle - lastPeak;
                                        if (peakGap > maxPeakGap) {
                                            maxPeakGap = peakGap;
                                        }
                                        position = middle;
                                        lastPeak = position;
                                        continue;
                                    }
                                    position = middle;
                                }
                                // Default window of 10 samples, used when there are no peaks.
                                double windowSize = 10.0d;
                                estimate: {
                                    if (peakCount != 0) {
                                        // Average peak spacing across 30 samples. With 5 peaks,
                                        // ceil(6.0) = 6 becomes the window; with 2 peaks, 15
                                        // exceeds 10, so the window stays 10.
                                        double ceil = Math.ceil(30.0d / peakCount);
                                        // A spacing below 4 needs 10 or more peaks (30 / 10 = 3).
                                        if (ceil < 4.0d) {
                                            if (maxPeakGap < 10) {
                                                // Too many closely spaced peaks: the whole estimate
                                                // is skipped for this tick. If the widest gap is 10
                                                // or more, the window stays 10.
                                                break estimate;
                                            }
                                        } else {
                                            if (!(ceil > 10.0d)) {
                                                windowSize = ceil;
                                            }
                                            if (windowSize < 4.0d) {
                                                windowSize = 4.0d;
                                            }
                                        }
                                    }
                                    // Slide a moving average until it stays stable long enough
                                    int windowLength = (int) windowSize;
                                    // Each pass averages recent[start, start + windowLength) and
                                    // then moves start forward by one; the loop gives up with
                                    // stableAverage 0 once a window would reach index 30.
                                    int start = 0;
                                    int stableCount = 0;
                                    double reference = 0.0d;
                                    double previousAverage = 0.0d;
                                    double trend = 0.0d;
                                    double stableSum = 0.0d;
                                    double stableAverage;
                                    while (true) {
                                        int end = start + windowLength;
                                        if (end >= recent.size()) {
                                            stableAverage = 0.0d;
                                            break;
                                        }
                                        double sum = 0.0d;
                                        for (int index = start; index < end; index++) {
                                            sum = (Double) recent.get(index) + sum;
                                        }
                                        double average = sum / windowLength;
                                        // A reference of 0 means none is set, so this window
                                        // becomes the reference and counts as the first stable
                                        // window.
                                        if (reference == 0.0d) {
                                            start++;
                                            trend = 0.0d;
                                            reference = average;
                                            previousAverage = reference;
                                            stableSum = previousAverage;
                                            stableCount = 1;
                                            continue;
                                        }
                                        if (previousAverage != 0.0d) {
                                            // trend accumulates the relative change between
                                            // consecutive window averages since the last reset.
                                            trend += (average - previousAverage) / previousAverage;
                                        }
                                        boolean reset;
                                        // Windows within ±15% of the reference count as stable.
                                        // With a reference of 1000, averages from 850 to 1150
                                        // qualify.
                                        if (Math.abs((average - reference) / reference) <= 0.15d) {
                                            stableSum += average;
                                            stableCount++;
                                            // Ten stable windows, including the reference, are
                                            // required before the trend is checked.
                                            if (stableCount < 10) {
                                                reset = false;
                                            } else {
                                                // After ten stable windows, the estimate is accepted
                                                // only if the accumulated drift stays within about
                                                // 5%; otherwise the run restarts.
                                                if (Math.abs(trend) <= 0.049999999999999996d) {
                                                    stableAverage = stableSum / stableCount;
                                                    break;
                                                }
                                                reset = true;
                                            }
                                        } else {
                                            reset = true;
                                        }
                                        // After a reset, the next window becomes the new
                                        // reference; previousAverage is still updated, so the next
                                        // trend step is measured from this window.
                                        if (reset) {
                                            reference = 0.0d;
                                            trend = 0.0d;
                                            stableSum = 0.0d;
                                            stableCount = 0;
                                        }
                                        start++;
                                        previousAverage = average;
                                    }
                                    // The estimate is published only when it is positive and
                                    // history.d_3 is non-null; setting c_3 stops further analysis
                                    // on later ticks.
                                    if (stableAverage > 0.0d && ((EventHelper) history.d_3) != null) {
                                        history.c_3 = true;
                                        TrafficStatsReader.estimatedThroughput = stableAverage;
                                    }
                                }
                            }
                        }
                    }
                }
                // The sampler stops when the record is no longer running or its handler's looper
                // thread has died; otherwise it runs again in 50 ms.
                if (deviceConnectionRecord.isRunning && deviceConnectionRecord.handler.getLooper().getThread().isAlive()) {
                    deviceConnectionRecord.handler.postDelayed(this, 50L);
                    return;
                }
                return;
            }
            // Emits NETWORK_DETECTED once with the current network, then polls every 300 ms and
            // calls onNetworkChanged only when the value differs.
            case 2: {
                androidx.work.impl.model.n sharedStateHolder = (androidx.work.impl.model.n) this.target;
                androidx.work.impl.model.e networkSource = (androidx.work.impl.model.e) sharedStateHolder.c_3;
                NetworkInfo activeNetworkInfo;
                ConnectivityManager connectivityManager;
                // If the check t() fails or the ConnectivityManager field is null, the same
                // message is logged and the network is treated as null.
                if (((com.android.billingclient.api.c) networkSource.c_3).t()
                        && (connectivityManager = (ConnectivityManager) networkSource.b) != null) {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } else {
                    Logger2.log("NetworkDetector", "getNetworkInfo: Manifest.permission.ACCESS_NETWORK_STATE NOT GRANTED");
                    activeNetworkInfo = null;
                }
                androidx.core.view.y yVar;
                if (activeNetworkInfo == null) {
                    // A null network is reported as (-1, -1), so losing connectivity also counts
                    // as a change.
                    yVar = new androidx.core.view.y(-1, -1);
                } else {
                    yVar = new androidx.core.view.y(activeNetworkInfo.getType(), activeNetworkInfo.getSubtype());
                }
                OnNetworkChangedListener listener = (OnNetworkChangedListener) sharedStateHolder.d_3;
                if (listener != null) {
                    Logger2.log("OnNetworkChangedListene", "onNetworkDetected() called with: networkType = [" + yVar + "]");
                    listener.onEvent("NETWORK_DETECTED", yVar);
                }
                // Exits only when the interrupt flag is seen set at the top of a pass;
                // sharedStateHolder.c_3 is re-read each pass, so a replacement source takes effect
                // on the next poll.
                while (!Thread.currentThread().isInterrupted()) {
                    androidx.work.impl.model.e currentSource = (androidx.work.impl.model.e) sharedStateHolder.c_3;
                    NetworkInfo currentNetworkInfo;
                    ConnectivityManager currentConnectivityManager;
                    if (((com.android.billingclient.api.c) currentSource.c_3).t()
                            && (currentConnectivityManager = (ConnectivityManager) currentSource.b) != null) {
                        currentNetworkInfo = currentConnectivityManager.getActiveNetworkInfo();
                    } else {
                        Logger2.log("NetworkDetector", "getNetworkInfo: Manifest.permission.ACCESS_NETWORK_STATE NOT GRANTED");
                        currentNetworkInfo = null;
                    }
                    androidx.core.view.y currentType;
                    if (currentNetworkInfo == null) {
                        currentType = new androidx.core.view.y(-1, -1);
                    } else {
                        currentType = new androidx.core.view.y(currentNetworkInfo.getType(), currentNetworkInfo.getSubtype());
                    }
                    // A change is detected when either field a or field b differs; the new value
                    // then becomes the baseline for later comparisons.
                    if (yVar.a != currentType.a || yVar.b != currentType.b) {
                        OnNetworkChangedListener changeListener = (OnNetworkChangedListener) sharedStateHolder.d_3;
                        if (changeListener != null) {
                            changeListener.onNetworkChanged(currentType);
                        }
                        yVar = currentType;
                    }
                    JsonUtils.sleep(300L);
                }
                return;
            }
            // Takes a baseline snapshot once, then every 30 ms records the totals since that
            // baseline until the thread is interrupted.
            case 3: {
                androidx.work.impl.model.u trafficMonitor = (androidx.work.impl.model.u) this.target;
                androidx.media3.exoplayer.video.l baseline = ((androidx.appcompat.app.k) trafficMonitor.c_3).a();
                while (!Thread.currentThread().isInterrupted()) {
                    androidx.media3.exoplayer.video.l current = ((androidx.appcompat.app.k) trafficMonitor.c_3).a();
                    // The deltas are cumulative since the baseline, not per interval.
                    long downloaded = current.a - baseline.a;
                    long uploaded = current.b - baseline.b;
                    androidx.media3.exoplayer.video.l delta = new androidx.media3.exoplayer.video.l(downloaded, uploaded);
                    // Divides by 1048576 before printing, so 3145728 prints as 3.00.
                    Logger2.log("ContinuousTrafficStatsDetector", String.format(Locale.US, "[DOWNLOAD] %.02f MB - [UPLOAD] %.02f MB", Double.valueOf(downloaded / 1048576.0d), Double.valueOf(uploaded / 1048576.0d)));
                    VideoTestSink videoTestSink = ((ConfigHolder) trafficMonitor.f).config;
                    videoTestSink.getClass();
                    // Each sample's timestamp is the uptime since the sink's startUptime.
                    long uptimeMillis = SystemClock.uptimeMillis() - videoTestSink.startUptime;
                    // The sample is appended under the list's own monitor, so other code that
                    // locks the same list sees complete entries.
                    synchronized (videoTestSink.trafficSamples) {
                        TrafficSample sample = new TrafficSample();
                        sample.traffic = delta;
                        sample.timestamp = uptimeMillis;
                        videoTestSink.trafficSamples.add(sample);
                    }
                    trafficMonitor.getClass();
                    JsonUtils.sleep(30L);
                }
                return;
            }
            // Download worker: registers its thread, waits at the shared barrier, then reads until
            // end of stream, a stop, a timeout, or the byte threshold is reached.
            case 4: {
                Logger2.log("DownloadTest", "[DOWNLOAD] ****** STARTED");
                EventParam[] eventParams = {new EventParam("THREAD_NAME", Thread.currentThread().getName())};
                BufferedInputStream bufferedInputStream = null;
                HttpURLConnection httpUrlConnection = null;
                DownloadTest downloadTest = (DownloadTest) this.target;
                try {
                    downloadTest.threadRegistry.register(Thread.currentThread());
                    downloadTest.startBarrier.await();
                    downloadTest.emitEvent("THREAD_STARTED", eventParams);
                    httpUrlConnection = downloadTest.connectionProvider.openConnection();
                    // getAndSet(true) lets only the first worker sharing this test record
                    // firstConnectTime.
                    if (!downloadTest.started.getAndSet(true)) {
                        downloadTest.firstConnectTime = SystemClock.elapsedRealtime();
                    }
                    httpUrlConnection.connect();
                    byte[] buffer = new byte[8192];
                    // The bytes counted come from a second stream that FirebasePerfUrlConnection
                    // opens for the endpoint URL, not from httpUrlConnection.
                    bufferedInputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(new URL(((TestEndpoint) downloadTest.connectionProvider.endpoint).url)));
                    // This first chunk is read before the loop and never passed to addBytes, so it
                    // is left out of the measured total.
                    bufferedInputStream.read(buffer);
                    while (!Thread.currentThread().isInterrupted()) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        if (downloadTest.stopped) {
                            break;
                        }
                        // On timeout, measurement stops, the timers are cancelled and finishTask
                        // is scheduled to run immediately; an IllegalStateException from schedule
                        // is only logged, and the loop still ends.
                        if (downloadTest.isTimedOut(2)) {
                            downloadTest.stopMeasurement();
                            downloadTest.cancelTimers();
                            try {
                                downloadTest.timer.schedule(downloadTest.finishTask, 0L);
                            } catch (IllegalStateException ex) {
                                Logger2.logException("BaseSpeedTest", ex);
                            }
                            break;
                        }
                        DownloadTest.addBytes(downloadTest, read);
                        // thresholdReached lives on the shared test, so any worker can set it.
                        if (downloadTest.isThresholdReached(2)) {
                            Logger2.log("DownloadTest", "> download threshold reached: " + downloadTest.threshold);
                            downloadTest.thresholdReached.set(true);
                            downloadTest.emitEvent("DOWNLOAD_THRESHOLD_REACHED", eventParams);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    Logger2.logError("DownloadTest", "Problem in DownloadTest.getTestRunnable(): ", ex);
                    // Errors are reported with elapsed time since startTime; control then
                    // continues through finally and the code after it.
                    downloadTest.errorListener.onError(ex, SystemClock.elapsedRealtime() - downloadTest.startTime);
                } finally {
                    // Cleanup runs on every exit path: unregister, close the stream, disconnect,
                    // then onThreadFinished.
                    downloadTest.threadRegistry.unregister(Thread.currentThread());
                    JsonUtils.closeQuietly(bufferedInputStream);
                    if (httpUrlConnection != null) {
                        httpUrlConnection.disconnect();
                    }
                    downloadTest.onThreadFinished();
                }
                Logger2.log("DownloadTest", "[DOWNLOAD] ****** FINISHED");
                // THREAD_FINISHED is emitted after errors too, since the exception was caught
                // above.
                downloadTest.emitEvent("THREAD_FINISHED", eventParams);
                // Reads the shared flag after this worker ends, so it is true if this worker or
                // another worker on the same test set it.
                if (downloadTest.thresholdReached.get()) {
                    downloadTest.complete(2);
                }
                return;
            }
            case 5: {
                com.criteo.mediation.google.advancednative.d retryCounter = (com.criteo.mediation.google.advancednative.d) this.target;
                // Decrements d and calls a() while it is still positive. With d = 3 the counter
                // goes 3 → 2 (call), 2 → 1 (call), 1 → 0 (stop).
                long remaining = retryCounter.d - 1;
                retryCounter.d = remaining;
                if (remaining > 0) {
                    retryCounter.a();
                    return;
                }
                return;
            }
            case 6: {
                com.criteo.publisher.advancednative.q visibilityTracker = (com.criteo.publisher.advancednative.q) this.target;
                // If get() returns null, the visibility check is skipped here and the poll is not
                // rescheduled below.
                View view = (View) visibilityTracker.b.get();
                if (view != null) {
                    de.pellatec.truth.F rectHolder = visibilityTracker.c;
                    rectHolder.getClass();
                    // The view counts as visible only if it is shown, has non-zero width and
                    // height, and getGlobalVisibleRect reports a visible part in the rectangle
                    // held in c_3.
                    boolean isVisible = !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 ? false
                            : view.getGlobalVisibleRect((Rect) rectHolder.c_3);
                    com.criteo.publisher.advancednative.p_2 visibilityListener = visibilityTracker.f;
                    if (isVisible) {
                        if (visibilityListener != null) {
                            visibilityListener.b();
                        }
                    } else if (visibilityListener != null) {
                        visibilityListener.a();
                    }
                }
                // The view is fetched again before rescheduling; the poll repeats every 200 ms
                // only while the view exists and its ViewTreeObserver is alive.
                View view2 = (View) ((com.criteo.publisher.advancednative.q) this.target).b.get();
                if (view2 != null && view2.getViewTreeObserver().isAlive()) {
                    ((com.criteo.publisher.advancednative.q) this.target).d.b.postDelayed(this, 200L);
                    return;
                }
                return;
            }
            case 7: {
                com.criteo.publisher.util.t positionTracker = (com.criteo.publisher.util.t) this.target;
                View view3 = (View) positionTracker.b.get();
                if (view3 != null) {
                    int[] location = new int[2];
                    // Window coordinates; the top is then adjusted by m.d(view), and every value
                    // is passed through converter.e.
                    view3.getLocationInWindow(location);
                    com.criteo.publisher.util.s newPosition = positionTracker.g;
                    int windowY = location[1];
                    com.criteo.publisher.util.m converter = positionTracker.d;
                    converter.getClass();
                    int top = windowY - com.criteo.publisher.util.m.d(view3);
                    int x = converter.e(location[0]);
                    int y = converter.e(top);
                    int width = converter.e(view3.getWidth());
                    int height = converter.e(view3.getHeight());
                    // With no stored position, or with any of x, y, width or height changed, a new
                    // position object is built and sent.
                    if (newPosition == null) {
                        com.criteo.publisher.util.s position = new com.criteo.publisher.util.s();
                        position.a = x;
                        position.b = y;
                        position.c = width;
                        position.d_3 = height;
                        com.criteo.publisher.adview.e adWebView = positionTracker.f;
                        // The position is stored even when the web view is null or its n flag is
                        // set, so that change is never sent later unless the values change again.
                        if (adWebView != null && !adWebView.n) {
                            adWebView.p(x, y, width, height);
                        }
                        positionTracker.g = position;
                    } else if (x != newPosition.a || y != newPosition.b || width != newPosition.c || height != newPosition.d_3) {
                        com.criteo.publisher.util.s position2 = new com.criteo.publisher.util.s();
                        position2.a = x;
                        position2.b = y;
                        position2.c = width;
                        position2.d_3 = height;
                        com.criteo.publisher.adview.e adWebView2 = positionTracker.f;
                        if (adWebView2 != null && !adWebView2.n) {
                            adWebView2.p(x, y, width, height);
                        }
                        positionTracker.g = position2;
                    }
                }
                // Same rescheduling rule as the visibility poll: every 200 ms while the view
                // exists and its ViewTreeObserver is alive.
                View view4 = (View) positionTracker.b.get();
                if (view4 != null && view4.getViewTreeObserver().isAlive()) {
                    positionTracker.c.b.postDelayed(this, 200L);
                    return;
                }
                return;
            }
            case 8:
                ((com.digitalturbine.ignite.authenticator.a_2) this.target).a.g();
                return;
            case 9:
                // Builds and binds the intent under the lock n; if the context g is null, nothing
                // is bound.
                synchronized (((com.digitalturbine.ignite.authenticator.decorator.b) this.target).n) {
                    Intent intent = new Intent();
                    // An explicit component: package j plus the fixed service class name.
                    intent.setClassName(((com.digitalturbine.ignite.authenticator.decorator.b) this.target).j, "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    com.digitalturbine.ignite.authenticator.decorator.b serviceBinder = (com.digitalturbine.ignite.authenticator.decorator.b) this.target;
                    Context context = serviceBinder.g;
                    if (context != null) {
                        context.bindService(intent, serviceBinder, 1);
                    }
                }
                return;
            case 10: {
                // Rebuilds the media view: drops its children and old component API, creates a new
                // API through the dynamic loader, attaches it, and only then initializes it.
                MediaView mediaView = (MediaView) this.target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 11:
                ((com.google.android.exoplayer2.upstream.y) this.target).onLoaderReleased();
                return;
            case 12: {
                com.garlano.ituner.media.service2.queue.a_2 bottomSheetQueueNavigator = (com.garlano.ituner.media.service2.queue.a_2) this.target;
                // c is cleared before the checks below, whichever branch runs.
                bottomSheetQueueNavigator.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetQueueNavigator.e;
                androidx.customview.widget.e dragHelper = bottomSheetBehavior.M;
                // If the drag helper exists and f() returns true, a(b) is called instead; C(b) is
                // called only when there is no such helper call and L equals 2.
                if (dragHelper == null || !dragHelper.f()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(bottomSheetQueueNavigator.b);
                        return;
                    }
                    return;
                }
                bottomSheetQueueNavigator.a(bottomSheetQueueNavigator.b);
                return;
            }
            case 13: {
                View editText = ((TextInputLayout) this.target).d_3.i_3;
                // jumpDrawablesToCurrentState ends any drawable transition started by the click,
                // so the new state shows at once.
                editText.performClick();
                editText.jumpDrawablesToCurrentState();
                return;
            }
            case 14:
                ((ThreadLocal) ((com.criteo.publisher.tasks.c) this.target).f_3).set(Boolean.TRUE);
                return;
            case 15: {
                com.google.firebase.inappmessaging.display.b showTask = (com.google.firebase.inappmessaging.display.b) this.target;
                com.google.firebase.inappmessaging.display.internal.g windowHolder = showTask.j.h;
                InAppMessageBinding activeBinding = windowHolder.a;
                // A message counts as active only if a binding is held and its root view is shown;
                // in that case the new one is logged and not added.
                boolean isActive = activeBinding == null ? false : activeBinding.getRootView().isShown();
                InAppMessageBinding binding = showTask.g;
                if (isActive) {
                    com.google.firebase.inappmessaging.display.internal.c.d("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = showTask.h;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        com.google.firebase.inappmessaging.display.internal.i fiamParams = binding.getLayoutConfig();
                        // Width g, height h and flags e come from the binding's layout config.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(fiamParams.g.intValue(), fiamParams.h.intValue(), 1003, fiamParams.e.intValue(), -3);
                        Rect rect = com.google.firebase.inappmessaging.display.internal.g.a(activity);
                        // When the gravity value f has all bits of 48 set, the window is moved
                        // down by the top of the rectangle returned by g.a(activity).
                        if ((fiamParams.f.intValue() & 48) == 48) {
                            layoutParams.y = rect.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = fiamParams.f.intValue();
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(binding.getRootView(), layoutParams);
                        Rect inset = com.google.firebase.inappmessaging.display.internal.g.a(activity);
                        com.google.firebase.inappmessaging.display.internal.c.c("Inset (top, bottom)", inset.top, inset.bottom);
                        com.google.firebase.inappmessaging.display.internal.c.c("Inset (left, right)", inset.left, inset.right);
                        if (binding instanceof com.google.firebase.inappmessaging.display.internal.bindingwrappers.a_2) {
                            DismissCallback gestureListener = new DismissCallback(binding);
                            // Only the a_2 binding type gets the touch listener; a width of -1
                            // uses o, any other width uses f, which also receives the window
                            // parameters and the WindowManager.
                            com.google.firebase.inappmessaging.display.internal.o touchListener = fiamParams.g.intValue() == -1
                                    ? new com.google.firebase.inappmessaging.display.internal.o(binding.getDialogView(), gestureListener)
                                    : new com.google.firebase.inappmessaging.display.internal.f(binding.getDialogView(), gestureListener,
                                    layoutParams, windowManager, binding);
                            binding.getDialogView().setOnTouchListener(touchListener);
                        }
                        // Recording the binding here is what makes the active check above reject
                        // later messages while this one is shown.
                        windowHolder.a = binding;
                    } else {
                        com.google.firebase.inappmessaging.display.internal.c.d("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    }
                }
                // Depends only on the config flag j, so it also runs when the window above was not
                // added.
                if (binding.getLayoutConfig().j) {
                    com.google.firebase.inappmessaging.display.d display = showTask.j;
                    com.google.firebase.inappmessaging.display.internal.b fadeInAnimation = display.k;
                    View fiamView = binding.getRootView();
                    fadeInAnimation.getClass();
                    fiamView.setAlpha(0.0f);
                    fiamView.measure(-2, -2);
                    // Example: a measured height of 200 moves the view to translationY -200 over 1
                    // ms, starting from alpha 0.
                    Point point = new Point(0, fiamView.getMeasuredHeight() * -1);
                    fiamView.animate().translationX((float) point.x).translationY((float) point.y).setDuration(1L)
                            .setListener(new androidx.core.view.n0(3, fiamView, display.j));
                }
                return;
            }
            case 16: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // u is set only when l is still null.
                if (appStartTrace.l == null) {
                    appStartTrace.u = true;
                    return;
                }
                return;
            }
            case 17: {
                com.google.firebase.remoteconfig.internal.k configRealtime = (com.google.firebase.remoteconfig.internal.k) this.target;
                // If a() is false, nothing happens.
                if (configRealtime.a()) {
                    com.google.firebase.remoteconfig.internal.h backoffMetadata = configRealtime.o.b();
                    // Inside the backoff period only h() is called. Otherwise both installation
                    // tasks are awaited, and Tasks.whenAllComplete finishes even if either fails,
                    // before the continuation runs on executor f.
                    if (new Date(configRealtime.n.currentTimeMillis()).before(backoffMetadata.b)) {
                        configRealtime.h();
                    } else {
                        com.google.firebase.installations.c installations = (com.google.firebase.installations.c) configRealtime.i;
                        Task firstInstallationTask = installations.d();
                        Task secondInstallationTask = installations.c();
                        Task installationTasks = Tasks.whenAllComplete(new Task[]{firstInstallationTask, secondInstallationTask});
                        androidx.transition.h continuation = new androidx.transition.h(configRealtime, firstInstallationTask, secondInstallationTask, 11);
                        ScheduledExecutorService executor = configRealtime.f;
                        Task connectionTask = installationTasks.continueWithTask(executor, continuation);
                        // The final step O receives connectionTask after it completes, whether it
                        // succeeded or failed.
                        Tasks.whenAllComplete(new Task[]{connectionTask})
                                .continueWith(executor, new com.google.firebase.inappmessaging.internal.O(7, configRealtime, connectionTask));
                    }
                }
                return;
            }
            case 18:
                evictExpiredEntries();
                return;
            case 19:
                com.tappx.a.f6.a((com.tappx.a.f6) this.target).setCloseEnabled(true);
                return;
            case 20: {
                com.tappx.a.j tappxTask = (com.tappx.a.j) this.target;
                // The && short-circuits, so d is not called when c returns false; e runs only when
                // both are true.
                if (com.tappx.a.j.c(tappxTask) && com.tappx.a.j.d(tappxTask)) {
                    com.tappx.a.j.e(tappxTask);
                    return;
                }
                return;
            }
            case 21:
                runWhenLaidOut();
                return;
            case 22:
                Omid.activate(com.tappx.a.p5.a((com.tappx.a.p5) this.target));
                return;
            case 23:
                com.tappx.a.q.a((com.tappx.a.q) this.target);
                return;
            case 24:
                runTokenTasks();
                return;
            case 25:
                reportLoadFailure();
                return;
            case 26:
                dispatchAdLoad();
                return;
            case 27:
                dispatchAdLoadV2();
                return;
            case 28:
                dispatchAdLoadV3();
                return;
            default: {
                // Reached for any taskType outside 0 to 28.
                io.grpc.internal.a_2 clientStream = (io.grpc.internal.a_2) this.target;
                try {
                    // Any Throwable from request(), including one rethrown after the valnetra
                    // cleanup, is passed to the stream's c(th) instead of propagating.
                    io.valnetra.b.c();
                    io.valnetra.a_2 valneTra;
                    try {
                        valneTra = io.valnetra.b.a;
                        valneTra.getClass();
                        clientStream.b_3.request();
                    } catch (Throwable th) {
                        try {
                            io.valnetra.b.a.getClass();
                        } catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    // getClass() only checks that the value read before request() is non-null.
                    valneTra.getClass();
                } catch (Throwable th) {
                    ((io.grpc.okhttp.j) clientStream).c(th);
                }
                return;
            }
        }
    }
}
