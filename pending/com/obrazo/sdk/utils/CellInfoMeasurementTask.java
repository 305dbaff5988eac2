/*
 * Runs a cell-info collection as a Callable when the given settings enable coverage measurement.
 * The constructor's three flags are copied onto a new CollectCellInfoMetricsWorker, which then
 * executes with the stored context. The returned value is always null, so callers only learn that
 * the work finished.
 */
package com.obrazo.sdk.utils;

import android.content.Context;

import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.workers.CollectCellInfoMetricsWorker;

import java.util.concurrent.Callable;

public final class CellInfoMeasurementTask implements Callable {

    public final boolean collectCellInfo;
    public final boolean collectSignalStrength;
    public final boolean isForeground;
    public final Settings settings;
    public final Context context;

    public CellInfoMeasurementTask(Settings settings, boolean collectCellInfo, boolean collectSignalStrength, boolean isForeground, Context context) {
        this.settings = settings;
        this.collectCellInfo = collectCellInfo;
        this.collectSignalStrength = collectSignalStrength;
        this.isForeground = isForeground;
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = PhoneStateReceiver.state;
        Settings settings = this.settings;
        // A null settings object or disabled coverage measurement makes the call do nothing.
        if (settings != null && settings.coverageMeasurement()) {
            // A fresh worker is built on each call, so repeated calls do not share worker state.
            CollectCellInfoMetricsWorker collectCellInfoMetricsWorker = new CollectCellInfoMetricsWorker();
            collectCellInfoMetricsWorker.collectCellInfo = this.collectCellInfo;
            collectCellInfoMetricsWorker.collectSignalStrength = this.collectSignalStrength;
            collectCellInfoMetricsWorker.isForeground = this.isForeground;
            collectCellInfoMetricsWorker.execute(this.context);
        }
        return null;
    }
}
