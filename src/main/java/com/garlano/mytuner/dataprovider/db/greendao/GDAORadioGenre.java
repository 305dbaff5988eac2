package com.garlano.mytuner.dataprovider.db.greendao;

/** Links a radio to a genre. Rows of table radios_genres, read and written through {@link GDAORadioGenreDao}. */
public class GDAORadioGenre {
    public Long radioId;
    public Long genreId;

    public GDAORadioGenre() {
    }
}
