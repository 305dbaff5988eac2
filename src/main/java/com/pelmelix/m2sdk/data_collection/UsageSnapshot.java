package com.pelmelix.m2sdk.data_collection;

/** Bytes sent (tx) and received (rx) over one interval; kind 0 is mobile, 1 is Wi-Fi. */
public final class UsageSnapshot {
    public final int kind;
    public long tx;
    public long rx;

    public UsageSnapshot(int kind, long tx, long rx) {
        this.kind = kind;
        this.tx = tx;
        this.rx = rx;
    }

    public long getTx() {
        return tx;
    }

    public void setTx(long tx) {
        this.tx = tx;
    }

    public long getRx() {
        return rx;
    }

    public void setRx(long rx) {
        this.rx = rx;
    }
}
