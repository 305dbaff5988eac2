/*
 * Finds a playable stream by working through a queue of candidate URLs. resolveNextStream polls
 * pendingUrls and returns a URL directly when its path has no playlist extension. A playlist is
 * parsed into cues: playable entries are pushed onto resolvedUrls, and nested playlist URLs are
 * queued back onto pendingUrls. The first URL found is returned wrapped in h. When the queue runs
 * dry, the presenter's logger reports the failure and null is returned. pendingUrls and
 * resolvedUrls must be assigned before calling, since the constructor leaves them null.
 */
package com.garlano.ituner.media.service2.dependencies.streams;

import android.net.Uri;
import android.util.Log;

import androidx.core.app.t;
import androidx.work.impl.model.u;

import com.android.billingclient.api.h;
import com.garlano.android.fragment.FragmentCallback;
import com.garlano.ituner.media.service2.PlaybackPresenter;
import com.garlano.ituner.media.service2.dependencies.streams.parser.PlaylistFormats;
import com.garlano.ituner.media.service2.dependencies.streams.parser.StreamFormat;
import com.garlano.mytuner.dataprovider.db.objects.MediaQueue;
import com.garlano.mytuner.dataprovider.db.objects.PlayableItem;
import com.garlano.player.playlist.CueList;
import com.garlano.player.playlist.StringArrayMap;
import com.facebook.appevents.g;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public final class PlaylistStreamResolver {

    public final StreamFormat parser;

    public MediaQueue currentWrapper;

    public boolean prepared;
    public Stack resolvedUrls;
    public LinkedList pendingUrls;
    public LinkedList fallbackUrls;

    public final Object lock = new Object();

    public PlaylistStreamResolver(PlaylistFormats parser) {
        this.parser = parser;
    }

    public final h resolveNextStream(FragmentCallback source) {
        // Each pass handles one pending URL and keeps going until a stream is found or the queue
        // is empty.
        while (!pendingUrls.isEmpty()) {
            final String current = (String) pendingUrls.poll();
            // Matching uses the URI path, so the query in "x.pls?id=1" does not hide the ".pls"
            // ending; the raw string is used when there is no path.
            String path = Uri.parse(current).getPath();
            if (path == null) {
                path = current;
            }
            // result codes: 0 parsed playlist, 1 direct stream, 2 parse error
            final Iterator extensions = PlaylistFormats.playlistExtensions.iterator();
            t resolved;
            // The first matching extension decides. If no extension matches, the URL becomes
            // result 1 and is played as is.
            while (true) {
                if (!extensions.hasNext()) {
                    resolved = new t();
                    resolved.a = 1;
                    resolved.d_3 = current;
                    break;
                }
                if (!path.endsWith((String) extensions.next())) {
                    continue;
                }
                final CueList playlist = g.n(0, current);
                try {
                    final List entries = playlist.cues;
                    final ArrayList playableUrls = new ArrayList<>(4);
                    final ArrayList nestedUrls = new ArrayList<>(4);
                    for (StringArrayMap entry : (List<StringArrayMap>) entries) {
                        final String[] uris = (String[]) entry.values.get("uri");
                        final String uri;
                        if (uris == null) {
                            uri = null;
                        } else {
                            uri = uris[0];
                        }
                        // A cue without a "uri" value makes URI.create throw inside the try, so
                        // the whole playlist ends up as result 2.
                        final String scheme = URI.create(uri).getScheme();
                        // Entries whose scheme is listed in streamProtocols are skipped.
                        if (PlaylistFormats.streamProtocols.contains(scheme)) {
                            continue;
                        }
                        final String[] playableFlags = (String[]) entry.values.get("playable");
                        // An entry with any "playable" value counts as a stream; all other entries
                        // are treated as nested playlists.
                        if ((playableFlags == null ? null : playableFlags[0]) != null) {
                            final ArrayList urls = new ArrayList<>();
                            if (uri.toLowerCase(Locale.US).startsWith("mms://")) {
                                urls.add(uri.replaceFirst("(?i)mms://", "http://"));
                            } else {
                                urls.add(uri);
                            }
                            playableUrls.addAll(urls);
                            continue;
                        }
                        nestedUrls.add(uri);
                    }
                    // An empty playlist throws here, is caught below as result 2, and the loop
                    // moves on to the next pending URL.
                    if (playableUrls.isEmpty() && nestedUrls.isEmpty()) {
                        throw new RuntimeException("Playlist did not contain valid streams");
                    }
                    // Nested URLs are reversed before being appended to the back of the queue, so
                    // [A, B] is polled as B then A, after any URLs already waiting.
                    Collections.reverse(nestedUrls);
                    resolved = new t();
                    resolved.a = 0;
                    resolved.b_3 = playableUrls;
                    resolved.c = nestedUrls;
                } catch (Exception e) {
                    Log.e("a", "Error parsing playlist result", e);
                    resolved = new t();
                    resolved.a = 2;
                }
                break;
            }

            final h resolvedStreamInfo;
            switch (resolved.a) {
                case 0:
                    pendingUrls.addAll((List) resolved.c);
                    // Playable URLs are pushed in list order, so the last one is returned first.
                    // For [x, y], y is returned and x stays on the stack across calls.
                    resolvedUrls.addAll((List) resolved.b_3);
                    if (!resolvedUrls.empty())
                        resolvedStreamInfo = new h(0, (String) resolvedUrls.pop(), 1);
                    else
                        resolvedStreamInfo = null;
                    break;
                case 1:
                    resolvedStreamInfo = new h(0, (String) resolved.d_3, 1);
                    break;
                case 2:
                    resolvedStreamInfo = null;
                    break;
                default:
                    resolvedStreamInfo = null;
                    break;
            }
            if (resolvedStreamInfo != null) return resolvedStreamInfo;
        }
        // Reached only when pendingUrls is empty, and the failure is reported through the
        // presenter's playableLogger.
        final u logger = ((PlaybackPresenter) source.owner).playableLogger;
        final PlayableItem playable = (PlayableItem) logger.c_3;
        final MediaQueue wrapper = (MediaQueue) logger.f;
        timber.log.Timber.d("wrapper error - playable=" + playable + "  wrapper=" + wrapper);
        final PlayableItem failedPlayable = (PlayableItem) logger.c_3;
        final MediaQueue failedWrapper = (MediaQueue) logger.f;
        // Failure is reported only when both the current PlayableItem and MediaQueue are known.
        if (failedPlayable != null && failedWrapper != null) {
            logger.Y(failedPlayable, failedWrapper, "The stream could not play");
        }
        // null tells the caller no stream could be resolved.
        return null;
    }
}
