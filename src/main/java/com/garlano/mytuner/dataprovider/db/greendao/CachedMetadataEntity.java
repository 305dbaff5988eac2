package com.garlano.mytuner.dataprovider.db.greendao;

/** One play of a podcast episode, for the statistics upload. Rows of table app_podcast_event, read and written through {@link GDAOAppPodcastEventDao}. */
public class CachedMetadataEntity {
    public Long key;
    public Long parentId;
    public String title;
    public String subtitle;
    public Long ownerId;
    public Boolean enabled;

    public CachedMetadataEntity() {
    }
}
