/*
 * Android BLE ScanCallback that forwards scan events into a coroutine channel. Single results and
 * batches are each handed to a new coroutine started with E.A on that channel. A scan failure
 * becomes a Throwable passed to the channel's t method. Both result paths share the clock, the
 * event bus, the d object and the timeout.
 */
package com.garlano.mytunerlib.model.scan;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.google.firebase.crashlytics.internal.persistence.b;

import java.util.List;

import kotlinx.coroutines.E;
import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;
import kotlinx.coroutines.sync.a_2;
import kotlinx.coroutines.sync.d;

import org.greenrobot.eventbus.f;

public final class BleScanCallback extends ScanCallback {
    public final u channel;
    public final b clock;
    public final a_2 mutex;
    public final f eventBus;
    public final long timeout;

    /**
     * location is stored in mutex, typed a_2, and is cast back to d in both result callbacks, so
     * they get exactly the d passed here.
     */
    public BleScanCallback(u channel, b clock, d location, f eventBus, long timeout) {
        super();
        this.channel = channel;
        this.clock = clock;
        this.mutex = location;
        this.eventBus = eventBus;
        this.timeout = timeout;
    }

    @Override
    public final void onBatchScanResults(List rawResults) {
        super.onBatchScanResults(rawResults);
        // A null list is ignored and no coroutine is started.
        if (rawResults == null) {
            return;
        }

        f events = this.eventBus;
        d prefs = (d) this.mutex;
        b clock = this.clock;
        u channel = this.channel;
        long timeout = this.timeout;
        E.A(channel, null, 0, new ScanResultCollector(clock, rawResults, channel, prefs, events, timeout, null), 3);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // The error code becomes the Throwable message as its decimal string, so code 2 gives "2".
        Throwable cause = new Throwable(String.valueOf(errorCode));
        ((t) this.channel).t(cause);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        super.onScanResult(callbackType, scanResult);
        if (scanResult == null) {
            return;
        }

        // getClass() throws NullPointerException if clock is null, so a missing clock fails here
        // before any work is launched.
        this.clock.getClass();
        // Read before launching, so the timestamp records when the callback ran, not when the
        // coroutine runs.
        long timestamp = System.currentTimeMillis();

        u channel = this.channel;
        long timeout = this.timeout;
        f events = this.eventBus;
        b clock = this.clock;
        d prefs = (d) this.mutex;
        E.A(channel, null, 0, new ScanResultSender(prefs, scanResult, clock, events, timestamp, timeout, channel, null), 3);
    }
}
