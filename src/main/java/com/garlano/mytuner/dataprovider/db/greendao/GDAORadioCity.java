package com.garlano.mytuner.dataprovider.db.greendao;

/** Links a radio to a city it broadcasts in, with its frequency there. Rows of table radios_cities, read and written through {@link GDAORadioCityDao}. */
public class GDAORadioCity {
    public Long radioId;
    public Long cityId;
    public String frequency;

    public GDAORadioCity() {
    }
}
