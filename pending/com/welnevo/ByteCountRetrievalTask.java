/*
 * Waits for a target amount of traffic by polling a shared byte counter every 2 ms. The wait ends
 * when enough bytes have moved past a starting count, when a deadline passes, or when the count is
 * marked invalid. Readings and flags live in static ByteCountMonitor fields, and a completed run
 * stamps the end time and notifies any registered listener.
 */
package com.welnevo;

import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ByteCountRetrievalTask implements Callable {
    public final long deadline;
    public final int targetBytes;
    public final int trafficType;
    public final int trafficSource;
    public final long startByteCount;

    /**
     * deadline must be in SystemClock.elapsedRealtime milliseconds, because call compares the two
     * directly.
     */
    public ByteCountRetrievalTask(int targetBytes, int trafficType, int trafficSource, long deadline, long startByteCount) {
        this.deadline = deadline;
        this.targetBytes = targetBytes;
        this.trafficType = trafficType;
        this.trafficSource = trafficSource;
        this.startByteCount = startByteCount;
    }

    // Polls the byte count until the target is reached, the deadline passes or the measurement is invalidated
    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long transferred = 0;
        while (true) {
            AtomicBoolean invalidByteCount = ByteCountMonitor.invalidByteCount;
            long deadline = this.deadline;
            // Exit causes are reported in priority order: invalid count, then connection change,
            // then timeout, then completion; a connection change alone does not end the loop.
            // Example: with start 5000 and target 1000, a reading of 6100 gives 1100, so the loop
            // exits as completed. A target of 0 or less exits on the first check.
            if (invalidByteCount.get() || transferred >= this.targetBytes || elapsedRealtime >= deadline) {
                if (invalidByteCount.get()) {
                    return ByteCountResult.INVALID_BYTE_COUNT;
                }
                if (ByteCountMonitor.connectionChanged.get()) {
                    return ByteCountResult.CONNECTION_CHANGED;
                }
                if (elapsedRealtime >= deadline) {
                    return ByteCountResult.TIMEOUT;
                }
                ByteCountMonitor.endTimeNanos = SystemClock.elapsedRealtimeNanos();
                if (ByteCountMonitor.hasListener) {
                    ByteCountMonitor.setFinished(true);
                    ByteCountMonitor.dispatchResult(ByteCountMonitor.listener);
                }
                return ByteCountResult.COMPLETED;
            }
            ByteCountMonitor.byteCount = ByteCountMonitor.readByteCount(this.trafficType, this.trafficSource, false);
            // A reading of -32768 ends the task with ERROR_RETRIEVING_BYTECOUNT. A positive speed
            // already stored on the monitor ends it as completed, without stamping the end time or
            // notifying the listener.
            if (ByteCountMonitor.byteCount == -32768) {
                return ByteCountResult.ERROR_RETRIEVING_BYTECOUNT;
            }
            if (ByteCountMonitor.speed > 0.0d) {
                return ByteCountResult.COMPLETED;
            }
            transferred = ByteCountMonitor.byteCount - this.startByteCount;
            Thread.sleep(2L);
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
    }
}
// com.welnevo.ByteCountRetrievalTask
