// Stand-in (AppHarbr public API): the ad networks the app names.
package com.appharbr.sdk.engine;

public enum AdSdk {
    ADMOB
}
