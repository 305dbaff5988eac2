// Stand-in (AppHarbr public API): why an ad was blocked. The stand-in never blocks, so none is given.
package com.appharbr.sdk.engine;

public enum AdBlockReason {
    OTHER
}
