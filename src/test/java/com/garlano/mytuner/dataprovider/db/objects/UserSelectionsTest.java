/*
 * Exercises the app's DAOs and selection helpers under Robolectric, on a database created by
 * DatabaseOpenHelper. Setup inserts, through one session, a country, three radios with their
 * orders, two cities and two radio-city links, one of them without a frequency. The tests cover
 * the order of favourites and recents, removal, dropping a podcast with its last selection, and
 * subtitles from the nearest city. They also cover catalogue queries that skip hidden radios and
 * the schema checks on the raw database.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.garlano.mytuner.dataprovider.db.DatabaseOpenHelper;
import com.garlano.mytuner.dataprovider.db.SqliteSchemaUtils;
import com.garlano.mytuner.dataprovider.db.greendao.CountryEntity;
import com.garlano.mytuner.dataprovider.db.greendao.DaoMaster;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCity;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioCity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites, recents and nearest-city lookups through the app's own DAOs on a database it creates. */
@RunWith(RobolectricTestRunner.class)
public class UserSelectionsTest {

    private Application app;
    private Database db;
    private DaoSession session;

    @Before
    public void openDatabase() {
        app = ApplicationProvider.getApplicationContext();
        db = new DatabaseOpenHelper(app).getWritableDb();
        session = new DaoMaster(db).newSession();
        CountryEntity portugal = new CountryEntity();
        portugal.id = 1L;
        portugal.name = "Portugal";
        // The code is stored in lower case, yet findByCode is later called with "PT" and must
        // still find this country.
        portugal.code = "pt";
        session.countryDao.insert(portugal);
        radio(1, "Antena 1", 2);
        radio(2, "Comercial", 1);
        radio(3, "Cidade", 3);
        city(10, "Porto", 41.15, -8.61);
        city(11, "Lisboa", 38.72, -9.14);
        // Radio 1 is in Porto with frequency 95.7 and in Lisboa with an empty frequency; radios 2
        // and 3 have no city at all.
        link(1, 10, "95.7");
        link(1, 11, "");
    }

    private void radio(long id, String name, int ord) {
        GDAORadio radio = new GDAORadio();
        radio.id = id;
        radio.name = name;
        radio.ord = ord;
        radio.countryId = 1L;
        radio.hidden = false;
        session.radioDao.insert(radio);
    }

    private void city(long id, String name, double latitude, double longitude) {
        GDAOCity city = new GDAOCity();
        city.id = id;
        city.name = name;
        city.countryId = 1L;
        city.latitude = latitude;
        city.longitude = longitude;
        session.cityDao.insert(city);
    }

    private void link(long radioId, long cityId, String frequency) {
        GDAORadioCity link = new GDAORadioCity();
        link.radioId = radioId;
        link.cityId = cityId;
        link.frequency = frequency;
        session.radioCityDao.insert(link);
    }

    /**
     * Selections come back as raw objects; each is a UserSelectedEntity whose selectable gives the
     * id of the radio or podcast it holds.
     */
    private static long idOf(Object selection) {
        return ((UserSelectedEntity) selection).getSelectable().getObjectId();
    }

    @Test
    public void favouritesFollowTheirOrderAndRecentsTheirTime() {
        Radio first = Radio.findById(session, 1);
        Radio second = Radio.findById(session, 2);
        Radio third = Radio.findById(session, 3);
        // appendSelection adds favourites (type 1), each with a higher order than the one before:
        // radio 1 first, then radio 2 with order 2.
        UserSelectedEntityHelper.appendSelection(app, session, first);
        UserSelectedEntityHelper.appendSelection(app, session, second);
        // Recents (type 2) get explicit times: radio 3 at 1000, then radio 1 at 2000, which makes
        // radio 1 the newest.
        UserSelectedEntityHelper.insertSelection(app, session, third, 2, 1_000L, 0);
        UserSelectedEntityHelper.insertSelection(app, session, first, 2, 2_000L, 0);

        List<SelectedEntityType> radios = Collections.singletonList(SelectedEntityType.RADIO);
        List favourites = UserSelectedEntityHelper.getSelections(session, 1, radios);
        List recents = UserSelectedEntityHelper.getSelections(session, 2, radios);

        // The last appended favourite has the highest order and comes first.
        assertEquals(2, favourites.size());
        assertEquals(2L, idOf(favourites.get(0)));
        assertEquals(1L, idOf(favourites.get(1)));
        assertEquals(2, ((UserSelectedEntity) favourites.get(0)).getOrder());
        // Recents are newest first.
        assertEquals(2, recents.size());
        assertEquals(1L, idOf(recents.get(0)));
        assertEquals(3L, idOf(recents.get(1)));
        assertEquals("RECENT", ((UserSelectedEntity) recents.get(0)).getUserTypeName());
        // isSelected is true for radio 2, a favourite, but false for radio 3, which is only a
        // recent.
        assertTrue(UserSelectedEntityHelper.isSelected(session, second));
        assertFalse(UserSelectedEntityHelper.isSelected(session, third));

        // Removing radio 1 as a favourite keeps its recent entry, so favourites drop to one while
        // recents stay at two.
        UserSelectedEntityHelper.removeSelection(app, session, 1, SelectedEntityType.RADIO, 1);
        assertEquals(1, UserSelectedEntityHelper.getSelections(session, 1, radios).size());
        assertEquals(2, UserSelectedEntityHelper.getSelections(session, 2, radios).size());
    }

