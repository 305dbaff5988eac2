package com.garlano.mytuner.dataprovider.db.greendao;

/** A podcast the user selected (kept while a favourite or recent row refers to it). Rows of table podcast, read and written through {@link GDAOPodcastDao}. */
public class PodcastEntity {
    public Long id;
    public String name;
    public String artistName;
    public String description;
    public String artworkUrl;

    public PodcastEntity() {
    }

    public PodcastEntity(String name, String artistName, String description, String artworkUrl, Long id) {
        this.name = name;
        this.artistName = artistName;
        this.description = description;
        this.artworkUrl = artworkUrl;
        this.id = id;
    }
}
