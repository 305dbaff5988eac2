package com.garlano.mytuner.dataprovider.db.greendao;

/** A country of the catalogue (filled by the catalogue sync). Rows of table country, read and written through {@link GDAOCountryDao}. */
public class CountryEntity {
    public Long id;
    public String name;
    public String flagUrl;
    public String code;
    public Boolean useStates;
    public Boolean showInList;

    public CountryEntity() {
    }
}
