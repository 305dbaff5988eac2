// Stand-in (AppHarbr public API): an initialization failure as the app's listener logs it.
package com.appharbr.sdk.engine;

public final class InitializationFailureReason {

    private final String readableHumanReason;

    public InitializationFailureReason(String readableHumanReason) {
        this.readableHumanReason = readableHumanReason;
    }

    public String getReadableHumanReason() {
        return readableHumanReason;
    }
}
