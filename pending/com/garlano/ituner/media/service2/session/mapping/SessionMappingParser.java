/*
 * Turns a media ID string into a session key: IDs starting with "Radio:" give a RadioId, and IDs
 * starting with "PodcastEpisode:" give a PodcastEpisodeId when both an episode number and a
 * podcast number are found. Anything else, including null, gives null.
 */
package com.garlano.ituner.media.service2.session.mapping;

import java.util.List;

import kotlin.text.l;
import kotlin.text.s;

public final class SessionMappingParser {
    public static SessionKey parse(String mediaId) {
        if (mediaId == null) return null;

        if (mediaId.startsWith("Radio:")) {
            Long id = s.F(l.q0(mediaId, "Radio:"));
            if (id != null) return new RadioId(id);
        } else if (mediaId.startsWith("PodcastEpisode:")) {
            List<String> parts = l.l0(mediaId, new char[]{'/'});
            String episodePart = parts.get(0);
            String channelPart = parts.get(1);
            Long episodeId = s.F(l.q0(episodePart, "PodcastEpisode:"));
            Long channelId = s.F(l.q0(channelPart, "Podcast:"));
            // A key is built only when both numbers are present; if either is missing, the ID
            // falls through to the null result below.
            if (episodeId != null && channelId != null) return new PodcastEpisodeId(episodeId, channelId);
        }

        return null;    // Not recognizable
    }
}
