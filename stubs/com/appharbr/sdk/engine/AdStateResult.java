// Stand-in (AppHarbr public API): verification states the app compares with.
package com.appharbr.sdk.engine;

public enum AdStateResult {
    VERIFIED,
    BLOCKED
}
