/*
 * Represents a podcast as an immutable value that converts to and from the greenDAO PodcastEntity
 * and feeds browse screens through BrowsableItem. The static get, insertOrReplace and delete
 * methods go through the session's podcastDao and use the podcast id as the row key. Title maps to
 * the name and subtitle to the artist, and getImageURL rewrites the size segment of the artwork
 * URL.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.PodcastEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;

import java.util.Locale;

@Keep
public class Podcast implements EntityItem, BrowsableItem {
    /**
     * Matches a size segment such as 100x100b inside the artwork URL.
     */
    private static final String SIZE_REGEX = "\\d+x\\d+b";
    /**
     * Argument 1 is used twice, so 400 formats as 400x400b.
     */
    private static final String SIZE_TARGET_FORMAT = "%1$dx%1$db";

    private final long id;
    private final String name;
    private final String description;
    private final String artistName;
    private final String artworkUrl;

    public Podcast(long id, @NonNull String name, @Nullable String description, @NonNull String artistName, @NonNull String artworkUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.artistName = artistName;
        this.artworkUrl = artworkUrl;
    }

    private Podcast(PodcastEntity entity) {
        this.id = entity.id;
        this.name = entity.name;
        this.artistName = entity.artistName;
        this.description = entity.description;
        this.artworkUrl = entity.artworkUrl;
    }

    private PodcastEntity convertToDb() {
        // The argument order follows the entity constructor, which takes the id last.
        return new PodcastEntity(name, artistName, description, artworkUrl, id);
    }

    public static void delete(DaoSession daoSession, long podcastId) {
        // Deletes by key inside a transaction unless this thread already holds one, and drops the
        // cached entity from the session's identity scope.
        daoSession.podcastDao.deleteByKey(podcastId);
    }

    @Nullable
    public static Podcast get(DaoSession daoSession, long podcastId) {
        PodcastEntity podcastEntity = daoSession.podcastDao.load(podcastId);
        if (podcastEntity != null)
            return new Podcast(podcastEntity);
        return null;
    }

    public static void insertOrReplace(DaoSession daoSession, Podcast podcast) {
        if (podcast != null) {
            // Replaces any row that already has the same id; a null podcast is ignored.
            daoSession.podcastDao.insertOrReplace(podcast.convertToDb());
        }
    }

    @NonNull
    public String getArtist() {
        return artistName;
    }

    @NonNull
    public String getArtworkUrl() {
        return artworkUrl;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    @NonNull
    @Override
    public String getImageURL() {
        // Replaces every size segment, so .../100x100bb.jpg becomes .../400x400bb.jpg; a null
        // artworkUrl yields an empty string.
        String imageSize = String.format(Locale.US, SIZE_TARGET_FORMAT, 400);
        return artworkUrl != null ? artworkUrl.replaceAll(SIZE_REGEX, imageSize) : "";
    }

    @NonNull
    @Override
    public String getMediaID() {
        // The type prefix keeps media ids of different item kinds apart, e.g. Podcast:42.
        return "Podcast:" + getObjectId();
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public long getObjectId() {
        return getId();
    }

    @NonNull
    @Override
    public SelectedEntityType getSelectedEntityType() {
        return SelectedEntityType.PODCAST;
    }

    @NonNull
    @Override
    public String getSubTitle(@Nullable UserLocation userLocation) {
        return getArtist();
    }

    @NonNull
    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone.
        return Long.valueOf(id).hashCode();
    }
}