    @Test
    public void aPodcastIsDroppedWithItsLastSelection() {
        Podcast podcast = new Podcast(7, "Show", null, "Host", "https://img/100x100b.jpg");
        // The podcast is both a favourite and a recent. It stays stored after the first removal
        // and is gone from Podcast.get only after the second.
        UserSelectedEntityHelper.insertSelection(app, session, podcast, 1, 0, 1);
        UserSelectedEntityHelper.insertSelection(app, session, podcast, 2, 0, 0);
        UserSelectedEntityHelper.removeSelection(app, session, 7, SelectedEntityType.PODCAST, 1);
        assertNotNull(Podcast.get(session, 7));
        UserSelectedEntityHelper.removeSelection(app, session, 7, SelectedEntityType.PODCAST, 2);
        assertNull(Podcast.get(session, 7));
    }

    @Test
    public void subtitleIsTheNearestCityOrElseTheCountry() {
        UserLocation nearLisbon = new UserLocation(38.7, -9.1);
        UserLocation nearPorto = new UserLocation(41.2, -8.6);
        // Lisboa is nearest to (38.7, -9.1), and its link has an empty frequency, so the subtitle
        // is the city name alone.
        assertEquals("Lisboa", Radio.findById(session, 1).getSubTitle(nearLisbon));
        // The subtitle is kept on the entity, so a fresh session is needed for another location.
        DaoSession fresh = new DaoMaster(db).newSession();
        assertEquals("Porto - 95.7", Radio.findById(fresh, 1).getSubTitle(nearPorto));
        // Radio 2 has no city link, so its subtitle falls back to the country name.
        assertEquals("Portugal", Radio.findById(session, 2).getSubTitle(nearPorto));
    }

    @Test
    public void catalogueQueriesSkipHiddenRadiosAndFollowTheirOrder() {
        GDAORadio hidden = session.radioDao.load(3L);
        hidden.hidden = true;
        session.radioDao.update(hidden);
        // With radio 3 hidden, the country lists radio 2 before radio 1, following ord 1 before
        // ord 2.
        List<Radio> radios = Radio.findByCountry(session, Country.findByCode(session, "PT").getId(), -1);
        assertEquals(2, radios.size());
        assertEquals(2L, radios.get(0).getId());
        assertEquals(1, Radio.findVisible(session, 1).size());
        // Only stored ids are returned: 99 does not exist, so ids 1 and 3 give two radios, hidden
        // radio 3 included.
        assertEquals(2, Radio.findAllByIds(session, java.util.Arrays.asList(1L, 3L, 99L)).size());
        SettingsHelper.setStringSetting(session, "setting_key.server_timestamp", "4.2");
        // "4.2" does not parse as a long, so getLongSetting returns the default 7.
        assertEquals(Long.valueOf(7), SettingsHelper.getLongSetting(session, "setting_key.server_timestamp", 7L));
    }

    @Test
    public void theCreatedDatabasePassesTheSchemaChecks() {
        android.database.sqlite.SQLiteDatabase raw = (android.database.sqlite.SQLiteDatabase) db.getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, SqliteSchemaUtils.getDatabaseVersion(raw));
        assertFalse(SqliteSchemaUtils.isTableMissingOrEmpty(raw, "radio"));
        // radio holds the three rows inserted in setup, while state was never filled and so counts
        // as missing or empty.
        assertTrue(SqliteSchemaUtils.isTableMissingOrEmpty(raw, "state"));
        assertFalse(SqliteSchemaUtils.hasServerTimestamp(raw));
        SettingsHelper.setStringSetting(session, "setting_key.server_timestamp", "1700000000");
        // The setting written through the session is visible to the raw database here, because
        // both sit on the same db.
        assertTrue(SqliteSchemaUtils.hasServerTimestamp(raw));
    }
}
