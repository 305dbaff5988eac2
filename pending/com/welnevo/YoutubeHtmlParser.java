/*
 * Extracts the first capture group of a regex from page text and hands it to the parent class's
 * format parser.
 */
package com.welnevo;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeHtmlParser extends ConnectivityUtils {
    public final Pattern pattern;

    public YoutubeHtmlParser(String regex) {
        super(13);
        this.pattern = Pattern.compile(regex);
    }

    @Override // com.welnevo.ConnectivityUtils
    public final HashMap parseYoutubeFormats(String html) {
        String group = "";
        if (html != null) {
            Matcher matcher = this.pattern.matcher(html);
            if (matcher.find()) {
                group = matcher.group(1);
            }
        }
        Logger2.log("YoutubeHtmlParser", group);
        return super.parseYoutubeFormats(group);
    }
}
// com.welnevo.YoutubeHtmlParser
