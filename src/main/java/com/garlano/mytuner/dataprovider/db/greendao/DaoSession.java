/*
 * Wires up one DAO instance for each of the 19 tables, all sharing the Database that DaoMaster
 * hands over. For every DAO, the constructor takes the DaoConfig from DaoMaster's registration,
 * clones it, sets the identity scope on the clone, builds the DAO with this session and registers
 * it under an entity class. The entity class given to registerDao is the key the base session's
 * generic insert, load and query methods use to find a DAO. The public fields give typed access to
 * the same instances.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Holds one DAO per table of the catalogue and user database, all on one database connection. */
public class DaoSession extends AbstractDaoSession {

    /**
     * The same object the base session holds. It is exposed so callers can run raw SQL or
     * transactions on the connection the DAOs use.
     */
    public final Database database;

    public final GDAOCountryDao countryDao;
    public final GDAOStateDao stateDao;
    public final GDAOCityDao cityDao;
    public final GDAOGenreDao genreDao;
    public final GDAOStreamDao streamDao;
    public final GDAORadioDao radioDao;
    public final GDAORadioCityDao radioCityDao;
    public final GDAORadioGenreDao radioGenreDao;
    public final GDAORadioListDao radioListDao;
    public final GDAORadioListDetailDao radioListDetailDao;
    public final GDAOPodcastDao podcastDao;
    public final GDAOUserSelectedEntityDao userSelectedEntityDao;
    public final GDAOSettingsDao settingsDao;
    public final GDAOOperationDao operationDao;
    /**
     * Several field names differ from the DAO types they hold, so go by the declared type:
     * playRecordDao is the GDAOAppUsageEventDao for table app_usage_event.
     */
    public final GDAOAppUsageEventDao playRecordDao;
    public final GDAOAppPlaybackEventDao streamHistoryDao;
    public final GDAOAppSongEventDao zappingDao;
    public final GDAOAppPodcastEventDao podcastHistoryDao;
    public final GDAOAppVolumeChangeEventDao extraDao;

