/*
 * Represents one podcast episode as a seekable playable item, built from an API MediaItem plus the
 * parent podcast's id and artwork. Its media URL serves as the identity for equals and as the only
 * entry in its play queue. The subtitle is the publication date, formatted once and then cached on
 * the instance.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.api.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class PodcastEpisode extends PlayableItem implements SeekablePlayable {
    /**
     * Medium date style in the default locale, fixed when the class loads and shared by all
     * episodes.
     */
    public static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

    public final long episodeId;
    public final String title;
    public final long timestamp;
    public final String guid;
    public final long podcastId;
    public final String imageUrl;

    /**
     * Stays null until getSubTitle first fills it.
     */
    public String cachedSubTitle;

    public PodcastEpisode(MediaItem mediaItem, long podcastId, String imageUrl) {
        this.episodeId = mediaItem.getId();
        this.title = mediaItem.getTitle();
        this.timestamp = mediaItem.getParsedDate();
        // The media URL is stored as guid and used both for equality and as the stream tag.
        this.guid = mediaItem.getMediaUrl();
        this.podcastId = podcastId;
        this.imageUrl = imageUrl;
    }

    @NonNull
    @Override
    public ArrayList<MediaQueue> getPlayables() {
        ArrayList<MediaQueue> result = new ArrayList<>();
        // The queue always holds exactly one entry, tagged with the media URL.
        Tag tag = new Tag(guid);
        MediaQueue mediaQueue = new MediaQueue(tag);
        result.add(mediaQueue);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PodcastEpisode) {
            PodcastEpisode p = (PodcastEpisode)obj;
            // Two episodes are equal when their media URLs match, whatever their ids or titles.
            return guid.equals(p.guid);
        }
        return false;
    }

    @NonNull
    @Override
    public String getImageURL() {
        // Same size rewrite as Podcast: every NNNxNNNb segment becomes 400x400b, and a null
        // imageUrl gives an empty string.
        String imageSize = String.format(Locale.US, "%1$dx%1$db", 400);
        return imageUrl != null ? imageUrl.replaceAll("\\d+x\\d+b", imageSize) : "";
    }

    @NonNull
    @Override
    public String getMediaID() {
        // Encodes both ids, e.g. PodcastEpisode:7/Podcast:42.
        return "PodcastEpisode:" + episodeId + "/Podcast:" + podcastId;
    }

    @Override
    public long getObjectId() {
        return episodeId;
    }

    @NonNull
    @Override
    public SelectedEntityType getSelectedEntityType() {
        return SelectedEntityType.PODCAST;
    }

    @NonNull
    @Override
    public String getSubTitle(@Nullable UserLocation userLocation) {
        // userLocation is ignored, and the date string is computed only on the first call for each
        // instance.
        if (cachedSubTitle == null) {
            // timestamp is in seconds and Date expects milliseconds, so 1700000000 becomes
            // 1700000000000.
            Date date = new Date(timestamp * 1000L);
            cachedSubTitle = DATE_FORMAT.format(date);
        }
        return cachedSubTitle;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(episodeId).hashCode();
    }
}
