package com.garlano.mytuner.dataprovider.db.greendao;

/** A music genre. Rows of table genre, read and written through {@link GDAOGenreDao}. */
public class GenreEntity {
    public Long id;
    public String name;

    public GenreEntity() {
    }
}
