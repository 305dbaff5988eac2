/*
 * Tracks byte-counter deltas between successive readings of DataCollector's totals. Each update
 * compares the current totals with stored baselines, appends a UsageSnapshot holding the delta,
 * and moves the baseline forward. A negative delta is held aside and netted against a later,
 * larger one. updateWifiUsage reads the mobile counters and fills mobileUsages, while
 * updateMobileUsage reads the wifi counters and fills wifiUsages. collectMobileUsage runs one
 * mobile update, then sums and clears the collected mobile snapshots.
 */
package com.pelmelix.m2sdk.data_collection;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.ArrayList;

public final class DataUsageTracker {

    public final DataCollector stats;

    /**
     * Baselines from the last accepted reading. A zero in either value of a pair counts as no
     * baseline, so the next reading with positive totals only sets the baseline.
     */
    public long prevTotalMobileRx;
    public long prevTotalMobileTx;
    public long prevWifiTx;
    public long prevWifiRx;

    public final ArrayList mobileUsages;
    public final ArrayList wifiUsages;

    public final M2SDKLogger logger;
    /**
     * Last negative delta for each counter pair. It is kept until a later delta exceeds its
     * absolute size in both directions, and a newer negative delta replaces it.
     */
    public UsageSnapshot badMobileResult;
    public UsageSnapshot badWifiResult;

    public DataUsageTracker(DataCollector stats) {
        this.stats = stats;
        // The readings taken here become the first baselines, so the first update measures traffic
        // since construction.
        this.prevTotalMobileTx = DataCollector.getMobileTxBytes();
        this.prevTotalMobileRx = DataCollector.getMobileRxBytes();
        this.prevWifiTx = DataCollector.getWifiTxBytes();
        this.prevWifiRx = DataCollector.getWifiRxBytes();
        this.mobileUsages = new ArrayList();
        this.wifiUsages = new ArrayList();
        this.logger = M2SDKLogger.Companion.getLogger("WIFI");
    }

    public final void updateWifiUsage() {
        this.logger.v("WIFI", "begin data usage calculations");
        long totalMobileTx = DataCollector.getMobileTxBytes();
        long totalMobileRx = DataCollector.getMobileRxBytes();

        this.logger.v("WIFI", "currentTotalMobileTx:" + totalMobileTx);
        this.logger.v("WIFI", "currentTotalMobileRx:" + totalMobileRx);

        // Kind 0 marks a mobile snapshot. The deltas are computed before any branch, so the values
        // logged below include readings that end up discarded.
        UsageSnapshot SnapshotResult = new UsageSnapshot(0, totalMobileTx - this.prevTotalMobileTx, totalMobileRx - this.prevTotalMobileRx);

        this.logger.v("WIFI", "result.rx:" + SnapshotResult.getRx());
        this.logger.v("WIFI", "result.tx:" + SnapshotResult.getTx());

        // Without a previous reading the current totals only become the baseline
        if ((this.prevTotalMobileRx != 0L && this.prevTotalMobileTx != 0L) ||
                (totalMobileRx <= 0L || totalMobileTx <= 0L)) {

            if (totalMobileRx < 0L || totalMobileTx < 0L) {
                // Negative totals reset the baseline
                this.logger.v("WIFI", "2nd if");
                this.logger.v("WIFI", "prevTotalMobileRx:0");
                this.logger.v("WIFI", "prevTotalMobileTx:0");
                // With the baseline at zero, the next call with positive totals only
                // re-establishes it rather than reporting the whole total as a delta.
                this.prevTotalMobileTx = 0L;
                this.prevTotalMobileRx = 0L;
            } else if (SnapshotResult.getTx() < 0L || SnapshotResult.getRx() < 0L) {
                // A negative delta is held back and merged into a later, larger one
                this.logger.v("WIFI", "3rd if");
                this.logger.v("WIFI", "prevTotalMobileRx:" + this.prevTotalMobileRx);
                this.logger.v("WIFI", "prevTotalMobileTx:" + this.prevTotalMobileTx);
                this.logger.v("WIFI", "result.rx:" + SnapshotResult.getRx());
                this.logger.v("WIFI", "result.tx:" + SnapshotResult.getTx());
                this.badMobileResult = SnapshotResult;
                // The baseline still advances, so the next delta is measured from this lower
                // total.
                this.prevTotalMobileTx = totalMobileTx;
                this.prevTotalMobileRx = totalMobileRx;
            } else {
                this.logger.v("WIFI", "last else");
                // Example: with a pending delta of tx -300, rx -100, a new delta of tx 500, rx 600
                // exceeds both absolute values, so the stored snapshot becomes tx 200, rx 500 and
                // the pending delta is cleared. If either side is not larger, the new delta is
                // stored unchanged and the pending one keeps waiting.
                if (this.badMobileResult != null &&
                        SnapshotResult.getTx() > Math.abs(this.badMobileResult.getTx()) &&
                        SnapshotResult.getRx() > Math.abs(this.badMobileResult.getRx())) {
                    this.logger.v("WIFI", "last if");
                    this.logger.v("WIFI",
                            "tx:" + SnapshotResult.getTx() +
                                    "> badNetTx:" + Math.abs(this.badMobileResult.getTx()) +
                                    "&& rx:" + SnapshotResult.getRx() +
                                    "> badNetRx:" + Math.abs(this.badMobileResult.getRx()));
                    SnapshotResult.setTx(this.badMobileResult.getTx() + SnapshotResult.getTx());
                    SnapshotResult.setRx(this.badMobileResult.getRx() + SnapshotResult.getRx());
                    this.badMobileResult = null;
                }
                // Example with nothing pending: a baseline of tx 1000, rx 2000 and current totals
                // of tx 1500, rx 2600 append tx 500, rx 600. A zero delta is appended as well.
                this.mobileUsages.add(SnapshotResult);
                this.prevTotalMobileTx = totalMobileTx;
                this.prevTotalMobileRx = totalMobileRx;
            }

        } else {
            this.logger.v("WIFI", "first if");
            this.logger.v("WIFI", "prevTotalMobileRx:" + this.prevTotalMobileRx);
            this.logger.v("WIFI", "prevTotalMobileTx:" + this.prevTotalMobileTx);
            this.prevTotalMobileRx = totalMobileRx;
            this.prevTotalMobileTx = totalMobileTx;
        }

        M2SDKLogger.Companion.getLogger("WIFI").v("WIFI", "return result tx:" + SnapshotResult.getTx() + " rx:" + SnapshotResult.getRx());
    }

