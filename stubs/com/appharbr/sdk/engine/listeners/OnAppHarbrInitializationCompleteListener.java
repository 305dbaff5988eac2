// Stand-in (AppHarbr public API): the initialization callback the app implements (io.valnetra.c).
package com.appharbr.sdk.engine.listeners;

import com.appharbr.sdk.engine.InitializationFailureReason;

public interface OnAppHarbrInitializationCompleteListener {
    void onSuccess();

    void onFailure(InitializationFailureReason reason);
}
