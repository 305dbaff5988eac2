/*
 * Two fixed, read-only string lists: the rtmp protocol, and the .m3u, .pls and .asx extensions
 * written with their leading dot. Adding to either list throws UnsupportedOperationException.
 */
package com.garlano.ituner.media.service2.dependencies.streams.parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaylistFormats implements StreamFormat {
    public static final List streamProtocols = Collections.unmodifiableList(Collections.singletonList("rtmp"));
    public static final List playlistExtensions = Collections.unmodifiableList(Arrays.asList(".m3u", ".pls", ".asx"));
}