    public final void updateMobileUsage() {
        long wifiTx = DataCollector.getWifiTxBytes();

        long wifiRX = DataCollector.getWifiRxBytes();

        // Kind 1 marks a wifi snapshot. The branches below mirror updateWifiUsage step by step,
        // without logging, on wifiUsages and badWifiResult.
        UsageSnapshot SnapshotResult = new UsageSnapshot(1, wifiTx - this.prevWifiTx, wifiRX - this.prevWifiRx);

        // Without a previous reading the current totals only become the baseline
        if ((this.prevWifiRx != 0L && this.prevWifiTx != 0L) || (wifiRX <= 0L || wifiTx <= 0L)) {

            if (wifiRX < 0L || wifiTx < 0L) {
                // Negative totals reset the baseline
                this.prevWifiRx = 0L;
                this.prevWifiTx = 0L;
            } else if (SnapshotResult.tx < 0L || SnapshotResult.rx < 0L) {
                this.badWifiResult = SnapshotResult;
                this.prevWifiRx = wifiRX;
                this.prevWifiTx = wifiTx;
            } else {
                if (this.badWifiResult != null) {
                    // A held-back negative delta is merged once a larger delta arrives
                    if (SnapshotResult.tx > Math.abs(this.badWifiResult.tx) && SnapshotResult.rx > Math.abs(this.badWifiResult.rx)) {
                        SnapshotResult.tx += this.badWifiResult.tx;
                        SnapshotResult.rx += this.badWifiResult.rx;
                        this.badWifiResult = null;
                    }
                }
                this.wifiUsages.add(SnapshotResult);
                this.prevWifiTx = wifiTx;
                this.prevWifiRx = wifiRX;
            }
        } else {
            this.prevWifiRx = wifiRX;
            this.prevWifiTx = wifiTx;
        }
    }

    /**
     * Any exception yields an all-zero snapshot. The list is cleared only after the sum completes,
     * so each snapshot counts toward one returned total.
     */
    public static UsageSnapshot collectMobileUsage(DataUsageTracker tracker) {
        UsageSnapshot result;

        try {
            tracker.updateWifiUsage();
            result = new UsageSnapshot(0, 0L, 0L);

            ArrayList usages = tracker.mobileUsages;
            ArrayList filtered = new ArrayList();
            for (Object item : usages) {
                // updateWifiUsage adds only kind 0 entries to this list, so this filter keeps
                // everything it produced.
                if (((UsageSnapshot) item).kind == 0)
                    filtered.add(item);
            }

            ArrayList<UsageSnapshot> copy = new ArrayList<UsageSnapshot>(filtered);
            for (UsageSnapshot usage : copy) {
                result.rx += usage.rx;
                result.tx += usage.tx;
            }
            tracker.mobileUsages.clear();
        } catch (Exception e) {
            result = new UsageSnapshot(0, 0L, 0L);
        }
        return result;
    }
}
