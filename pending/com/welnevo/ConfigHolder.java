/*
 * Holds a single VideoTestSink reference, fixed at construction.
 */
package com.welnevo;

public final class ConfigHolder {
    public final VideoTestSink config;

    public ConfigHolder(VideoTestSink videoTestSink) {
        this.config = videoTestSink;
    }
}
// com.welnevo.ConfigHolder