    public DaoSession(Database db, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Used when no scope is chosen. Like DaoMaster.newSession(), it uses Session scope.
        this(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        this.database = db;
        // daoConfigMap.get returns null for a DAO class that DaoMaster did not register, and clone
        // then throws NullPointerException. Cloning gives this session its own identity-scope
        // state instead of changing the shared config that every session is built from.
        DaoConfig countryDaoConfig = daoConfigMap.get(GDAOCountryDao.class).clone();
        // With IdentityScopeType.None the DAO keeps no cache. With Session it caches loaded
        // entities for the life of this session.
        countryDaoConfig.initIdentityScope(type);
        countryDao = new GDAOCountryDao(countryDaoConfig, this);
        // The class passed here is the lookup key for the base session's generic methods.
        // Registering a second DAO under the same class would replace the first one in that
        // lookup.
        registerDao(CountryEntity.class, countryDao);
        DaoConfig stateDaoConfig = daoConfigMap.get(GDAOStateDao.class).clone();
        stateDaoConfig.initIdentityScope(type);
        stateDao = new GDAOStateDao(stateDaoConfig, this);
        // The pair is registered as written, so a call such as insert(StationEntity) on the
        // session is routed to stateDao.
        registerDao(StationEntity.class, stateDao);
        DaoConfig cityDaoConfig = daoConfigMap.get(GDAOCityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);
        cityDao = new GDAOCityDao(cityDaoConfig, this);
        registerDao(GDAOCity.class, cityDao);
        DaoConfig genreDaoConfig = daoConfigMap.get(GDAOGenreDao.class).clone();
        genreDaoConfig.initIdentityScope(type);
        genreDao = new GDAOGenreDao(genreDaoConfig, this);
        registerDao(GenreEntity.class, genreDao);
        DaoConfig streamDaoConfig = daoConfigMap.get(GDAOStreamDao.class).clone();
        streamDaoConfig.initIdentityScope(type);
        streamDao = new GDAOStreamDao(streamDaoConfig, this);
        registerDao(StreamEntity.class, streamDao);
        DaoConfig radioDaoConfig = daoConfigMap.get(GDAORadioDao.class).clone();
        radioDaoConfig.initIdentityScope(type);
        radioDao = new GDAORadioDao(radioDaoConfig, this);
        registerDao(GDAORadio.class, radioDao);
        DaoConfig radioCityDaoConfig = daoConfigMap.get(GDAORadioCityDao.class).clone();
        radioCityDaoConfig.initIdentityScope(type);
        radioCityDao = new GDAORadioCityDao(radioCityDaoConfig, this);
        registerDao(GDAORadioCity.class, radioCityDao);
        DaoConfig radioGenreDaoConfig = daoConfigMap.get(GDAORadioGenreDao.class).clone();
        radioGenreDaoConfig.initIdentityScope(type);
        radioGenreDao = new GDAORadioGenreDao(radioGenreDaoConfig, this);
        registerDao(GDAORadioGenre.class, radioGenreDao);
        DaoConfig radioListDaoConfig = daoConfigMap.get(GDAORadioListDao.class).clone();
        radioListDaoConfig.initIdentityScope(type);
        radioListDao = new GDAORadioListDao(radioListDaoConfig, this);
        registerDao(ChartEntity.class, radioListDao);
        DaoConfig radioListDetailDaoConfig = daoConfigMap.get(GDAORadioListDetailDao.class).clone();
        radioListDetailDaoConfig.initIdentityScope(type);
        radioListDetailDao = new GDAORadioListDetailDao(radioListDetailDaoConfig, this);
        registerDao(GDAORadioListDetail.class, radioListDetailDao);
        DaoConfig podcastDaoConfig = daoConfigMap.get(GDAOPodcastDao.class).clone();
        podcastDaoConfig.initIdentityScope(type);
        podcastDao = new GDAOPodcastDao(podcastDaoConfig, this);
        registerDao(PodcastEntity.class, podcastDao);
        DaoConfig userSelectedEntityDaoConfig = daoConfigMap.get(GDAOUserSelectedEntityDao.class).clone();
        userSelectedEntityDaoConfig.initIdentityScope(type);
        userSelectedEntityDao = new GDAOUserSelectedEntityDao(userSelectedEntityDaoConfig, this);
        registerDao(UserSelectedEntity.class, userSelectedEntityDao);
        DaoConfig settingsDaoConfig = daoConfigMap.get(GDAOSettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);
        settingsDao = new GDAOSettingsDao(settingsDaoConfig, this);
        registerDao(SettingEntity.class, settingsDao);
        DaoConfig operationDaoConfig = daoConfigMap.get(GDAOOperationDao.class).clone();
        operationDaoConfig.initIdentityScope(type);
        operationDao = new GDAOOperationDao(operationDaoConfig, this);
        registerDao(GDAOOperation.class, operationDao);
        DaoConfig playRecordDaoConfig = daoConfigMap.get(GDAOAppUsageEventDao.class).clone();
        playRecordDaoConfig.initIdentityScope(type);
        playRecordDao = new GDAOAppUsageEventDao(playRecordDaoConfig, this);
        // insert(PlayRecord) on the session goes to the DAO for table app_usage_event.
        registerDao(PlayRecord.class, playRecordDao);
        DaoConfig streamHistoryDaoConfig = daoConfigMap.get(GDAOAppPlaybackEventDao.class).clone();
        streamHistoryDaoConfig.initIdentityScope(type);
        streamHistoryDao = new GDAOAppPlaybackEventDao(streamHistoryDaoConfig, this);
        // Per its DAO, DbEntity rows are stored in table app_playback_event.
        registerDao(DbEntity.class, streamHistoryDao);
        DaoConfig zappingDaoConfig = daoConfigMap.get(GDAOAppSongEventDao.class).clone();
        zappingDaoConfig.initIdentityScope(type);
        zappingDao = new GDAOAppSongEventDao(zappingDaoConfig, this);
        registerDao(ZappingEntity.class, zappingDao);
        DaoConfig podcastHistoryDaoConfig = daoConfigMap.get(GDAOAppPodcastEventDao.class).clone();
        podcastHistoryDaoConfig.initIdentityScope(type);
        podcastHistoryDao = new GDAOAppPodcastEventDao(podcastHistoryDaoConfig, this);
        // CachedMetadataEntity is the entity type of GDAOAppPodcastEventDao, so it is routed to
        // table app_podcast_event.
        registerDao(CachedMetadataEntity.class, podcastHistoryDao);
        DaoConfig extraDaoConfig = daoConfigMap.get(GDAOAppVolumeChangeEventDao.class).clone();
        extraDaoConfig.initIdentityScope(type);
        extraDao = new GDAOAppVolumeChangeEventDao(extraDaoConfig, this);
        registerDao(GDAOAppVolumeChangeEvent.class, extraDao);
    }
}
