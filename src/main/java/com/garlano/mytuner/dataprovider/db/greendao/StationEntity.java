package com.garlano.mytuner.dataprovider.db.greendao;

/** A state (region) of a country. Rows of table state, read and written through {@link GDAOStateDao}. */
public class StationEntity {
    public Long id;
    public String name;
    public Long countryId;

    public StationEntity() {
    }
}
