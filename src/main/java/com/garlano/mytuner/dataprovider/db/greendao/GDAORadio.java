package com.garlano.mytuner.dataprovider.db.greendao;

/** A radio station of the catalogue. Rows of table radio, read and written through {@link GDAORadioDao}. */
public class GDAORadio {
    public Long id;
    public String name;
    public Integer ord;
    public Long countryId;
    public String imageUrl;
    public Boolean hasMetadata;
    public Boolean hidden;
    public Boolean ignoreMetadata;
    public String geolocationCodes;
    public String regionalSlug;
    public String status;

    /** Nearest city (and frequency) or country name, worked out once by Radio.getSubTitle. */
    public String subTitle;
    /** The country row of countryId, loaded on first use; countryResolvedKey is the id it was loaded for. */
    public CountryEntity country;
    public Long countryResolvedKey;
    /** The streams of this radio by rank, loaded on first use. */
    public java.util.ArrayList<StreamEntity> streams;

    /** Session and DAO this entity is attached to; null while detached. */
    public transient DaoSession daoSession;
    public transient GDAORadioDao myDao;

    public GDAORadio() {
    }

    /** Called by the DAO when the entity is loaded or inserted. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.radioDao : null;
    }
}
