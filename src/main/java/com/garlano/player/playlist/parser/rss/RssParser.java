/*
 * Scans an RSS feed for enclosure tags and adds each url, with &amp; decoded, to the cue list in
 * feed order. It throws when nothing was added.
 */
package com.garlano.player.playlist.parser.rss;

import com.facebook.appevents.g;
import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.playlist.CueList;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** RSS: each item's &lt;enclosure url&gt; (a podcast episode's media) is an entry. */
public final class RssParser extends g {

    /**
     * Group 1 is the quoted url value. The url attribute may sit anywhere in the tag, and tags
     * match in any case.
     */
    private static final Pattern ENCLOSURE = Pattern.compile(
            "<\\s*enclosure\\s[^>]*?url\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    @Override
    public void m(InputStream stream, CueList cueList) throws IOException, JPlaylistParserException {
        final Matcher matcher = ENCLOSURE.matcher(read(stream));
        while (matcher.find()) {
            // Only &amp; is unescaped; other entities stay in the url as written.
            addEntry(cueList, matcher.group(1).replace("&amp;", "&"));
        }
        if (cueList.cues.isEmpty()) {
            throw new JPlaylistParserException("RSS feed without enclosures");
        }
    }
}
