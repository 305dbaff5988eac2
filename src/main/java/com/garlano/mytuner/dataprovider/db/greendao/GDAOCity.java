package com.garlano.mytuner.dataprovider.db.greendao;

/** A city with its position; the nearest-station queries join it. Rows of table city, read and written through {@link GDAOCityDao}. */
public class GDAOCity {
    public Long id;
    public String name;
    public Long stateId;
    public Long countryId;
    public Double latitude;
    public Double longitude;

    public GDAOCity() {
    }
}
