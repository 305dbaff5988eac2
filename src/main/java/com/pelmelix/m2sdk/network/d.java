package com.pelmelix.m2sdk.network;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

/** Log sink of the SDK's HTTP logging (its OkHttp logger hands each line here). */
public final class d {
    private d() {
    }

    public static void a(String message) {
        M2SDKLogger.Companion.getLogger("NetworkClient").v("OkHttp", message);
    }
}
