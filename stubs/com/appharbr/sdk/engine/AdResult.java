// Stand-in (AppHarbr public API): the verification answer the app reads (adStateResult, blockReasons).
package com.appharbr.sdk.engine;

import java.util.Collections;
import java.util.List;

public final class AdResult {

    private final AdStateResult adStateResult;

    public AdResult(AdStateResult adStateResult) {
        this.adStateResult = adStateResult;
    }

    public AdStateResult getAdStateResult() {
        return adStateResult;
    }

    public List<AdBlockReason> getBlockReasons() {
        return Collections.emptyList();
    }
}
