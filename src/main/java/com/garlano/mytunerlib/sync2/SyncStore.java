package com.garlano.mytunerlib.sync2;

import java.util.LinkedHashMap;

/**
 * Holds an insertion-ordered map alongside a separate lock object that callers can synchronize on.
 */
public final class SyncStore {

    public final LinkedHashMap map = new LinkedHashMap<>();

    public final Object lock = new Object();
}
