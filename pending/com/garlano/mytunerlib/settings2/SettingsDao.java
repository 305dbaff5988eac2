/*
 * Maps rows of the SQLite table settings to and from PlaybackEvent objects through Room, where
 * each row holds three plain columns plus ten groups of columns whose names share a prefix such as
 * cities or award, and each group becomes one nested object. listByType, getById and
 * getClosestSettings carry the same row-to-object code and differ only in their SQL and in reading
 * every row or just the first. getSettingsList, getSettingsPage and getClosest call them inside a
 * transaction. Writes run through adapter fields built in the constructor, each between
 * beginTransaction and endTransaction, and are kept only when setTransactionSuccessful was reached
 * first.
 */
package com.garlano.mytunerlib.settings2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.b;
import androidx.work.impl.model.r;

import com.garlano.coreprovider.ads.domain.AdUtils;
import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.core.database.DeleteStatement;
import com.garlano.mytunerlib.data.ItemSource;
import com.garlano.mytunerlib.data.PlaybackEvent;
import com.garlano.mytunerlib.data.SettingsSnapshot;
import com.garlano.mytunerlib.model.sort.SyncSettings;
import com.garlano.mytunerlib.flags.BooleanFlag;
import com.garlano.mytunerlib.entities.flags.records.CircuitRecord;
import com.garlano.mytunerlib.entities.flags.records.CitySettings;
import com.garlano.mytunerlib.timing.FlaggedTimeRange;
import com.garlano.mytunerlib.entities.flags.records.timing.artist.ArtistInfo;
import com.garlano.mytunerlib.heartbeat.AwardSettings;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.location.store.entry.SettingsEntry;
import com.garlano.mytunerlib.model.StringPair;
import com.garlano.mytunerlib.config.model.ConfigSnapshot;
import com.google.firebase.crashlytics.internal.model.l0;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.H;

/**
 * Every public method overrides AbstractTrackSource, so the signatures keep the raw List and
 * ItemSource types while the objects built and returned here are PlaybackEvent instances. insert,
 * insertOrReplace and insertItem cast their argument to PlaybackEvent as their first statement, so
 * passing another ItemSource or CircuitRecord subtype throws ClassCastException before any
 * database call or transaction.
 */
public final class SettingsDao extends AbstractTrackSource {

    /**
     * Serves two callers: countList hands it a whole list and returns the List of Long that
     * insertAndReturnIdsList gives, and insert hands it one row and returns the long that
     * insertAndReturnId gives.
     */
    public final b insertAdapter;
    /**
     * Used by insertOrReplace alone. Apart from this field that method matches insert line for
     * line, so any difference in how the two write a row comes from how this adapter was
     * constructed, not from the code in this class.
     */
    public final b upsertAdapter;
    /**
     * Used by insertItem alone; the int that its handle call returns for the single row is passed
     * back to the caller unchanged.
     */
    public final r updateAdapter;
    /**
     * The one database instance behind every query, compiled statement and transaction in this
     * class. The query helpers call assertNotSuspendingTransaction on it before opening a cursor,
     * and every write method brackets its work with beginTransaction and endTransaction on it.
     */
    public final TunesDatabase_Impl database;
    /**
     * The only delete statement kept in a field; observeById binds a single long to its first
     * parameter. It is a shared statement, so each use must acquire it and release it again, never
     * hold it across calls.
     */
    public final DeleteStatement deleteAdapter;

    /**
     * Every adapter is built from the same database argument that is then stored in the database
     * field, so the statements the adapters run and the transactions this class opens all belong
     * to one database instance.
     */
    public SettingsDao(final TunesDatabase_Impl database) {
        this.insertAdapter = new b(database, 15);
        this.upsertAdapter = new b(database, 16);
        new r(database, 13);
        this.updateAdapter = new r(database, 14);
        new DeleteStatement(database, 4);
        new DeleteStatement(database, 5);
        this.deleteAdapter = new DeleteStatement(database, 6);
        new DeleteStatement(database, 7);
        new DeleteStatement(database, 8);

        // Stored after the adapters are built; their constructors receive the parameter directly,
        // not this field, so the assignment order has no effect on them.
        this.database = database;
    }

    // Always reads a single row, whatever count is passed.
    @Override
    public List getSettingsList(int count, String language) {
        // list is declared outside the try so the value listByType(1) returns is still in scope
        // after endTransaction. If listByType throws, setTransactionSuccessful is skipped,
        // endTransaction closes the transaction unmarked, and the exception propagates. The list
        // is fully built and its cursor closed before listByType returns, so reading it after the
        // transaction has ended is fine.
        this.database.beginTransaction();
        List list;
        try {
            list = listByType(1);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return list;
    }

    @Override
    public ItemSource getSettings(int count, String language) {
        // Whatever the inherited getSettings does runs between beginTransaction and endTransaction
        // here. The cast to PlaybackEvent sits inside the try: a result of another ItemSource type
        // throws ClassCastException there, skipping setTransactionSuccessful, while a null result
        // passes the cast and is returned as null.
        this.database.beginTransaction();
        PlaybackEvent settings;
        try {
            settings = (PlaybackEvent) super.getSettings(count, language);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return settings;
    }

    /**
     * Runs the deleteAdapter statement with id bound to its first parameter and returns the number
     * of rows that execution changed; 0 means no row matched. For example, an id that no row holds
     * returns 0 and the transaction still commits, having changed nothing.
     */
    @Override
    public int observeById(long id) {
        // Checked before the statement is acquired, so if this check throws there is nothing to
        // release and no transaction has begun.
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement statement = this.deleteAdapter;
        // The statement object comes from the shared deleteAdapter and goes back to it through
        // release in the finally block, on success and on failure alike, which keeps it available
        // for the next call.
        final SupportSQLiteStatement _stmt = statement.acquire();
        // SQLite parameters are numbered from 1, so this fills the first placeholder; binding
        // happens before the transaction opens, and only the execution below runs inside it.
        _stmt.bindLong(1, id);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows the statement changed. That count becomes
            // the result only when setTransactionSuccessful runs next; if execution throws, the
            // count is lost and the exception propagates instead.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction is ended first and the statement handed back second. When
            // executeUpdateDelete throws, both steps still run, and because the transaction was
            // never marked successful whatever the statement changed is rolled back.
            this.database.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public List countList(List list) {
        // The whole list is written in one transaction. If the adapter throws partway through,
        // setTransactionSuccessful is never reached and endTransaction rolls back the rows already
        // written, so a failed call leaves the table as it was. An empty list still opens and
        // commits an empty transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int insertItem(CircuitRecord item) {
        // The detour through Object lets this cast compile whatever the static relation between
        // CircuitRecord and PlaybackEvent is; at run time item must be a PlaybackEvent or null,
        // otherwise ClassCastException is thrown before the assertion or the transaction.
        final PlaybackEvent _doRun = (PlaybackEvent) (Object) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The transaction only matters when handle throws: then setTransactionSuccessful is
            // skipped and anything handle wrote is rolled back, and the caller sees the exception
            // rather than a count.
            final int _result = this.updateAdapter.handle(_doRun);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads up to maxTracks rows and maps every one of them. The value goes straight into LIMIT: 1
     * gives at most one row, 0 gives an empty list, and in SQLite a negative limit such as -1
     * removes the bound so every row comes back. There is no ORDER BY, so the order of the
     * returned rows is whatever SQLite yields and must not be relied on.
     */
    @Override
    public List listByType(final int maxTracks) {
        final String _sql = "SELECT * FROM settings LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        // The single placeholder is number 1; maxTracks is widened from int to long for bindLong,
        // so every int value fits.
        _statement.bindLong(1, maxTracks);
        // Runs before the cursor is opened, so if it throws there is no cursor to close.
        this.database.assertNotSuspendingTransaction();
        // The cursor opened here is closed in the finally block below, together with releasing
        // _statement, both on the normal return and on any exception thrown while mapping rows.
        final Cursor _cursor = q.A(this.database, _statement, false);
        try {
            // These 89 column positions are computed before the first row is read and reused for
            // every row. The strings are the table's column names, so a renamed column must be
            // changed here and in the two other query methods that repeat this same list.
            final int _cursorIndexOfActionAlarmNotificationDismiss = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfDownloaddisable = l0.f(_cursor, "downloaddisable");
            final int _cursorIndexOfDownloadlinks = l0.f(_cursor, "downloadlinks");
            final int _cursorIndexOfStationsfavoritesTimestamp = l0.f(_cursor, "stationsfavorites_timestamp");
            final int _cursorIndexOfCalendarsfavoritesTimestamp = l0.f(_cursor, "calendarsfavorites_timestamp");
            final int _cursorIndexOfCalendarserror = l0.f(_cursor, "calendarserror");
            final int _cursorIndexOfCalendarspreference = l0.f(_cursor, "calendarspreference");
            final int _cursorIndexOfCalendarsplayer = l0.f(_cursor, "calendarsplayer");
            final int _cursorIndexOfCitiesfavoritesTimestamp = l0.f(_cursor, "citiesfavorites_timestamp");
            final int _cursorIndexOfCitiesbirth = l0.f(_cursor, "citiesbirth");
            final int _cursorIndexOfCitiesfailed = l0.f(_cursor, "citiesfailed");
            final int _cursorIndexOfCitiesfilter = l0.f(_cursor, "citiesfilter");
            final int _cursorIndexOfCitiesbirthCity = l0.f(_cursor, "citiesbirth_city");
            final int _cursorIndexOfCitiesnext = l0.f(_cursor, "citiesnext");
            final int _cursorIndexOfCitiesoperations = l0.f(_cursor, "citiesoperations");
            final int _cursorIndexOfCitiesprev = l0.f(_cursor, "citiesprev");
            final int _cursorIndexOfCitiesstartup = l0.f(_cursor, "citiesstartup");
            final int _cursorIndexOfCitiessawRadiosPage = l0.f(_cursor, "citiessaw_radios_page");
            final int _cursorIndexOfCitiesappId = l0.f(_cursor, "citiesappId");
            // From here through attributestrue_crime the 23 positions belong to the attributes
            // group, the largest of the ten; its null test further down checks every one of them
            // before deciding to build nothing.
            final int _cursorIndexOfAttributesfavoritesTimestamp = l0.f(_cursor, "attributesfavorites_timestamp");
            final int _cursorIndexOfAttributesplayer = l0.f(_cursor, "attributesplayer");
            final int _cursorIndexOfAttributesterms = l0.f(_cursor, "attributesterms");
            final int _cursorIndexOfAttributesaction = l0.f(_cursor, "attributesaction");
            final int _cursorIndexOfAttributescounter = l0.f(_cursor, "attributescounter");
            final int _cursorIndexOfAttributesduration = l0.f(_cursor, "attributesduration");
            final int _cursorIndexOfAttributesfavorite = l0.f(_cursor, "attributesfavorite");
            final int _cursorIndexOfAttributesgenre = l0.f(_cursor, "attributesgenre");
            final int _cursorIndexOfAttributesmedium = l0.f(_cursor, "attributesmedium");
            final int _cursorIndexOfAttributesnetwork = l0.f(_cursor, "attributesnetwork");
            final int _cursorIndexOfAttributesnotify = l0.f(_cursor, "attributesnotify");
            final int _cursorIndexOfAttributesplayable = l0.f(_cursor, "attributesplayable");
            final int _cursorIndexOfAttributessearch = l0.f(_cursor, "attributessearch");
            final int _cursorIndexOfAttributessubscription = l0.f(_cursor, "attributessubscription");
            final int _cursorIndexOfAttributesaddedTracks = l0.f(_cursor, "attributesadded_tracks");
            final int _cursorIndexOfAttributesautoReverse = l0.f(_cursor, "attributesauto_reverse");
            final int _cursorIndexOfAttributeshomeEntertainment = l0.f(_cursor, "attributeshome_entertainment");
            final int _cursorIndexOfAttributesplayByPlay = l0.f(_cursor, "attributesplay_by_play");
            final int _cursorIndexOfAttributestango = l0.f(_cursor, "attributestango");
            final int _cursorIndexOfAttributesaudioCodec = l0.f(_cursor, "attributesaudio_codec");
            final int _cursorIndexOfAttributesnationalSources = l0.f(_cursor, "attributesnational_sources");
            final int _cursorIndexOfAttributestempo = l0.f(_cursor, "attributestempo");
            final int _cursorIndexOfAttributestrueCrime = l0.f(_cursor, "attributestrue_crime");
            final int _cursorIndexOfCustomfavoritesTimestamp = l0.f(_cursor, "customfavorites_timestamp");
            final int _cursorIndexOfCustomdescription = l0.f(_cursor, "customdescription");
            final int _cursorIndexOfCustomepisodes = l0.f(_cursor, "customepisodes");
            final int _cursorIndexOfCustomteams = l0.f(_cursor, "customteams");
            final int _cursorIndexOfCustomextra = l0.f(_cursor, "customextra");
            final int _cursorIndexOfCustomtoggled = l0.f(_cursor, "customtoggled");
            final int _cursorIndexOfCustomindicator = l0.f(_cursor, "customindicator");
            final int _cursorIndexOfCustomlocale = l0.f(_cursor, "customlocale");
            final int _cursorIndexOfCustommusic = l0.f(_cursor, "custommusic");
            final int _cursorIndexOfCustomoperation = l0.f(_cursor, "customoperation");
            final int _cursorIndexOfCustomorigin = l0.f(_cursor, "customorigin");
            final int _cursorIndexOfCustomscreen = l0.f(_cursor, "customscreen");
            final int _cursorIndexOfCustomuser = l0.f(_cursor, "customuser");
            final int _cursorIndexOfCustomorchestral = l0.f(_cursor, "customorchestral");
            // The programming, message, award and swing groups follow, with 7, 3, 17 and 4
            // columns; each group's positions are listed contiguously, in the same order the
            // mapping code reads them.
            final int _cursorIndexOfProgrammingfavoritesTimestamp = l0.f(_cursor, "programmingfavorites_timestamp");
            final int _cursorIndexOfProgrammingglobal = l0.f(_cursor, "programmingglobal");
            final int _cursorIndexOfProgrammingprevSport = l0.f(_cursor, "programmingprev_sport");
            final int _cursorIndexOfProgrammingmodel = l0.f(_cursor, "programmingmodel");
            final int _cursorIndexOfProgrammingsports = l0.f(_cursor, "programmingsports");
            final int _cursorIndexOfProgrammingsummary = l0.f(_cursor, "programmingsummary");
            final int _cursorIndexOfProgrammingfulfilled = l0.f(_cursor, "programmingfulfilled");
            final int _cursorIndexOfMessagefavoritesTimestamp = l0.f(_cursor, "messagefavorites_timestamp");
            final int _cursorIndexOfMessagedisconnected = l0.f(_cursor, "messagedisconnected");
            final int _cursorIndexOfMessagereminder = l0.f(_cursor, "messagereminder");
            final int _cursorIndexOfAwardfavoritesTimestamp = l0.f(_cursor, "awardfavorites_timestamp");
            final int _cursorIndexOfAwardsolutions = l0.f(_cursor, "awardsolutions");
            final int _cursorIndexOfAwardsuite = l0.f(_cursor, "awardsuite");
            final int _cursorIndexOfAwardbackupFrequency = l0.f(_cursor, "awardbackup_frequency");
            final int _cursorIndexOfAwardcontraption = l0.f(_cursor, "awardcontraption");
            final int _cursorIndexOfAwardcoordinate = l0.f(_cursor, "awardcoordinate");
            final int _cursorIndexOfAwardencoding = l0.f(_cursor, "awardencoding");
            final int _cursorIndexOfAwardeventType = l0.f(_cursor, "awardevent_type");
            final int _cursorIndexOfAwardjunkFiles = l0.f(_cursor, "awardjunk_files");
            final int _cursorIndexOfAwardmiles = l0.f(_cursor, "awardmiles");
            final int _cursorIndexOfAwardperformance = l0.f(_cursor, "awardperformance");
            final int _cursorIndexOfAwardqueries = l0.f(_cursor, "awardqueries");
            final int _cursorIndexOfAwardreception = l0.f(_cursor, "awardreception");
            final int _cursorIndexOfAwardtarget = l0.f(_cursor, "awardtarget");
            final int _cursorIndexOfAwardtransition = l0.f(_cursor, "awardtransition");
            final int _cursorIndexOfAwardtruncation = l0.f(_cursor, "awardtruncation");
            final int _cursorIndexOfAwardsoundAnalysis = l0.f(_cursor, "awardsound_analysis");
            final int _cursorIndexOfSwingfavoritesTimestamp = l0.f(_cursor, "swingfavorites_timestamp");
            final int _cursorIndexOfSwingamRadio = l0.f(_cursor, "swingam_radio");
            final int _cursorIndexOfSwingcharacteristic = l0.f(_cursor, "swingcharacteristic");
            final int _cursorIndexOfSwinglistenEverywhere = l0.f(_cursor, "swinglisten_everywhere");
            // Sized from getCount, the number of rows the query produced and therefore at most the
            // LIMIT value, so the list never grows while rows are appended.
            final List<PlaybackEvent> _result = new ArrayList<>(_cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one;
            // an empty result skips the loop and the empty list is returned.
            while (_cursor.moveToNext()) {
                final PlaybackEvent _item;
                // The first two columns are read as plain long without a null test; in Android's
                // cursor a NULL cell read with getLong gives 0, so a NULL there would show up as 0
                // in the PlaybackEvent.
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                // String columns get an isNull test so that NULL stays null in the object instead
                // of being turned into a value.
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final StringPair _tmpDownloads;
                // The downloads pair is null only when both of its columns are NULL. If just one
                // is set, for example downloaddisable holds a string while downloadlinks is NULL,
                // a StringPair is still built with null as its second value.
                if (_cursor.isNull(_cursorIndexOfDownloaddisable) && _cursor.isNull(_cursorIndexOfDownloadlinks)) {
                    _tmpDownloads = null;
                } else {
                    final String _tmpDownloadDisable;
                    if (_cursor.isNull(_cursorIndexOfDownloaddisable)) {
                        _tmpDownloadDisable = null;
                    } else {
                        _tmpDownloadDisable = _cursor.getString(_cursorIndexOfDownloaddisable);
                    }
                    final String _tmpDownloadLinks;
                    if (_cursor.isNull(_cursorIndexOfDownloadlinks)) {
                        _tmpDownloadLinks = null;
                    } else {
                        _tmpDownloadLinks = _cursor.getString(_cursorIndexOfDownloadlinks);
                    }
                    _tmpDownloads = new StringPair(_tmpDownloadDisable, _tmpDownloadLinks);
                }
                final BooleanFlag _tmpStationsFavorites;
                // The stations group has a single column, so the test reads the other way round:
                // any non-NULL value builds a BooleanFlag, true for every nonzero integer (2 and
                // -1 both give true, 0 gives false), and NULL gives no object at all.
                if (!_cursor.isNull(_cursorIndexOfStationsfavoritesTimestamp)) {
                    final boolean _tmpValue;
                    _tmpValue = _cursor.getInt(_cursorIndexOfStationsfavoritesTimestamp) != 0;
                    _tmpStationsFavorites = new BooleanFlag(_tmpValue);
                } else {
                    _tmpStationsFavorites = null;
                }
                final SyncSettings _tmpCalendars;
                // This and each later multi-column group follow one rule: the object is null only
                // when all of its columns are NULL. A single non-NULL column is enough to build
                // it, and the NULL columns then read as defaults, so calendarserror = 3 with the
                // rest NULL gives error 3, player 0, preference null and flag false.
                if (_cursor.isNull(_cursorIndexOfCalendarsfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCalendarserror) && _cursor.isNull(_cursorIndexOfCalendarspreference) && _cursor.isNull(_cursorIndexOfCalendarsplayer)) {
                    _tmpCalendars = null;
                } else {
                    final boolean _tmpFavoritesTimestamp;
                    // Booleans are stored as integers and read as "not equal to zero"; a NULL cell
                    // reads as 0 and so as false, which cannot be told apart from a stored 0.
                    _tmpFavoritesTimestamp = _cursor.getInt(_cursorIndexOfCalendarsfavoritesTimestamp) != 0;
                    final int _tmpError;
                    _tmpError = _cursor.getInt(_cursorIndexOfCalendarserror);
                    final String _tmpPreference;
                    if (_cursor.isNull(_cursorIndexOfCalendarspreference)) {
                        _tmpPreference = null;
                    } else {
                        _tmpPreference = _cursor.getString(_cursorIndexOfCalendarspreference);
                    }
                    final long _tmpPlayer;
                    _tmpPlayer = _cursor.getLong(_cursorIndexOfCalendarsplayer);
                    // SyncSettings takes error, player, preference and then the flag, not the
                    // order the columns were read in. These arguments are positional, so the order
                    // here must follow the constructor rather than the column list.
                    _tmpCalendars = new SyncSettings(_tmpError, _tmpPlayer, _tmpPreference, _tmpFavoritesTimestamp);
                }
                final CitySettings _tmpCities;
                // Eleven cities columns decide between null and a CitySettings. The && chain stops
                // at the first column that is not NULL, so a row with citiesfavorites_timestamp
                // set tests only that one before building the object.
                if (_cursor.isNull(_cursorIndexOfCitiesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCitiesbirth) && _cursor.isNull(_cursorIndexOfCitiesfailed) && _cursor.isNull(_cursorIndexOfCitiesfilter) && _cursor.isNull(_cursorIndexOfCitiesbirthCity) && _cursor.isNull(_cursorIndexOfCitiesnext) && _cursor.isNull(_cursorIndexOfCitiesoperations) && _cursor.isNull(_cursorIndexOfCitiesprev) && _cursor.isNull(_cursorIndexOfCitiesstartup) && _cursor.isNull(_cursorIndexOfCitiessawRadiosPage) && _cursor.isNull(_cursorIndexOfCitiesappId)) {
                    _tmpCities = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_1;
                    // From here the reads follow the CitySettings argument order exactly, from the
                    // flag through the two strings at the end.
                    _tmpFavoritesTimestamp_1 = _cursor.getInt(_cursorIndexOfCitiesfavoritesTimestamp) != 0;
                    final long _tmpBirth;
                    _tmpBirth = _cursor.getLong(_cursorIndexOfCitiesbirth);
                    final long _tmpFailed;
                    _tmpFailed = _cursor.getLong(_cursorIndexOfCitiesfailed);
                    final long _tmpFilter;
                    _tmpFilter = _cursor.getLong(_cursorIndexOfCitiesfilter);
                    final int _tmpBirthCity;
                    _tmpBirthCity = _cursor.getInt(_cursorIndexOfCitiesbirthCity);
                    final long _tmpNext;
                    _tmpNext = _cursor.getLong(_cursorIndexOfCitiesnext);
                    final long _tmpOperations;
                    _tmpOperations = _cursor.getLong(_cursorIndexOfCitiesoperations);
                    final long _tmpPrev;
                    _tmpPrev = _cursor.getLong(_cursorIndexOfCitiesprev);
                    final int _tmpStartup;
                    _tmpStartup = _cursor.getInt(_cursorIndexOfCitiesstartup);
                    final String _tmpSawRadiosPage;
                    // citiessaw_radios_page and citiesappId are the group's only strings and the
                    // only cities columns whose NULL survives as null; the nine numeric and
                    // boolean columns turn NULL into 0 or false.
                    if (_cursor.isNull(_cursorIndexOfCitiessawRadiosPage)) {
                        _tmpSawRadiosPage = null;
                    } else {
                        _tmpSawRadiosPage = _cursor.getString(_cursorIndexOfCitiessawRadiosPage);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfCitiesappId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfCitiesappId);
                    }
                    _tmpCities = new CitySettings(_tmpFavoritesTimestamp_1, _tmpBirth, _tmpFailed, _tmpFilter, _tmpBirthCity, _tmpNext, _tmpOperations, _tmpPrev, _tmpStartup, _tmpSawRadiosPage, _tmpAppId);
                }
                final SettingsSnapshot _tmpAttributes;
                // Twenty-three columns must all be NULL for the attributes object to be null. If,
                // say, only attributesgenre holds 4, a SettingsSnapshot is built with genre 4,
                // every other number 0 or 0.0, every flag false, and notify and playable null.
                if (_cursor.isNull(_cursorIndexOfAttributesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAttributesplayer) && _cursor.isNull(_cursorIndexOfAttributesterms) && _cursor.isNull(_cursorIndexOfAttributesaction) && _cursor.isNull(_cursorIndexOfAttributescounter) && _cursor.isNull(_cursorIndexOfAttributesduration) && _cursor.isNull(_cursorIndexOfAttributesfavorite) && _cursor.isNull(_cursorIndexOfAttributesgenre) && _cursor.isNull(_cursorIndexOfAttributesmedium) && _cursor.isNull(_cursorIndexOfAttributesnetwork) && _cursor.isNull(_cursorIndexOfAttributesnotify) && _cursor.isNull(_cursorIndexOfAttributesplayable) && _cursor.isNull(_cursorIndexOfAttributessearch) && _cursor.isNull(_cursorIndexOfAttributessubscription) && _cursor.isNull(_cursorIndexOfAttributesaddedTracks) && _cursor.isNull(_cursorIndexOfAttributesautoReverse) && _cursor.isNull(_cursorIndexOfAttributeshomeEntertainment) && _cursor.isNull(_cursorIndexOfAttributesplayByPlay) && _cursor.isNull(_cursorIndexOfAttributestango) && _cursor.isNull(_cursorIndexOfAttributesaudioCodec) && _cursor.isNull(_cursorIndexOfAttributesnationalSources) && _cursor.isNull(_cursorIndexOfAttributestempo) && _cursor.isNull(_cursorIndexOfAttributestrueCrime)) {
                    _tmpAttributes = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_2;
                    _tmpFavoritesTimestamp_2 = _cursor.getInt(_cursorIndexOfAttributesfavoritesTimestamp) != 0;
                    final long _tmpPlayer_1;
                    _tmpPlayer_1 = _cursor.getLong(_cursorIndexOfAttributesplayer);
                    final boolean _tmpTerms;
                    _tmpTerms = _cursor.getInt(_cursorIndexOfAttributesterms) != 0;
                    final long _tmpAction;
                    _tmpAction = _cursor.getLong(_cursorIndexOfAttributesaction);
                    final long _tmpCounter;
                    _tmpCounter = _cursor.getLong(_cursorIndexOfAttributescounter);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfAttributesduration);
                    final float _tmpFavorite;
                    // attributesfavorite, attributessubscription and attributesauto_reverse are
                    // read as float; a NULL one reads as 0.0 in the Android cursor, the same
                    // defaulting the long and int columns get.
                    _tmpFavorite = _cursor.getFloat(_cursorIndexOfAttributesfavorite);
                    final int _tmpGenre;
                    _tmpGenre = _cursor.getInt(_cursorIndexOfAttributesgenre);
                    final long _tmpMedium;
                    _tmpMedium = _cursor.getLong(_cursorIndexOfAttributesmedium);
                    final long _tmpNetwork;
                    _tmpNetwork = _cursor.getLong(_cursorIndexOfAttributesnetwork);
                    final Integer _tmpNotify;
                    // attributesnotify and attributesplayable are the only numeric columns in the
                    // whole row read into boxed types, so for these two NULL survives as null
                    // instead of becoming 0, and SettingsSnapshot can tell an unset value from a
                    // stored zero.
                    if (_cursor.isNull(_cursorIndexOfAttributesnotify)) {
                        _tmpNotify = null;
                    } else {
                        // The isNull guard above keeps this branch from boxing a 0 that was really
                        // NULL; here getInt's primitive result is autoboxed into an Integer.
                        _tmpNotify = _cursor.getInt(_cursorIndexOfAttributesnotify);
                    }
                    final Long _tmpPlayable;
                    if (_cursor.isNull(_cursorIndexOfAttributesplayable)) {
                        _tmpPlayable = null;
                    } else {
                        // Same pattern as notify, but autoboxed into a Long because the column is
                        // read with getLong.
                        _tmpPlayable = _cursor.getLong(_cursorIndexOfAttributesplayable);
                    }
                    final long _tmpSearch;
                    _tmpSearch = _cursor.getLong(_cursorIndexOfAttributessearch);
                    final float _tmpSubscription;
                    _tmpSubscription = _cursor.getFloat(_cursorIndexOfAttributessubscription);
                    final long _tmpAddedTracks;
                    _tmpAddedTracks = _cursor.getLong(_cursorIndexOfAttributesaddedTracks);
                    final float _tmpAutoReverse;
                    _tmpAutoReverse = _cursor.getFloat(_cursorIndexOfAttributesautoReverse);
                    final long _tmpHomeEntertainment;
                    _tmpHomeEntertainment = _cursor.getLong(_cursorIndexOfAttributeshomeEntertainment);
                    final int _tmpPlayByPlay;
                    _tmpPlayByPlay = _cursor.getInt(_cursorIndexOfAttributesplayByPlay);
                    final boolean _tmpTango;
                    _tmpTango = _cursor.getInt(_cursorIndexOfAttributestango) != 0;
                    final long _tmpAudioCodec;
                    _tmpAudioCodec = _cursor.getLong(_cursorIndexOfAttributesaudioCodec);
                    final long _tmpNationalSources;
                    _tmpNationalSources = _cursor.getLong(_cursorIndexOfAttributesnationalSources);
                    final int _tmpTempo;
                    _tmpTempo = _cursor.getInt(_cursorIndexOfAttributestempo);
                    final long _tmpTrueCrime;
                    _tmpTrueCrime = _cursor.getLong(_cursorIndexOfAttributestrueCrime);
                    // The 23 values go in the order they were read. The _2 suffix on the flag,
                    // like _1 for cities and _3 to _7 further down, only keeps the per-group flag
                    // locals distinct in one method.
                    _tmpAttributes = new SettingsSnapshot(_tmpFavoritesTimestamp_2, _tmpPlayer_1, _tmpTerms, _tmpAction, _tmpCounter, _tmpDuration, _tmpFavorite, _tmpGenre, _tmpMedium, _tmpNetwork, _tmpNotify, _tmpPlayable, _tmpSearch, _tmpSubscription, _tmpAddedTracks, _tmpAutoReverse, _tmpHomeEntertainment, _tmpPlayByPlay, _tmpTango, _tmpAudioCodec, _tmpNationalSources, _tmpTempo, _tmpTrueCrime);
                }
                final ArtistInfo _tmpCustom;
                // Fourteen custom columns decide whether an ArtistInfo is built. Example: a row
                // where only customlocale is 5 yields locale 5, the float origin 0.0, user null,
                // the three flags false and the remaining longs 0.
                if (_cursor.isNull(_cursorIndexOfCustomfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCustomdescription) && _cursor.isNull(_cursorIndexOfCustomepisodes) && _cursor.isNull(_cursorIndexOfCustomteams) && _cursor.isNull(_cursorIndexOfCustomextra) && _cursor.isNull(_cursorIndexOfCustomtoggled) && _cursor.isNull(_cursorIndexOfCustomindicator) && _cursor.isNull(_cursorIndexOfCustomlocale) && _cursor.isNull(_cursorIndexOfCustommusic) && _cursor.isNull(_cursorIndexOfCustomoperation) && _cursor.isNull(_cursorIndexOfCustomorigin) && _cursor.isNull(_cursorIndexOfCustomscreen) && _cursor.isNull(_cursorIndexOfCustomuser) && _cursor.isNull(_cursorIndexOfCustomorchestral)) {
                    _tmpCustom = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_3;
                    // Three of the custom columns are booleans read with the nonzero test:
                    // customfavorites_timestamp, customdescription and customteams; a NULL in any
                    // of them becomes false.
                    _tmpFavoritesTimestamp_3 = _cursor.getInt(_cursorIndexOfCustomfavoritesTimestamp) != 0;
                    final boolean _tmpDescription;
                    _tmpDescription = _cursor.getInt(_cursorIndexOfCustomdescription) != 0;
                    final long _tmpEpisodes;
                    _tmpEpisodes = _cursor.getLong(_cursorIndexOfCustomepisodes);
                    final boolean _tmpTeams;
                    _tmpTeams = _cursor.getInt(_cursorIndexOfCustomteams) != 0;
                    final long _tmpExtra;
                    _tmpExtra = _cursor.getLong(_cursorIndexOfCustomextra);
                    final long _tmpToggled;
                    _tmpToggled = _cursor.getLong(_cursorIndexOfCustomtoggled);
                    final long _tmpIndicator;
                    _tmpIndicator = _cursor.getLong(_cursorIndexOfCustomindicator);
                    final int _tmpLocale;
                    _tmpLocale = _cursor.getInt(_cursorIndexOfCustomlocale);
                    final long _tmpMusic;
                    _tmpMusic = _cursor.getLong(_cursorIndexOfCustommusic);
                    final int _tmpOperation;
                    _tmpOperation = _cursor.getInt(_cursorIndexOfCustomoperation);
                    final float _tmpOrigin;
                    // customorigin is the group's one float column.
                    _tmpOrigin = _cursor.getFloat(_cursorIndexOfCustomorigin);
                    final long _tmpScreen;
                    _tmpScreen = _cursor.getLong(_cursorIndexOfCustomscreen);
                    final String _tmpUser;
                    // customuser is the group's only string, and the only custom column whose NULL
                    // reaches ArtistInfo as null.
                    if (_cursor.isNull(_cursorIndexOfCustomuser)) {
                        _tmpUser = null;
                    } else {
                        _tmpUser = _cursor.getString(_cursorIndexOfCustomuser);
                    }
                    final long _tmpOrchestral;
                    _tmpOrchestral = _cursor.getLong(_cursorIndexOfCustomorchestral);
                    _tmpCustom = new ArtistInfo(_tmpFavoritesTimestamp_3, _tmpDescription, _tmpEpisodes, _tmpTeams, _tmpExtra, _tmpToggled, _tmpIndicator, _tmpLocale, _tmpMusic, _tmpOperation, _tmpOrigin, _tmpScreen, _tmpUser, _tmpOrchestral);
                }
                final ConfigSnapshot _tmpProgramming;
                // Seven programming columns, four of them booleans. A row with only
                // programmingmodel = 2 yields a ConfigSnapshot with model 2, global and sports 0,
                // and all four flags false.
                if (_cursor.isNull(_cursorIndexOfProgrammingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfProgrammingglobal) && _cursor.isNull(_cursorIndexOfProgrammingprevSport) && _cursor.isNull(_cursorIndexOfProgrammingmodel) && _cursor.isNull(_cursorIndexOfProgrammingsports) && _cursor.isNull(_cursorIndexOfProgrammingsummary) && _cursor.isNull(_cursorIndexOfProgrammingfulfilled)) {
                    _tmpProgramming = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_4;
                    _tmpFavoritesTimestamp_4 = _cursor.getInt(_cursorIndexOfProgrammingfavoritesTimestamp) != 0;
                    final long _tmpGlobal;
                    _tmpGlobal = _cursor.getLong(_cursorIndexOfProgrammingglobal);
                    final boolean _tmpPrevSport;
                    _tmpPrevSport = _cursor.getInt(_cursorIndexOfProgrammingprevSport) != 0;
                    final int _tmpModel;
                    _tmpModel = _cursor.getInt(_cursorIndexOfProgrammingmodel);
                    final long _tmpSports;
                    _tmpSports = _cursor.getLong(_cursorIndexOfProgrammingsports);
                    final boolean _tmpSummary;
                    _tmpSummary = _cursor.getInt(_cursorIndexOfProgrammingsummary) != 0;
                    final boolean _tmpFulfilled;
                    _tmpFulfilled = _cursor.getInt(_cursorIndexOfProgrammingfulfilled) != 0;
                    // ConfigSnapshot receives its values in read order: flag, global, prevSport,
                    // model, sports, summary, fulfilled.
                    _tmpProgramming = new ConfigSnapshot(_tmpFavoritesTimestamp_4, _tmpGlobal, _tmpPrevSport, _tmpModel, _tmpSports, _tmpSummary, _tmpFulfilled);
                }
                final FlaggedTimeRange _tmpMessage;
                // The message group has three columns. A row with only messagereminder set still
                // builds a FlaggedTimeRange, its disconnected value 0 and its flag false.
                if (_cursor.isNull(_cursorIndexOfMessagefavoritesTimestamp) && _cursor.isNull(_cursorIndexOfMessagedisconnected) && _cursor.isNull(_cursorIndexOfMessagereminder)) {
                    _tmpMessage = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_5;
                    _tmpFavoritesTimestamp_5 = _cursor.getInt(_cursorIndexOfMessagefavoritesTimestamp) != 0;
                    final long _tmpDisconnected;
                    _tmpDisconnected = _cursor.getLong(_cursorIndexOfMessagedisconnected);
                    final long _tmpReminder;
                    _tmpReminder = _cursor.getLong(_cursorIndexOfMessagereminder);
                    // FlaggedTimeRange takes the two longs first and the flag last, the reverse of
                    // the read order; the call must follow the constructor, not the column list.
                    _tmpMessage = new FlaggedTimeRange(_tmpDisconnected, _tmpReminder, _tmpFavoritesTimestamp_5);
                }
                final AwardSettings _tmpAward;
                // Seventeen award columns; all must be NULL for the group to be null. Two are
                // booleans, awardfavorites_timestamp and awardsuite, and the other fifteen are
                // read as long, so a NULL among them becomes 0.
                if (_cursor.isNull(_cursorIndexOfAwardfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAwardsolutions) && _cursor.isNull(_cursorIndexOfAwardsuite) && _cursor.isNull(_cursorIndexOfAwardbackupFrequency) && _cursor.isNull(_cursorIndexOfAwardcontraption) && _cursor.isNull(_cursorIndexOfAwardcoordinate) && _cursor.isNull(_cursorIndexOfAwardencoding) && _cursor.isNull(_cursorIndexOfAwardeventType) && _cursor.isNull(_cursorIndexOfAwardjunkFiles) && _cursor.isNull(_cursorIndexOfAwardmiles) && _cursor.isNull(_cursorIndexOfAwardperformance) && _cursor.isNull(_cursorIndexOfAwardqueries) && _cursor.isNull(_cursorIndexOfAwardreception) && _cursor.isNull(_cursorIndexOfAwardtarget) && _cursor.isNull(_cursorIndexOfAwardtransition) && _cursor.isNull(_cursorIndexOfAwardtruncation) && _cursor.isNull(_cursorIndexOfAwardsoundAnalysis)) {
                    _tmpAward = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_6;
                    _tmpFavoritesTimestamp_6 = _cursor.getInt(_cursorIndexOfAwardfavoritesTimestamp) != 0;
                    final long _tmpSolutions;
                    _tmpSolutions = _cursor.getLong(_cursorIndexOfAwardsolutions);
                    final boolean _tmpSuite;
                    _tmpSuite = _cursor.getInt(_cursorIndexOfAwardsuite) != 0;
                    final long _tmpBackupFrequency;
                    _tmpBackupFrequency = _cursor.getLong(_cursorIndexOfAwardbackupFrequency);
                    final long _tmpContraption;
                    _tmpContraption = _cursor.getLong(_cursorIndexOfAwardcontraption);
                    final long _tmpCoordinate;
                    _tmpCoordinate = _cursor.getLong(_cursorIndexOfAwardcoordinate);
                    final long _tmpEncoding;
                    _tmpEncoding = _cursor.getLong(_cursorIndexOfAwardencoding);
                    final long _tmpEventType;
                    _tmpEventType = _cursor.getLong(_cursorIndexOfAwardeventType);
                    final long _tmpJunkFiles;
                    _tmpJunkFiles = _cursor.getLong(_cursorIndexOfAwardjunkFiles);
                    final long _tmpMiles;
                    _tmpMiles = _cursor.getLong(_cursorIndexOfAwardmiles);
                    final long _tmpPerformance;
                    _tmpPerformance = _cursor.getLong(_cursorIndexOfAwardperformance);
                    final long _tmpQueries;
                    _tmpQueries = _cursor.getLong(_cursorIndexOfAwardqueries);
                    final long _tmpReception;
                    _tmpReception = _cursor.getLong(_cursorIndexOfAwardreception);
                    final long _tmpTarget;
                    _tmpTarget = _cursor.getLong(_cursorIndexOfAwardtarget);
                    final long _tmpTransition;
                    _tmpTransition = _cursor.getLong(_cursorIndexOfAwardtransition);
                    final long _tmpTruncation;
                    _tmpTruncation = _cursor.getLong(_cursorIndexOfAwardtruncation);
                    final long _tmpSoundAnalysis;
                    _tmpSoundAnalysis = _cursor.getLong(_cursorIndexOfAwardsoundAnalysis);
                    // AwardSettings takes its 17 values in read order, flag first and
                    // awardsound_analysis last.
                    _tmpAward = new AwardSettings(_tmpFavoritesTimestamp_6, _tmpSolutions, _tmpSuite, _tmpBackupFrequency, _tmpContraption, _tmpCoordinate, _tmpEncoding, _tmpEventType, _tmpJunkFiles, _tmpMiles, _tmpPerformance, _tmpQueries, _tmpReception, _tmpTarget, _tmpTransition, _tmpTruncation, _tmpSoundAnalysis);
                }
                final SettingsEntry _tmpSwing;
                // The swing group has four columns: one boolean and three strings, so apart from
                // the flag every NULL here survives as null.
                if (_cursor.isNull(_cursorIndexOfSwingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfSwingamRadio) && _cursor.isNull(_cursorIndexOfSwingcharacteristic) && _cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                    _tmpSwing = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_7;
                    final int _tmp;
                    // The flag goes through an int local before the comparison; the result is the
                    // same as the direct comparison used by the other groups.
                    _tmp = _cursor.getInt(_cursorIndexOfSwingfavoritesTimestamp);
                    _tmpFavoritesTimestamp_7 = _tmp != 0;
                    final String _tmpAmRadio;
                    if (_cursor.isNull(_cursorIndexOfSwingamRadio)) {
                        _tmpAmRadio = null;
                    } else {
                        _tmpAmRadio = _cursor.getString(_cursorIndexOfSwingamRadio);
                    }
                    final String _tmpCharacteristic;
                    if (_cursor.isNull(_cursorIndexOfSwingcharacteristic)) {
                        _tmpCharacteristic = null;
                    } else {
                        _tmpCharacteristic = _cursor.getString(_cursorIndexOfSwingcharacteristic);
                    }
                    final String _tmpListenEverywhere;
                    if (_cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                        _tmpListenEverywhere = null;
                    } else {
                        _tmpListenEverywhere = _cursor.getString(_cursorIndexOfSwinglistenEverywhere);
                    }
                    _tmpSwing = new SettingsEntry(_tmpFavoritesTimestamp_7, _tmpAmRadio, _tmpCharacteristic, _tmpListenEverywhere);
                }
                // PlaybackEvent takes the three plain values first and then the ten group objects
                // in the order they were built. The two longs cannot be null, add_program_reminder
                // can, and each of the ten group objects is null whenever all of its columns were
                // NULL.
                _item = new PlaybackEvent(_tmpActionAlarmNotificationDismiss, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpDownloads, _tmpStationsFavorites, _tmpCalendars, _tmpCities, _tmpAttributes, _tmpCustom, _tmpProgramming, _tmpMessage, _tmpAward, _tmpSwing);
                // Each row yields a new object appended in cursor order; nothing is shared between
                // rows except the column positions computed before the loop.
                _result.add(_item);
            }
            // The return happens inside the try, so the finally block still closes the cursor and
            // releases the query before the caller receives the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. RoomSQLiteQuery.release
            // returns the query object to Room's pool for reuse, so _statement must not be touched
            // after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose action_alarm_notification_dismiss equals id, or null when no row does.
     * IN with one placeholder matches the same rows as =. If several rows share the value, only
     * the first one the cursor yields is mapped and the others are ignored.
     */
    @Override
    public ItemSource getById(long id) {
        final String _sql = "SELECT * FROM settings WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        // The id is the only bound value; placeholder 1 is the single parameter inside IN.
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        // As in listByType, this cursor and _statement are both closed and released in the finally
        // block, on the early null return and on exceptions alike.
        final Cursor _cursor = q.A(this.database, _statement, false);
        try {
            // The same 89 positions as listByType, in the same order; the mapping below mirrors
            // that method, so a new or renamed column must be handled in all three query methods
            // together.
            final int _cursorIndexOfActionAlarmNotificationDismiss = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfDownloaddisable = l0.f(_cursor, "downloaddisable");
            final int _cursorIndexOfDownloadlinks = l0.f(_cursor, "downloadlinks");
            final int _cursorIndexOfStationsfavoritesTimestamp = l0.f(_cursor, "stationsfavorites_timestamp");
            final int _cursorIndexOfCalendarsfavoritesTimestamp = l0.f(_cursor, "calendarsfavorites_timestamp");
            final int _cursorIndexOfCalendarserror = l0.f(_cursor, "calendarserror");
            final int _cursorIndexOfCalendarspreference = l0.f(_cursor, "calendarspreference");
            final int _cursorIndexOfCalendarsplayer = l0.f(_cursor, "calendarsplayer");
            final int _cursorIndexOfCitiesfavoritesTimestamp = l0.f(_cursor, "citiesfavorites_timestamp");
            final int _cursorIndexOfCitiesbirth = l0.f(_cursor, "citiesbirth");
            final int _cursorIndexOfCitiesfailed = l0.f(_cursor, "citiesfailed");
            final int _cursorIndexOfCitiesfilter = l0.f(_cursor, "citiesfilter");
            final int _cursorIndexOfCitiesbirthCity = l0.f(_cursor, "citiesbirth_city");
            final int _cursorIndexOfCitiesnext = l0.f(_cursor, "citiesnext");
            final int _cursorIndexOfCitiesoperations = l0.f(_cursor, "citiesoperations");
            final int _cursorIndexOfCitiesprev = l0.f(_cursor, "citiesprev");
            final int _cursorIndexOfCitiesstartup = l0.f(_cursor, "citiesstartup");
            final int _cursorIndexOfCitiessawRadiosPage = l0.f(_cursor, "citiessaw_radios_page");
            final int _cursorIndexOfCitiesappId = l0.f(_cursor, "citiesappId");
            final int _cursorIndexOfAttributesfavoritesTimestamp = l0.f(_cursor, "attributesfavorites_timestamp");
            final int _cursorIndexOfAttributesplayer = l0.f(_cursor, "attributesplayer");
            final int _cursorIndexOfAttributesterms = l0.f(_cursor, "attributesterms");
            final int _cursorIndexOfAttributesaction = l0.f(_cursor, "attributesaction");
            final int _cursorIndexOfAttributescounter = l0.f(_cursor, "attributescounter");
            final int _cursorIndexOfAttributesduration = l0.f(_cursor, "attributesduration");
            final int _cursorIndexOfAttributesfavorite = l0.f(_cursor, "attributesfavorite");
            final int _cursorIndexOfAttributesgenre = l0.f(_cursor, "attributesgenre");
            final int _cursorIndexOfAttributesmedium = l0.f(_cursor, "attributesmedium");
            final int _cursorIndexOfAttributesnetwork = l0.f(_cursor, "attributesnetwork");
            final int _cursorIndexOfAttributesnotify = l0.f(_cursor, "attributesnotify");
            final int _cursorIndexOfAttributesplayable = l0.f(_cursor, "attributesplayable");
            final int _cursorIndexOfAttributessearch = l0.f(_cursor, "attributessearch");
            final int _cursorIndexOfAttributessubscription = l0.f(_cursor, "attributessubscription");
            final int _cursorIndexOfAttributesaddedTracks = l0.f(_cursor, "attributesadded_tracks");
            final int _cursorIndexOfAttributesautoReverse = l0.f(_cursor, "attributesauto_reverse");
            final int _cursorIndexOfAttributeshomeEntertainment = l0.f(_cursor, "attributeshome_entertainment");
            final int _cursorIndexOfAttributesplayByPlay = l0.f(_cursor, "attributesplay_by_play");
            final int _cursorIndexOfAttributestango = l0.f(_cursor, "attributestango");
            final int _cursorIndexOfAttributesaudioCodec = l0.f(_cursor, "attributesaudio_codec");
            final int _cursorIndexOfAttributesnationalSources = l0.f(_cursor, "attributesnational_sources");
            final int _cursorIndexOfAttributestempo = l0.f(_cursor, "attributestempo");
            final int _cursorIndexOfAttributestrueCrime = l0.f(_cursor, "attributestrue_crime");
            final int _cursorIndexOfCustomfavoritesTimestamp = l0.f(_cursor, "customfavorites_timestamp");
            final int _cursorIndexOfCustomdescription = l0.f(_cursor, "customdescription");
            final int _cursorIndexOfCustomepisodes = l0.f(_cursor, "customepisodes");
            final int _cursorIndexOfCustomteams = l0.f(_cursor, "customteams");
            final int _cursorIndexOfCustomextra = l0.f(_cursor, "customextra");
            final int _cursorIndexOfCustomtoggled = l0.f(_cursor, "customtoggled");
            final int _cursorIndexOfCustomindicator = l0.f(_cursor, "customindicator");
            final int _cursorIndexOfCustomlocale = l0.f(_cursor, "customlocale");
            final int _cursorIndexOfCustommusic = l0.f(_cursor, "custommusic");
            final int _cursorIndexOfCustomoperation = l0.f(_cursor, "customoperation");
            final int _cursorIndexOfCustomorigin = l0.f(_cursor, "customorigin");
            final int _cursorIndexOfCustomscreen = l0.f(_cursor, "customscreen");
            final int _cursorIndexOfCustomuser = l0.f(_cursor, "customuser");
            final int _cursorIndexOfCustomorchestral = l0.f(_cursor, "customorchestral");
            final int _cursorIndexOfProgrammingfavoritesTimestamp = l0.f(_cursor, "programmingfavorites_timestamp");
            final int _cursorIndexOfProgrammingglobal = l0.f(_cursor, "programmingglobal");
            final int _cursorIndexOfProgrammingprevSport = l0.f(_cursor, "programmingprev_sport");
            final int _cursorIndexOfProgrammingmodel = l0.f(_cursor, "programmingmodel");
            final int _cursorIndexOfProgrammingsports = l0.f(_cursor, "programmingsports");
            final int _cursorIndexOfProgrammingsummary = l0.f(_cursor, "programmingsummary");
            final int _cursorIndexOfProgrammingfulfilled = l0.f(_cursor, "programmingfulfilled");
            final int _cursorIndexOfMessagefavoritesTimestamp = l0.f(_cursor, "messagefavorites_timestamp");
            final int _cursorIndexOfMessagedisconnected = l0.f(_cursor, "messagedisconnected");
            final int _cursorIndexOfMessagereminder = l0.f(_cursor, "messagereminder");
            final int _cursorIndexOfAwardfavoritesTimestamp = l0.f(_cursor, "awardfavorites_timestamp");
            final int _cursorIndexOfAwardsolutions = l0.f(_cursor, "awardsolutions");
            final int _cursorIndexOfAwardsuite = l0.f(_cursor, "awardsuite");
            final int _cursorIndexOfAwardbackupFrequency = l0.f(_cursor, "awardbackup_frequency");
            final int _cursorIndexOfAwardcontraption = l0.f(_cursor, "awardcontraption");
            final int _cursorIndexOfAwardcoordinate = l0.f(_cursor, "awardcoordinate");
            final int _cursorIndexOfAwardencoding = l0.f(_cursor, "awardencoding");
            final int _cursorIndexOfAwardeventType = l0.f(_cursor, "awardevent_type");
            final int _cursorIndexOfAwardjunkFiles = l0.f(_cursor, "awardjunk_files");
            final int _cursorIndexOfAwardmiles = l0.f(_cursor, "awardmiles");
            final int _cursorIndexOfAwardperformance = l0.f(_cursor, "awardperformance");
            final int _cursorIndexOfAwardqueries = l0.f(_cursor, "awardqueries");
            final int _cursorIndexOfAwardreception = l0.f(_cursor, "awardreception");
            final int _cursorIndexOfAwardtarget = l0.f(_cursor, "awardtarget");
            final int _cursorIndexOfAwardtransition = l0.f(_cursor, "awardtransition");
            final int _cursorIndexOfAwardtruncation = l0.f(_cursor, "awardtruncation");
            final int _cursorIndexOfAwardsoundAnalysis = l0.f(_cursor, "awardsound_analysis");
            final int _cursorIndexOfSwingfavoritesTimestamp = l0.f(_cursor, "swingfavorites_timestamp");
            final int _cursorIndexOfSwingamRadio = l0.f(_cursor, "swingam_radio");
            final int _cursorIndexOfSwingcharacteristic = l0.f(_cursor, "swingcharacteristic");
            final int _cursorIndexOfSwinglistenEverywhere = l0.f(_cursor, "swinglisten_everywhere");
            // _result is final and assigned in exactly one of the two branches below: the mapped
            // row or null.
            final PlaybackEvent _result;
            // moveToFirst returns false on an empty result, the one case in which this method
            // returns null. There is no loop, so rows after the first are never read.
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                // The column the WHERE clause filtered on is read back here, so a returned object
                // carries the same value that was passed as id.
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final StringPair _tmpDownloads;
                // As in listByType, the pair is null only when both download columns are NULL; a
                // single set column still produces a StringPair.
                if (_cursor.isNull(_cursorIndexOfDownloaddisable) && _cursor.isNull(_cursorIndexOfDownloadlinks)) {
                    _tmpDownloads = null;
                } else {
                    final String _tmpDownloadDisable;
                    if (_cursor.isNull(_cursorIndexOfDownloaddisable)) {
                        _tmpDownloadDisable = null;
                    } else {
                        _tmpDownloadDisable = _cursor.getString(_cursorIndexOfDownloaddisable);
                    }
                    final String _tmpDownloadLinks;
                    if (_cursor.isNull(_cursorIndexOfDownloadlinks)) {
                        _tmpDownloadLinks = null;
                    } else {
                        _tmpDownloadLinks = _cursor.getString(_cursorIndexOfDownloadlinks);
                    }
                    _tmpDownloads = new StringPair(_tmpDownloadDisable, _tmpDownloadLinks);
                }
                final BooleanFlag _tmpStationsFavorites;
                // Non-NULL builds the flag, NULL leaves it null; any nonzero stored value maps to
                // true.
                if (!_cursor.isNull(_cursorIndexOfStationsfavoritesTimestamp)) {
                    final boolean _tmpValue;
                    _tmpValue = _cursor.getInt(_cursorIndexOfStationsfavoritesTimestamp) != 0;
                    _tmpStationsFavorites = new BooleanFlag(_tmpValue);
                } else {
                    _tmpStationsFavorites = null;
                }
                final SyncSettings _tmpCalendars;
                // One non-NULL calendars column is enough to build SyncSettings; its NULL siblings
                // read as 0, false or null by type.
                if (_cursor.isNull(_cursorIndexOfCalendarsfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCalendarserror) && _cursor.isNull(_cursorIndexOfCalendarspreference) && _cursor.isNull(_cursorIndexOfCalendarsplayer)) {
                    _tmpCalendars = null;
                } else {
                    final boolean _tmpFavoritesTimestamp;
                    _tmpFavoritesTimestamp = _cursor.getInt(_cursorIndexOfCalendarsfavoritesTimestamp) != 0;
                    final int _tmpError;
                    _tmpError = _cursor.getInt(_cursorIndexOfCalendarserror);
                    final String _tmpPreference;
                    if (_cursor.isNull(_cursorIndexOfCalendarspreference)) {
                        _tmpPreference = null;
                    } else {
                        _tmpPreference = _cursor.getString(_cursorIndexOfCalendarspreference);
                    }
                    final long _tmpPlayer;
                    _tmpPlayer = _cursor.getLong(_cursorIndexOfCalendarsplayer);
                    // Argument order differs from read order: error, player, preference, then the
                    // flag.
                    _tmpCalendars = new SyncSettings(_tmpError, _tmpPlayer, _tmpPreference, _tmpFavoritesTimestamp);
                }
                final CitySettings _tmpCities;
                // The same eleven-column test as in listByType; a change to CitySettings fields
                // means editing this chain, the reads and the constructor call in all three query
                // methods.
                if (_cursor.isNull(_cursorIndexOfCitiesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCitiesbirth) && _cursor.isNull(_cursorIndexOfCitiesfailed) && _cursor.isNull(_cursorIndexOfCitiesfilter) && _cursor.isNull(_cursorIndexOfCitiesbirthCity) && _cursor.isNull(_cursorIndexOfCitiesnext) && _cursor.isNull(_cursorIndexOfCitiesoperations) && _cursor.isNull(_cursorIndexOfCitiesprev) && _cursor.isNull(_cursorIndexOfCitiesstartup) && _cursor.isNull(_cursorIndexOfCitiessawRadiosPage) && _cursor.isNull(_cursorIndexOfCitiesappId)) {
                    _tmpCities = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_1;
                    _tmpFavoritesTimestamp_1 = _cursor.getInt(_cursorIndexOfCitiesfavoritesTimestamp) != 0;
                    final long _tmpBirth;
                    _tmpBirth = _cursor.getLong(_cursorIndexOfCitiesbirth);
                    final long _tmpFailed;
                    _tmpFailed = _cursor.getLong(_cursorIndexOfCitiesfailed);
                    final long _tmpFilter;
                    _tmpFilter = _cursor.getLong(_cursorIndexOfCitiesfilter);
                    final int _tmpBirthCity;
                    _tmpBirthCity = _cursor.getInt(_cursorIndexOfCitiesbirthCity);
                    final long _tmpNext;
                    _tmpNext = _cursor.getLong(_cursorIndexOfCitiesnext);
                    final long _tmpOperations;
                    _tmpOperations = _cursor.getLong(_cursorIndexOfCitiesoperations);
                    final long _tmpPrev;
                    _tmpPrev = _cursor.getLong(_cursorIndexOfCitiesprev);
                    final int _tmpStartup;
                    _tmpStartup = _cursor.getInt(_cursorIndexOfCitiesstartup);
                    final String _tmpSawRadiosPage;
                    if (_cursor.isNull(_cursorIndexOfCitiessawRadiosPage)) {
                        _tmpSawRadiosPage = null;
                    } else {
                        _tmpSawRadiosPage = _cursor.getString(_cursorIndexOfCitiessawRadiosPage);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfCitiesappId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfCitiesappId);
                    }
                    _tmpCities = new CitySettings(_tmpFavoritesTimestamp_1, _tmpBirth, _tmpFailed, _tmpFilter, _tmpBirthCity, _tmpNext, _tmpOperations, _tmpPrev, _tmpStartup, _tmpSawRadiosPage, _tmpAppId);
                }
                final SettingsSnapshot _tmpAttributes;
                // All 23 attributes columns NULL yields no SettingsSnapshot; any one set yields an
                // object with defaults for the rest.
                if (_cursor.isNull(_cursorIndexOfAttributesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAttributesplayer) && _cursor.isNull(_cursorIndexOfAttributesterms) && _cursor.isNull(_cursorIndexOfAttributesaction) && _cursor.isNull(_cursorIndexOfAttributescounter) && _cursor.isNull(_cursorIndexOfAttributesduration) && _cursor.isNull(_cursorIndexOfAttributesfavorite) && _cursor.isNull(_cursorIndexOfAttributesgenre) && _cursor.isNull(_cursorIndexOfAttributesmedium) && _cursor.isNull(_cursorIndexOfAttributesnetwork) && _cursor.isNull(_cursorIndexOfAttributesnotify) && _cursor.isNull(_cursorIndexOfAttributesplayable) && _cursor.isNull(_cursorIndexOfAttributessearch) && _cursor.isNull(_cursorIndexOfAttributessubscription) && _cursor.isNull(_cursorIndexOfAttributesaddedTracks) && _cursor.isNull(_cursorIndexOfAttributesautoReverse) && _cursor.isNull(_cursorIndexOfAttributeshomeEntertainment) && _cursor.isNull(_cursorIndexOfAttributesplayByPlay) && _cursor.isNull(_cursorIndexOfAttributestango) && _cursor.isNull(_cursorIndexOfAttributesaudioCodec) && _cursor.isNull(_cursorIndexOfAttributesnationalSources) && _cursor.isNull(_cursorIndexOfAttributestempo) && _cursor.isNull(_cursorIndexOfAttributestrueCrime)) {
                    _tmpAttributes = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_2;
                    _tmpFavoritesTimestamp_2 = _cursor.getInt(_cursorIndexOfAttributesfavoritesTimestamp) != 0;
                    final long _tmpPlayer_1;
                    _tmpPlayer_1 = _cursor.getLong(_cursorIndexOfAttributesplayer);
                    final boolean _tmpTerms;
                    _tmpTerms = _cursor.getInt(_cursorIndexOfAttributesterms) != 0;
                    final long _tmpAction;
                    _tmpAction = _cursor.getLong(_cursorIndexOfAttributesaction);
                    final long _tmpCounter;
                    _tmpCounter = _cursor.getLong(_cursorIndexOfAttributescounter);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfAttributesduration);
                    final float _tmpFavorite;
                    _tmpFavorite = _cursor.getFloat(_cursorIndexOfAttributesfavorite);
                    final int _tmpGenre;
                    _tmpGenre = _cursor.getInt(_cursorIndexOfAttributesgenre);
                    final long _tmpMedium;
                    _tmpMedium = _cursor.getLong(_cursorIndexOfAttributesmedium);
                    final long _tmpNetwork;
                    _tmpNetwork = _cursor.getLong(_cursorIndexOfAttributesnetwork);
                    final Integer _tmpNotify;
                    // notify and playable keep NULL as null here too, the only two numeric columns
                    // in the row that do.
                    if (_cursor.isNull(_cursorIndexOfAttributesnotify)) {
                        _tmpNotify = null;
                    } else {
                        _tmpNotify = _cursor.getInt(_cursorIndexOfAttributesnotify);
                    }
                    final Long _tmpPlayable;
                    if (_cursor.isNull(_cursorIndexOfAttributesplayable)) {
                        _tmpPlayable = null;
                    } else {
                        _tmpPlayable = _cursor.getLong(_cursorIndexOfAttributesplayable);
                    }
                    final long _tmpSearch;
                    _tmpSearch = _cursor.getLong(_cursorIndexOfAttributessearch);
                    final float _tmpSubscription;
                    _tmpSubscription = _cursor.getFloat(_cursorIndexOfAttributessubscription);
                    final long _tmpAddedTracks;
                    _tmpAddedTracks = _cursor.getLong(_cursorIndexOfAttributesaddedTracks);
                    final float _tmpAutoReverse;
                    _tmpAutoReverse = _cursor.getFloat(_cursorIndexOfAttributesautoReverse);
                    final long _tmpHomeEntertainment;
                    _tmpHomeEntertainment = _cursor.getLong(_cursorIndexOfAttributeshomeEntertainment);
                    final int _tmpPlayByPlay;
                    _tmpPlayByPlay = _cursor.getInt(_cursorIndexOfAttributesplayByPlay);
                    final boolean _tmpTango;
                    _tmpTango = _cursor.getInt(_cursorIndexOfAttributestango) != 0;
                    final long _tmpAudioCodec;
                    _tmpAudioCodec = _cursor.getLong(_cursorIndexOfAttributesaudioCodec);
                    final long _tmpNationalSources;
                    _tmpNationalSources = _cursor.getLong(_cursorIndexOfAttributesnationalSources);
                    final int _tmpTempo;
                    _tmpTempo = _cursor.getInt(_cursorIndexOfAttributestempo);
                    final long _tmpTrueCrime;
                    _tmpTrueCrime = _cursor.getLong(_cursorIndexOfAttributestrueCrime);
                    _tmpAttributes = new SettingsSnapshot(_tmpFavoritesTimestamp_2, _tmpPlayer_1, _tmpTerms, _tmpAction, _tmpCounter, _tmpDuration, _tmpFavorite, _tmpGenre, _tmpMedium, _tmpNetwork, _tmpNotify, _tmpPlayable, _tmpSearch, _tmpSubscription, _tmpAddedTracks, _tmpAutoReverse, _tmpHomeEntertainment, _tmpPlayByPlay, _tmpTango, _tmpAudioCodec, _tmpNationalSources, _tmpTempo, _tmpTrueCrime);
                }
                final ArtistInfo _tmpCustom;
                // The custom group's fourteen columns are tested in the same order as they are
                // read below.
                if (_cursor.isNull(_cursorIndexOfCustomfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCustomdescription) && _cursor.isNull(_cursorIndexOfCustomepisodes) && _cursor.isNull(_cursorIndexOfCustomteams) && _cursor.isNull(_cursorIndexOfCustomextra) && _cursor.isNull(_cursorIndexOfCustomtoggled) && _cursor.isNull(_cursorIndexOfCustomindicator) && _cursor.isNull(_cursorIndexOfCustomlocale) && _cursor.isNull(_cursorIndexOfCustommusic) && _cursor.isNull(_cursorIndexOfCustomoperation) && _cursor.isNull(_cursorIndexOfCustomorigin) && _cursor.isNull(_cursorIndexOfCustomscreen) && _cursor.isNull(_cursorIndexOfCustomuser) && _cursor.isNull(_cursorIndexOfCustomorchestral)) {
                    _tmpCustom = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_3;
                    _tmpFavoritesTimestamp_3 = _cursor.getInt(_cursorIndexOfCustomfavoritesTimestamp) != 0;
                    final boolean _tmpDescription;
                    _tmpDescription = _cursor.getInt(_cursorIndexOfCustomdescription) != 0;
                    final long _tmpEpisodes;
                    _tmpEpisodes = _cursor.getLong(_cursorIndexOfCustomepisodes);
                    final boolean _tmpTeams;
                    _tmpTeams = _cursor.getInt(_cursorIndexOfCustomteams) != 0;
                    final long _tmpExtra;
                    _tmpExtra = _cursor.getLong(_cursorIndexOfCustomextra);
                    final long _tmpToggled;
                    _tmpToggled = _cursor.getLong(_cursorIndexOfCustomtoggled);
                    final long _tmpIndicator;
                    _tmpIndicator = _cursor.getLong(_cursorIndexOfCustomindicator);
                    final int _tmpLocale;
                    _tmpLocale = _cursor.getInt(_cursorIndexOfCustomlocale);
                    final long _tmpMusic;
                    _tmpMusic = _cursor.getLong(_cursorIndexOfCustommusic);
                    final int _tmpOperation;
                    _tmpOperation = _cursor.getInt(_cursorIndexOfCustomoperation);
                    final float _tmpOrigin;
                    _tmpOrigin = _cursor.getFloat(_cursorIndexOfCustomorigin);
                    final long _tmpScreen;
                    _tmpScreen = _cursor.getLong(_cursorIndexOfCustomscreen);
                    final String _tmpUser;
                    if (_cursor.isNull(_cursorIndexOfCustomuser)) {
                        _tmpUser = null;
                    } else {
                        _tmpUser = _cursor.getString(_cursorIndexOfCustomuser);
                    }
                    final long _tmpOrchestral;
                    _tmpOrchestral = _cursor.getLong(_cursorIndexOfCustomorchestral);
                    _tmpCustom = new ArtistInfo(_tmpFavoritesTimestamp_3, _tmpDescription, _tmpEpisodes, _tmpTeams, _tmpExtra, _tmpToggled, _tmpIndicator, _tmpLocale, _tmpMusic, _tmpOperation, _tmpOrigin, _tmpScreen, _tmpUser, _tmpOrchestral);
                }
                final ConfigSnapshot _tmpProgramming;
                // Seven programming columns, read as four booleans, two longs and one int.
                if (_cursor.isNull(_cursorIndexOfProgrammingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfProgrammingglobal) && _cursor.isNull(_cursorIndexOfProgrammingprevSport) && _cursor.isNull(_cursorIndexOfProgrammingmodel) && _cursor.isNull(_cursorIndexOfProgrammingsports) && _cursor.isNull(_cursorIndexOfProgrammingsummary) && _cursor.isNull(_cursorIndexOfProgrammingfulfilled)) {
                    _tmpProgramming = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_4;
                    _tmpFavoritesTimestamp_4 = _cursor.getInt(_cursorIndexOfProgrammingfavoritesTimestamp) != 0;
                    final long _tmpGlobal;
                    _tmpGlobal = _cursor.getLong(_cursorIndexOfProgrammingglobal);
                    final boolean _tmpPrevSport;
                    _tmpPrevSport = _cursor.getInt(_cursorIndexOfProgrammingprevSport) != 0;
                    final int _tmpModel;
                    _tmpModel = _cursor.getInt(_cursorIndexOfProgrammingmodel);
                    final long _tmpSports;
                    _tmpSports = _cursor.getLong(_cursorIndexOfProgrammingsports);
                    final boolean _tmpSummary;
                    _tmpSummary = _cursor.getInt(_cursorIndexOfProgrammingsummary) != 0;
                    final boolean _tmpFulfilled;
                    _tmpFulfilled = _cursor.getInt(_cursorIndexOfProgrammingfulfilled) != 0;
                    _tmpProgramming = new ConfigSnapshot(_tmpFavoritesTimestamp_4, _tmpGlobal, _tmpPrevSport, _tmpModel, _tmpSports, _tmpSummary, _tmpFulfilled);
                }
                final FlaggedTimeRange _tmpMessage;
                // Three message columns; FlaggedTimeRange takes the flag last.
                if (_cursor.isNull(_cursorIndexOfMessagefavoritesTimestamp) && _cursor.isNull(_cursorIndexOfMessagedisconnected) && _cursor.isNull(_cursorIndexOfMessagereminder)) {
                    _tmpMessage = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_5;
                    _tmpFavoritesTimestamp_5 = _cursor.getInt(_cursorIndexOfMessagefavoritesTimestamp) != 0;
                    final long _tmpDisconnected;
                    _tmpDisconnected = _cursor.getLong(_cursorIndexOfMessagedisconnected);
                    final long _tmpReminder;
                    _tmpReminder = _cursor.getLong(_cursorIndexOfMessagereminder);
                    _tmpMessage = new FlaggedTimeRange(_tmpDisconnected, _tmpReminder, _tmpFavoritesTimestamp_5);
                }
                final AwardSettings _tmpAward;
                // Seventeen award columns, fifteen of them long; the && chain stops at the first
                // non-NULL one.
                if (_cursor.isNull(_cursorIndexOfAwardfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAwardsolutions) && _cursor.isNull(_cursorIndexOfAwardsuite) && _cursor.isNull(_cursorIndexOfAwardbackupFrequency) && _cursor.isNull(_cursorIndexOfAwardcontraption) && _cursor.isNull(_cursorIndexOfAwardcoordinate) && _cursor.isNull(_cursorIndexOfAwardencoding) && _cursor.isNull(_cursorIndexOfAwardeventType) && _cursor.isNull(_cursorIndexOfAwardjunkFiles) && _cursor.isNull(_cursorIndexOfAwardmiles) && _cursor.isNull(_cursorIndexOfAwardperformance) && _cursor.isNull(_cursorIndexOfAwardqueries) && _cursor.isNull(_cursorIndexOfAwardreception) && _cursor.isNull(_cursorIndexOfAwardtarget) && _cursor.isNull(_cursorIndexOfAwardtransition) && _cursor.isNull(_cursorIndexOfAwardtruncation) && _cursor.isNull(_cursorIndexOfAwardsoundAnalysis)) {
                    _tmpAward = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_6;
                    _tmpFavoritesTimestamp_6 = _cursor.getInt(_cursorIndexOfAwardfavoritesTimestamp) != 0;
                    final long _tmpSolutions;
                    _tmpSolutions = _cursor.getLong(_cursorIndexOfAwardsolutions);
                    final boolean _tmpSuite;
                    _tmpSuite = _cursor.getInt(_cursorIndexOfAwardsuite) != 0;
                    final long _tmpBackupFrequency;
                    _tmpBackupFrequency = _cursor.getLong(_cursorIndexOfAwardbackupFrequency);
                    final long _tmpContraption;
                    _tmpContraption = _cursor.getLong(_cursorIndexOfAwardcontraption);
                    final long _tmpCoordinate;
                    _tmpCoordinate = _cursor.getLong(_cursorIndexOfAwardcoordinate);
                    final long _tmpEncoding;
                    _tmpEncoding = _cursor.getLong(_cursorIndexOfAwardencoding);
                    final long _tmpEventType;
                    _tmpEventType = _cursor.getLong(_cursorIndexOfAwardeventType);
                    final long _tmpJunkFiles;
                    _tmpJunkFiles = _cursor.getLong(_cursorIndexOfAwardjunkFiles);
                    final long _tmpMiles;
                    _tmpMiles = _cursor.getLong(_cursorIndexOfAwardmiles);
                    final long _tmpPerformance;
                    _tmpPerformance = _cursor.getLong(_cursorIndexOfAwardperformance);
                    final long _tmpQueries;
                    _tmpQueries = _cursor.getLong(_cursorIndexOfAwardqueries);
                    final long _tmpReception;
                    _tmpReception = _cursor.getLong(_cursorIndexOfAwardreception);
                    final long _tmpTarget;
                    _tmpTarget = _cursor.getLong(_cursorIndexOfAwardtarget);
                    final long _tmpTransition;
                    _tmpTransition = _cursor.getLong(_cursorIndexOfAwardtransition);
                    final long _tmpTruncation;
                    _tmpTruncation = _cursor.getLong(_cursorIndexOfAwardtruncation);
                    final long _tmpSoundAnalysis;
                    _tmpSoundAnalysis = _cursor.getLong(_cursorIndexOfAwardsoundAnalysis);
                    _tmpAward = new AwardSettings(_tmpFavoritesTimestamp_6, _tmpSolutions, _tmpSuite, _tmpBackupFrequency, _tmpContraption, _tmpCoordinate, _tmpEncoding, _tmpEventType, _tmpJunkFiles, _tmpMiles, _tmpPerformance, _tmpQueries, _tmpReception, _tmpTarget, _tmpTransition, _tmpTruncation, _tmpSoundAnalysis);
                }
                final SettingsEntry _tmpSwing;
                // Four swing columns, of which only the flag loses a NULL, turning it into false.
                if (_cursor.isNull(_cursorIndexOfSwingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfSwingamRadio) && _cursor.isNull(_cursorIndexOfSwingcharacteristic) && _cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                    _tmpSwing = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_7;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSwingfavoritesTimestamp);
                    _tmpFavoritesTimestamp_7 = _tmp != 0;
                    final String _tmpAmRadio;
                    if (_cursor.isNull(_cursorIndexOfSwingamRadio)) {
                        _tmpAmRadio = null;
                    } else {
                        _tmpAmRadio = _cursor.getString(_cursorIndexOfSwingamRadio);
                    }
                    final String _tmpCharacteristic;
                    if (_cursor.isNull(_cursorIndexOfSwingcharacteristic)) {
                        _tmpCharacteristic = null;
                    } else {
                        _tmpCharacteristic = _cursor.getString(_cursorIndexOfSwingcharacteristic);
                    }
                    final String _tmpListenEverywhere;
                    if (_cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                        _tmpListenEverywhere = null;
                    } else {
                        _tmpListenEverywhere = _cursor.getString(_cursorIndexOfSwinglistenEverywhere);
                    }
                    _tmpSwing = new SettingsEntry(_tmpFavoritesTimestamp_7, _tmpAmRadio, _tmpCharacteristic, _tmpListenEverywhere);
                }
                // Assigned only in the branch where a first row exists; the cursor is not advanced
                // again.
                _result = new PlaybackEvent(_tmpActionAlarmNotificationDismiss, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpDownloads, _tmpStationsFavorites, _tmpCalendars, _tmpCities, _tmpAttributes, _tmpCustom, _tmpProgramming, _tmpMessage, _tmpAward, _tmpSwing);
            } else {
                // Reached when no row has the given action_alarm_notification_dismiss value,
                // including when the table is empty.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both branches and on exceptions, after _result has been computed.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountById(long id) {
        return 0;
    }

    @Override
    public long insert(ItemSource _doRun) {
        // Fails with ClassCastException before the assertion if _doRun is not a PlaybackEvent; a
        // null passes the cast and goes to the adapter as is.
        final PlaybackEvent _doRun1 = (PlaybackEvent) _doRun;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The long returned here is what insertAndReturnId gives for this one row; it reaches
            // the caller only when the transaction was marked successful.
            final long _result = this.insertAdapter.insertAndReturnId(_doRun1);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * id is passed as the row limit of listByType, not as a row identifier. For example, 5 returns
     * at most five rows, 0 an empty list, and a negative value every row.
     */
    @Override
    public List getSettingsPage(int id) {
        this.database.beginTransaction();
        List list;
        try {
            // The read runs inside this transaction; the list is fully built before
            // endTransaction, so the caller can use it afterwards.
            list = listByType(id);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return list;
    }

    /**
     * Looks up the row whose add_event_reminder is closest to id by passing id to
     * getClosestSettings as the target value; the result is null when the table has no rows.
     */
    @Override
    public ItemSource getClosest(long id, String language) {
        this.database.beginTransaction();
        PlaybackEvent closest;
        try {
            // If getClosestSettings throws, the transaction ends unmarked and the exception
            // propagates; closest is assigned only on success.
            closest = getClosestSettings(id);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return closest;
    }

    @Override
    public int deleteByIds(ArrayList ids) {
        // The returned builder already holds the statement prefix.
        final StringBuilder _stringBuilder = AdUtils.newSqlBuilder(this.database, "DELETE FROM settings WHERE action_alarm_notification_dismiss IN (");
        // The element count, including null entries, is taken once before the text is built and is
        // the number of values bound below.
        final int _inputSize = ids.size();
        H.c(_inputSize, _stringBuilder);
        // Closes the parenthesis that the prefix opened after IN.
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call from the built text instead of coming from a shared adapter
        // field.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite parameters are numbered from 1, so the first element binds to 1, the second to 2,
        // and so on; the compiled text needs one parameter per element for these binds to line up.
        int _argIndex = 1;
        final Iterator id = ids.iterator();
        while(true) {
            while(id.hasNext()) {
                // Elements are bound in list order.
                Long _item = (Long)id.next();
                // A null entry is bound as SQL NULL, and a comparison with NULL is never true in
                // SQL, so it deletes nothing. Example: [7, null, 9] binds 1 = 7, 2 = NULL, 3 = 9
                // and removes only the rows holding 7 or 9.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    // The Long is unboxed to a primitive long here; null entries never reach this
                    // line thanks to the test above.
                    _stmt.bindLong(_argIndex, _item);
                }

                // Advances for every element, null or not, so each value keeps its own parameter
                // position.
                ++_argIndex;
            }

            // Only execution runs inside the transaction; building the text and binding values
            // happen before it.
            this.database.beginTransaction();

            int _result;
            try {
                // The count of rows actually removed; duplicate ids in the list do not raise it,
                // since a row is deleted once however many times its id appears.
                _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }

            // The method returns after one pass over the list; the surrounding loop never iterates
            // a second time.
            return _result;
        }
    }

    @Override
    public long insertOrReplace(ItemSource _doRun) {
        // Same cast rule as insert: a non-PlaybackEvent throws ClassCastException before any
        // database call.
        final PlaybackEvent _doRun1 = (PlaybackEvent) _doRun;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Identical to insert except for the adapter, so the long returned is whatever
            // upsertAdapter.insertAndReturnId gives for this row.
            final long _result = this.upsertAdapter.insertAndReturnId(_doRun1);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countAll(ArrayList id) {
        return 0;
    }

    /**
     * Returns the row whose add_event_reminder is nearest to targetDate, or null when the table is
     * empty. Example: with rows at 940, 1030 and 1100 and targetDate 1000, the distances are 60,
     * 30 and 100, so the 1030 row is returned. With two rows at equal distance, say 970 and 1030,
     * SQL does not define which comes first, so either may be returned.
     */
    @Override
    public PlaybackEvent getClosestSettings(long targetDate) {
        // In SQLite a NULL sorts before every number in ascending order; if add_event_reminder
        // were NULL in some row, ABS would give NULL for it and that row would come first, ahead
        // of any real distance.
        final String _sql = "SELECT * FROM settings ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
        // targetDate fills the single placeholder inside ABS; it is subtracted from each row's
        // add_event_reminder before ordering.
        _statement.bindLong(1, targetDate);
        this.database.assertNotSuspendingTransaction();
        // Opened after the assertion; closed along with releasing _statement in the finally block.
        final Cursor _cursor = q.A(this.database, _statement, false);
        try {
            // The same 89 positions and order as the two other query methods; the row mapping that
            // follows matches theirs.
            final int _cursorIndexOfActionAlarmNotificationDismiss = l0.f(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfAddEventReminder = l0.f(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = l0.f(_cursor, "add_program_reminder");
            final int _cursorIndexOfDownloaddisable = l0.f(_cursor, "downloaddisable");
            final int _cursorIndexOfDownloadlinks = l0.f(_cursor, "downloadlinks");
            final int _cursorIndexOfStationsfavoritesTimestamp = l0.f(_cursor, "stationsfavorites_timestamp");
            final int _cursorIndexOfCalendarsfavoritesTimestamp = l0.f(_cursor, "calendarsfavorites_timestamp");
            final int _cursorIndexOfCalendarserror = l0.f(_cursor, "calendarserror");
            final int _cursorIndexOfCalendarspreference = l0.f(_cursor, "calendarspreference");
            final int _cursorIndexOfCalendarsplayer = l0.f(_cursor, "calendarsplayer");
            final int _cursorIndexOfCitiesfavoritesTimestamp = l0.f(_cursor, "citiesfavorites_timestamp");
            final int _cursorIndexOfCitiesbirth = l0.f(_cursor, "citiesbirth");
            final int _cursorIndexOfCitiesfailed = l0.f(_cursor, "citiesfailed");
            final int _cursorIndexOfCitiesfilter = l0.f(_cursor, "citiesfilter");
            final int _cursorIndexOfCitiesbirthCity = l0.f(_cursor, "citiesbirth_city");
            final int _cursorIndexOfCitiesnext = l0.f(_cursor, "citiesnext");
            final int _cursorIndexOfCitiesoperations = l0.f(_cursor, "citiesoperations");
            final int _cursorIndexOfCitiesprev = l0.f(_cursor, "citiesprev");
            final int _cursorIndexOfCitiesstartup = l0.f(_cursor, "citiesstartup");
            final int _cursorIndexOfCitiessawRadiosPage = l0.f(_cursor, "citiessaw_radios_page");
            final int _cursorIndexOfCitiesappId = l0.f(_cursor, "citiesappId");
            final int _cursorIndexOfAttributesfavoritesTimestamp = l0.f(_cursor, "attributesfavorites_timestamp");
            final int _cursorIndexOfAttributesplayer = l0.f(_cursor, "attributesplayer");
            final int _cursorIndexOfAttributesterms = l0.f(_cursor, "attributesterms");
            final int _cursorIndexOfAttributesaction = l0.f(_cursor, "attributesaction");
            final int _cursorIndexOfAttributescounter = l0.f(_cursor, "attributescounter");
            final int _cursorIndexOfAttributesduration = l0.f(_cursor, "attributesduration");
            final int _cursorIndexOfAttributesfavorite = l0.f(_cursor, "attributesfavorite");
            final int _cursorIndexOfAttributesgenre = l0.f(_cursor, "attributesgenre");
            final int _cursorIndexOfAttributesmedium = l0.f(_cursor, "attributesmedium");
            final int _cursorIndexOfAttributesnetwork = l0.f(_cursor, "attributesnetwork");
            final int _cursorIndexOfAttributesnotify = l0.f(_cursor, "attributesnotify");
            final int _cursorIndexOfAttributesplayable = l0.f(_cursor, "attributesplayable");
            final int _cursorIndexOfAttributessearch = l0.f(_cursor, "attributessearch");
            final int _cursorIndexOfAttributessubscription = l0.f(_cursor, "attributessubscription");
            final int _cursorIndexOfAttributesaddedTracks = l0.f(_cursor, "attributesadded_tracks");
            final int _cursorIndexOfAttributesautoReverse = l0.f(_cursor, "attributesauto_reverse");
            final int _cursorIndexOfAttributeshomeEntertainment = l0.f(_cursor, "attributeshome_entertainment");
            final int _cursorIndexOfAttributesplayByPlay = l0.f(_cursor, "attributesplay_by_play");
            final int _cursorIndexOfAttributestango = l0.f(_cursor, "attributestango");
            final int _cursorIndexOfAttributesaudioCodec = l0.f(_cursor, "attributesaudio_codec");
            final int _cursorIndexOfAttributesnationalSources = l0.f(_cursor, "attributesnational_sources");
            final int _cursorIndexOfAttributestempo = l0.f(_cursor, "attributestempo");
            final int _cursorIndexOfAttributestrueCrime = l0.f(_cursor, "attributestrue_crime");
            final int _cursorIndexOfCustomfavoritesTimestamp = l0.f(_cursor, "customfavorites_timestamp");
            final int _cursorIndexOfCustomdescription = l0.f(_cursor, "customdescription");
            final int _cursorIndexOfCustomepisodes = l0.f(_cursor, "customepisodes");
            final int _cursorIndexOfCustomteams = l0.f(_cursor, "customteams");
            final int _cursorIndexOfCustomextra = l0.f(_cursor, "customextra");
            final int _cursorIndexOfCustomtoggled = l0.f(_cursor, "customtoggled");
            final int _cursorIndexOfCustomindicator = l0.f(_cursor, "customindicator");
            final int _cursorIndexOfCustomlocale = l0.f(_cursor, "customlocale");
            final int _cursorIndexOfCustommusic = l0.f(_cursor, "custommusic");
            final int _cursorIndexOfCustomoperation = l0.f(_cursor, "customoperation");
            final int _cursorIndexOfCustomorigin = l0.f(_cursor, "customorigin");
            final int _cursorIndexOfCustomscreen = l0.f(_cursor, "customscreen");
            final int _cursorIndexOfCustomuser = l0.f(_cursor, "customuser");
            final int _cursorIndexOfCustomorchestral = l0.f(_cursor, "customorchestral");
            final int _cursorIndexOfProgrammingfavoritesTimestamp = l0.f(_cursor, "programmingfavorites_timestamp");
            final int _cursorIndexOfProgrammingglobal = l0.f(_cursor, "programmingglobal");
            final int _cursorIndexOfProgrammingprevSport = l0.f(_cursor, "programmingprev_sport");
            final int _cursorIndexOfProgrammingmodel = l0.f(_cursor, "programmingmodel");
            final int _cursorIndexOfProgrammingsports = l0.f(_cursor, "programmingsports");
            final int _cursorIndexOfProgrammingsummary = l0.f(_cursor, "programmingsummary");
            final int _cursorIndexOfProgrammingfulfilled = l0.f(_cursor, "programmingfulfilled");
            final int _cursorIndexOfMessagefavoritesTimestamp = l0.f(_cursor, "messagefavorites_timestamp");
            final int _cursorIndexOfMessagedisconnected = l0.f(_cursor, "messagedisconnected");
            final int _cursorIndexOfMessagereminder = l0.f(_cursor, "messagereminder");
            final int _cursorIndexOfAwardfavoritesTimestamp = l0.f(_cursor, "awardfavorites_timestamp");
            final int _cursorIndexOfAwardsolutions = l0.f(_cursor, "awardsolutions");
            final int _cursorIndexOfAwardsuite = l0.f(_cursor, "awardsuite");
            final int _cursorIndexOfAwardbackupFrequency = l0.f(_cursor, "awardbackup_frequency");
            final int _cursorIndexOfAwardcontraption = l0.f(_cursor, "awardcontraption");
            final int _cursorIndexOfAwardcoordinate = l0.f(_cursor, "awardcoordinate");
            final int _cursorIndexOfAwardencoding = l0.f(_cursor, "awardencoding");
            final int _cursorIndexOfAwardeventType = l0.f(_cursor, "awardevent_type");
            final int _cursorIndexOfAwardjunkFiles = l0.f(_cursor, "awardjunk_files");
            final int _cursorIndexOfAwardmiles = l0.f(_cursor, "awardmiles");
            final int _cursorIndexOfAwardperformance = l0.f(_cursor, "awardperformance");
            final int _cursorIndexOfAwardqueries = l0.f(_cursor, "awardqueries");
            final int _cursorIndexOfAwardreception = l0.f(_cursor, "awardreception");
            final int _cursorIndexOfAwardtarget = l0.f(_cursor, "awardtarget");
            final int _cursorIndexOfAwardtransition = l0.f(_cursor, "awardtransition");
            final int _cursorIndexOfAwardtruncation = l0.f(_cursor, "awardtruncation");
            final int _cursorIndexOfAwardsoundAnalysis = l0.f(_cursor, "awardsound_analysis");
            final int _cursorIndexOfSwingfavoritesTimestamp = l0.f(_cursor, "swingfavorites_timestamp");
            final int _cursorIndexOfSwingamRadio = l0.f(_cursor, "swingam_radio");
            final int _cursorIndexOfSwingcharacteristic = l0.f(_cursor, "swingcharacteristic");
            final int _cursorIndexOfSwinglistenEverywhere = l0.f(_cursor, "swinglisten_everywhere");
            final PlaybackEvent _result;
            // LIMIT 1 already caps the result at one row, so moveToFirst is the only check needed;
            // false means the table was empty.
            if (_cursor.moveToFirst()) {
                final PlaybackEvent _item;
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final StringPair _tmpDownloads;
                // Both download columns NULL gives no pair; otherwise each side is its string or
                // null.
                if (_cursor.isNull(_cursorIndexOfDownloaddisable) && _cursor.isNull(_cursorIndexOfDownloadlinks)) {
                    _tmpDownloads = null;
                } else {
                    final String _tmpDownloadDisable;
                    if (_cursor.isNull(_cursorIndexOfDownloaddisable)) {
                        _tmpDownloadDisable = null;
                    } else {
                        _tmpDownloadDisable = _cursor.getString(_cursorIndexOfDownloaddisable);
                    }
                    final String _tmpDownloadLinks;
                    if (_cursor.isNull(_cursorIndexOfDownloadlinks)) {
                        _tmpDownloadLinks = null;
                    } else {
                        _tmpDownloadLinks = _cursor.getString(_cursorIndexOfDownloadlinks);
                    }
                    _tmpDownloads = new StringPair(_tmpDownloadDisable, _tmpDownloadLinks);
                }
                final BooleanFlag _tmpStationsFavorites;
                // The single-column stations group: non-NULL builds a BooleanFlag, nonzero meaning
                // true.
                if (!_cursor.isNull(_cursorIndexOfStationsfavoritesTimestamp)) {
                    final boolean _tmpValue;
                    _tmpValue = _cursor.getInt(_cursorIndexOfStationsfavoritesTimestamp) != 0;
                    _tmpStationsFavorites = new BooleanFlag(_tmpValue);
                } else {
                    _tmpStationsFavorites = null;
                }
                final SyncSettings _tmpCalendars;
                // Calendars builds SyncSettings once any of its four columns is set, with the
                // arguments in the constructor's order, not the read order.
                if (_cursor.isNull(_cursorIndexOfCalendarsfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCalendarserror) && _cursor.isNull(_cursorIndexOfCalendarspreference) && _cursor.isNull(_cursorIndexOfCalendarsplayer)) {
                    _tmpCalendars = null;
                } else {
                    final boolean _tmpFavoritesTimestamp;
                    _tmpFavoritesTimestamp = _cursor.getInt(_cursorIndexOfCalendarsfavoritesTimestamp) != 0;
                    final int _tmpError;
                    _tmpError = _cursor.getInt(_cursorIndexOfCalendarserror);
                    final String _tmpPreference;
                    if (_cursor.isNull(_cursorIndexOfCalendarspreference)) {
                        _tmpPreference = null;
                    } else {
                        _tmpPreference = _cursor.getString(_cursorIndexOfCalendarspreference);
                    }
                    final long _tmpPlayer;
                    _tmpPlayer = _cursor.getLong(_cursorIndexOfCalendarsplayer);
                    _tmpCalendars = new SyncSettings(_tmpError, _tmpPlayer, _tmpPreference, _tmpFavoritesTimestamp);
                }
                final CitySettings _tmpCities;
                // Cities is null only when all eleven of its columns are NULL; otherwise every
                // NULL number or flag becomes 0 or false.
                if (_cursor.isNull(_cursorIndexOfCitiesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCitiesbirth) && _cursor.isNull(_cursorIndexOfCitiesfailed) && _cursor.isNull(_cursorIndexOfCitiesfilter) && _cursor.isNull(_cursorIndexOfCitiesbirthCity) && _cursor.isNull(_cursorIndexOfCitiesnext) && _cursor.isNull(_cursorIndexOfCitiesoperations) && _cursor.isNull(_cursorIndexOfCitiesprev) && _cursor.isNull(_cursorIndexOfCitiesstartup) && _cursor.isNull(_cursorIndexOfCitiessawRadiosPage) && _cursor.isNull(_cursorIndexOfCitiesappId)) {
                    _tmpCities = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_1;
                    _tmpFavoritesTimestamp_1 = _cursor.getInt(_cursorIndexOfCitiesfavoritesTimestamp) != 0;
                    final long _tmpBirth;
                    _tmpBirth = _cursor.getLong(_cursorIndexOfCitiesbirth);
                    final long _tmpFailed;
                    _tmpFailed = _cursor.getLong(_cursorIndexOfCitiesfailed);
                    final long _tmpFilter;
                    _tmpFilter = _cursor.getLong(_cursorIndexOfCitiesfilter);
                    final int _tmpBirthCity;
                    _tmpBirthCity = _cursor.getInt(_cursorIndexOfCitiesbirthCity);
                    final long _tmpNext;
                    _tmpNext = _cursor.getLong(_cursorIndexOfCitiesnext);
                    final long _tmpOperations;
                    _tmpOperations = _cursor.getLong(_cursorIndexOfCitiesoperations);
                    final long _tmpPrev;
                    _tmpPrev = _cursor.getLong(_cursorIndexOfCitiesprev);
                    final int _tmpStartup;
                    _tmpStartup = _cursor.getInt(_cursorIndexOfCitiesstartup);
                    final String _tmpSawRadiosPage;
                    if (_cursor.isNull(_cursorIndexOfCitiessawRadiosPage)) {
                        _tmpSawRadiosPage = null;
                    } else {
                        _tmpSawRadiosPage = _cursor.getString(_cursorIndexOfCitiessawRadiosPage);
                    }
                    final String _tmpAppId;
                    if (_cursor.isNull(_cursorIndexOfCitiesappId)) {
                        _tmpAppId = null;
                    } else {
                        _tmpAppId = _cursor.getString(_cursorIndexOfCitiesappId);
                    }
                    _tmpCities = new CitySettings(_tmpFavoritesTimestamp_1, _tmpBirth, _tmpFailed, _tmpFilter, _tmpBirthCity, _tmpNext, _tmpOperations, _tmpPrev, _tmpStartup, _tmpSawRadiosPage, _tmpAppId);
                }
                final SettingsSnapshot _tmpAttributes;
                // Attributes: 23 columns, with notify and playable kept as nullable boxes and
                // three floats.
                if (_cursor.isNull(_cursorIndexOfAttributesfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAttributesplayer) && _cursor.isNull(_cursorIndexOfAttributesterms) && _cursor.isNull(_cursorIndexOfAttributesaction) && _cursor.isNull(_cursorIndexOfAttributescounter) && _cursor.isNull(_cursorIndexOfAttributesduration) && _cursor.isNull(_cursorIndexOfAttributesfavorite) && _cursor.isNull(_cursorIndexOfAttributesgenre) && _cursor.isNull(_cursorIndexOfAttributesmedium) && _cursor.isNull(_cursorIndexOfAttributesnetwork) && _cursor.isNull(_cursorIndexOfAttributesnotify) && _cursor.isNull(_cursorIndexOfAttributesplayable) && _cursor.isNull(_cursorIndexOfAttributessearch) && _cursor.isNull(_cursorIndexOfAttributessubscription) && _cursor.isNull(_cursorIndexOfAttributesaddedTracks) && _cursor.isNull(_cursorIndexOfAttributesautoReverse) && _cursor.isNull(_cursorIndexOfAttributeshomeEntertainment) && _cursor.isNull(_cursorIndexOfAttributesplayByPlay) && _cursor.isNull(_cursorIndexOfAttributestango) && _cursor.isNull(_cursorIndexOfAttributesaudioCodec) && _cursor.isNull(_cursorIndexOfAttributesnationalSources) && _cursor.isNull(_cursorIndexOfAttributestempo) && _cursor.isNull(_cursorIndexOfAttributestrueCrime)) {
                    _tmpAttributes = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_2;
                    _tmpFavoritesTimestamp_2 = _cursor.getInt(_cursorIndexOfAttributesfavoritesTimestamp) != 0;
                    final long _tmpPlayer_1;
                    _tmpPlayer_1 = _cursor.getLong(_cursorIndexOfAttributesplayer);
                    final boolean _tmpTerms;
                    _tmpTerms = _cursor.getInt(_cursorIndexOfAttributesterms) != 0;
                    final long _tmpAction;
                    _tmpAction = _cursor.getLong(_cursorIndexOfAttributesaction);
                    final long _tmpCounter;
                    _tmpCounter = _cursor.getLong(_cursorIndexOfAttributescounter);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfAttributesduration);
                    final float _tmpFavorite;
                    _tmpFavorite = _cursor.getFloat(_cursorIndexOfAttributesfavorite);
                    final int _tmpGenre;
                    _tmpGenre = _cursor.getInt(_cursorIndexOfAttributesgenre);
                    final long _tmpMedium;
                    _tmpMedium = _cursor.getLong(_cursorIndexOfAttributesmedium);
                    final long _tmpNetwork;
                    _tmpNetwork = _cursor.getLong(_cursorIndexOfAttributesnetwork);
                    final Integer _tmpNotify;
                    if (_cursor.isNull(_cursorIndexOfAttributesnotify)) {
                        _tmpNotify = null;
                    } else {
                        _tmpNotify = _cursor.getInt(_cursorIndexOfAttributesnotify);
                    }
                    final Long _tmpPlayable;
                    if (_cursor.isNull(_cursorIndexOfAttributesplayable)) {
                        _tmpPlayable = null;
                    } else {
                        _tmpPlayable = _cursor.getLong(_cursorIndexOfAttributesplayable);
                    }
                    final long _tmpSearch;
                    _tmpSearch = _cursor.getLong(_cursorIndexOfAttributessearch);
                    final float _tmpSubscription;
                    _tmpSubscription = _cursor.getFloat(_cursorIndexOfAttributessubscription);
                    final long _tmpAddedTracks;
                    _tmpAddedTracks = _cursor.getLong(_cursorIndexOfAttributesaddedTracks);
                    final float _tmpAutoReverse;
                    _tmpAutoReverse = _cursor.getFloat(_cursorIndexOfAttributesautoReverse);
                    final long _tmpHomeEntertainment;
                    _tmpHomeEntertainment = _cursor.getLong(_cursorIndexOfAttributeshomeEntertainment);
                    final int _tmpPlayByPlay;
                    _tmpPlayByPlay = _cursor.getInt(_cursorIndexOfAttributesplayByPlay);
                    final boolean _tmpTango;
                    _tmpTango = _cursor.getInt(_cursorIndexOfAttributestango) != 0;
                    final long _tmpAudioCodec;
                    _tmpAudioCodec = _cursor.getLong(_cursorIndexOfAttributesaudioCodec);
                    final long _tmpNationalSources;
                    _tmpNationalSources = _cursor.getLong(_cursorIndexOfAttributesnationalSources);
                    final int _tmpTempo;
                    _tmpTempo = _cursor.getInt(_cursorIndexOfAttributestempo);
                    final long _tmpTrueCrime;
                    _tmpTrueCrime = _cursor.getLong(_cursorIndexOfAttributestrueCrime);
                    _tmpAttributes = new SettingsSnapshot(_tmpFavoritesTimestamp_2, _tmpPlayer_1, _tmpTerms, _tmpAction, _tmpCounter, _tmpDuration, _tmpFavorite, _tmpGenre, _tmpMedium, _tmpNetwork, _tmpNotify, _tmpPlayable, _tmpSearch, _tmpSubscription, _tmpAddedTracks, _tmpAutoReverse, _tmpHomeEntertainment, _tmpPlayByPlay, _tmpTango, _tmpAudioCodec, _tmpNationalSources, _tmpTempo, _tmpTrueCrime);
                }
                final ArtistInfo _tmpCustom;
                // Custom builds ArtistInfo from fourteen columns, with user the only nullable
                // value.
                if (_cursor.isNull(_cursorIndexOfCustomfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfCustomdescription) && _cursor.isNull(_cursorIndexOfCustomepisodes) && _cursor.isNull(_cursorIndexOfCustomteams) && _cursor.isNull(_cursorIndexOfCustomextra) && _cursor.isNull(_cursorIndexOfCustomtoggled) && _cursor.isNull(_cursorIndexOfCustomindicator) && _cursor.isNull(_cursorIndexOfCustomlocale) && _cursor.isNull(_cursorIndexOfCustommusic) && _cursor.isNull(_cursorIndexOfCustomoperation) && _cursor.isNull(_cursorIndexOfCustomorigin) && _cursor.isNull(_cursorIndexOfCustomscreen) && _cursor.isNull(_cursorIndexOfCustomuser) && _cursor.isNull(_cursorIndexOfCustomorchestral)) {
                    _tmpCustom = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_3;
                    _tmpFavoritesTimestamp_3 = _cursor.getInt(_cursorIndexOfCustomfavoritesTimestamp) != 0;
                    final boolean _tmpDescription;
                    _tmpDescription = _cursor.getInt(_cursorIndexOfCustomdescription) != 0;
                    final long _tmpEpisodes;
                    _tmpEpisodes = _cursor.getLong(_cursorIndexOfCustomepisodes);
                    final boolean _tmpTeams;
                    _tmpTeams = _cursor.getInt(_cursorIndexOfCustomteams) != 0;
                    final long _tmpExtra;
                    _tmpExtra = _cursor.getLong(_cursorIndexOfCustomextra);
                    final long _tmpToggled;
                    _tmpToggled = _cursor.getLong(_cursorIndexOfCustomtoggled);
                    final long _tmpIndicator;
                    _tmpIndicator = _cursor.getLong(_cursorIndexOfCustomindicator);
                    final int _tmpLocale;
                    _tmpLocale = _cursor.getInt(_cursorIndexOfCustomlocale);
                    final long _tmpMusic;
                    _tmpMusic = _cursor.getLong(_cursorIndexOfCustommusic);
                    final int _tmpOperation;
                    _tmpOperation = _cursor.getInt(_cursorIndexOfCustomoperation);
                    final float _tmpOrigin;
                    _tmpOrigin = _cursor.getFloat(_cursorIndexOfCustomorigin);
                    final long _tmpScreen;
                    _tmpScreen = _cursor.getLong(_cursorIndexOfCustomscreen);
                    final String _tmpUser;
                    if (_cursor.isNull(_cursorIndexOfCustomuser)) {
                        _tmpUser = null;
                    } else {
                        _tmpUser = _cursor.getString(_cursorIndexOfCustomuser);
                    }
                    final long _tmpOrchestral;
                    _tmpOrchestral = _cursor.getLong(_cursorIndexOfCustomorchestral);
                    _tmpCustom = new ArtistInfo(_tmpFavoritesTimestamp_3, _tmpDescription, _tmpEpisodes, _tmpTeams, _tmpExtra, _tmpToggled, _tmpIndicator, _tmpLocale, _tmpMusic, _tmpOperation, _tmpOrigin, _tmpScreen, _tmpUser, _tmpOrchestral);
                }
                final ConfigSnapshot _tmpProgramming;
                // Programming builds ConfigSnapshot from seven columns in read order.
                if (_cursor.isNull(_cursorIndexOfProgrammingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfProgrammingglobal) && _cursor.isNull(_cursorIndexOfProgrammingprevSport) && _cursor.isNull(_cursorIndexOfProgrammingmodel) && _cursor.isNull(_cursorIndexOfProgrammingsports) && _cursor.isNull(_cursorIndexOfProgrammingsummary) && _cursor.isNull(_cursorIndexOfProgrammingfulfilled)) {
                    _tmpProgramming = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_4;
                    _tmpFavoritesTimestamp_4 = _cursor.getInt(_cursorIndexOfProgrammingfavoritesTimestamp) != 0;
                    final long _tmpGlobal;
                    _tmpGlobal = _cursor.getLong(_cursorIndexOfProgrammingglobal);
                    final boolean _tmpPrevSport;
                    _tmpPrevSport = _cursor.getInt(_cursorIndexOfProgrammingprevSport) != 0;
                    final int _tmpModel;
                    _tmpModel = _cursor.getInt(_cursorIndexOfProgrammingmodel);
                    final long _tmpSports;
                    _tmpSports = _cursor.getLong(_cursorIndexOfProgrammingsports);
                    final boolean _tmpSummary;
                    _tmpSummary = _cursor.getInt(_cursorIndexOfProgrammingsummary) != 0;
                    final boolean _tmpFulfilled;
                    _tmpFulfilled = _cursor.getInt(_cursorIndexOfProgrammingfulfilled) != 0;
                    _tmpProgramming = new ConfigSnapshot(_tmpFavoritesTimestamp_4, _tmpGlobal, _tmpPrevSport, _tmpModel, _tmpSports, _tmpSummary, _tmpFulfilled);
                }
                final FlaggedTimeRange _tmpMessage;
                // Message builds FlaggedTimeRange with the flag passed last.
                if (_cursor.isNull(_cursorIndexOfMessagefavoritesTimestamp) && _cursor.isNull(_cursorIndexOfMessagedisconnected) && _cursor.isNull(_cursorIndexOfMessagereminder)) {
                    _tmpMessage = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_5;
                    _tmpFavoritesTimestamp_5 = _cursor.getInt(_cursorIndexOfMessagefavoritesTimestamp) != 0;
                    final long _tmpDisconnected;
                    _tmpDisconnected = _cursor.getLong(_cursorIndexOfMessagedisconnected);
                    final long _tmpReminder;
                    _tmpReminder = _cursor.getLong(_cursorIndexOfMessagereminder);
                    _tmpMessage = new FlaggedTimeRange(_tmpDisconnected, _tmpReminder, _tmpFavoritesTimestamp_5);
                }
                final AwardSettings _tmpAward;
                // Award builds AwardSettings from seventeen columns in read order.
                if (_cursor.isNull(_cursorIndexOfAwardfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfAwardsolutions) && _cursor.isNull(_cursorIndexOfAwardsuite) && _cursor.isNull(_cursorIndexOfAwardbackupFrequency) && _cursor.isNull(_cursorIndexOfAwardcontraption) && _cursor.isNull(_cursorIndexOfAwardcoordinate) && _cursor.isNull(_cursorIndexOfAwardencoding) && _cursor.isNull(_cursorIndexOfAwardeventType) && _cursor.isNull(_cursorIndexOfAwardjunkFiles) && _cursor.isNull(_cursorIndexOfAwardmiles) && _cursor.isNull(_cursorIndexOfAwardperformance) && _cursor.isNull(_cursorIndexOfAwardqueries) && _cursor.isNull(_cursorIndexOfAwardreception) && _cursor.isNull(_cursorIndexOfAwardtarget) && _cursor.isNull(_cursorIndexOfAwardtransition) && _cursor.isNull(_cursorIndexOfAwardtruncation) && _cursor.isNull(_cursorIndexOfAwardsoundAnalysis)) {
                    _tmpAward = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_6;
                    _tmpFavoritesTimestamp_6 = _cursor.getInt(_cursorIndexOfAwardfavoritesTimestamp) != 0;
                    final long _tmpSolutions;
                    _tmpSolutions = _cursor.getLong(_cursorIndexOfAwardsolutions);
                    final boolean _tmpSuite;
                    _tmpSuite = _cursor.getInt(_cursorIndexOfAwardsuite) != 0;
                    final long _tmpBackupFrequency;
                    _tmpBackupFrequency = _cursor.getLong(_cursorIndexOfAwardbackupFrequency);
                    final long _tmpContraption;
                    _tmpContraption = _cursor.getLong(_cursorIndexOfAwardcontraption);
                    final long _tmpCoordinate;
                    _tmpCoordinate = _cursor.getLong(_cursorIndexOfAwardcoordinate);
                    final long _tmpEncoding;
                    _tmpEncoding = _cursor.getLong(_cursorIndexOfAwardencoding);
                    final long _tmpEventType;
                    _tmpEventType = _cursor.getLong(_cursorIndexOfAwardeventType);
                    final long _tmpJunkFiles;
                    _tmpJunkFiles = _cursor.getLong(_cursorIndexOfAwardjunkFiles);
                    final long _tmpMiles;
                    _tmpMiles = _cursor.getLong(_cursorIndexOfAwardmiles);
                    final long _tmpPerformance;
                    _tmpPerformance = _cursor.getLong(_cursorIndexOfAwardperformance);
                    final long _tmpQueries;
                    _tmpQueries = _cursor.getLong(_cursorIndexOfAwardqueries);
                    final long _tmpReception;
                    _tmpReception = _cursor.getLong(_cursorIndexOfAwardreception);
                    final long _tmpTarget;
                    _tmpTarget = _cursor.getLong(_cursorIndexOfAwardtarget);
                    final long _tmpTransition;
                    _tmpTransition = _cursor.getLong(_cursorIndexOfAwardtransition);
                    final long _tmpTruncation;
                    _tmpTruncation = _cursor.getLong(_cursorIndexOfAwardtruncation);
                    final long _tmpSoundAnalysis;
                    _tmpSoundAnalysis = _cursor.getLong(_cursorIndexOfAwardsoundAnalysis);
                    _tmpAward = new AwardSettings(_tmpFavoritesTimestamp_6, _tmpSolutions, _tmpSuite, _tmpBackupFrequency, _tmpContraption, _tmpCoordinate, _tmpEncoding, _tmpEventType, _tmpJunkFiles, _tmpMiles, _tmpPerformance, _tmpQueries, _tmpReception, _tmpTarget, _tmpTransition, _tmpTruncation, _tmpSoundAnalysis);
                }
                final SettingsEntry _tmpSwing;
                // Swing builds SettingsEntry from one flag and three nullable strings.
                if (_cursor.isNull(_cursorIndexOfSwingfavoritesTimestamp) && _cursor.isNull(_cursorIndexOfSwingamRadio) && _cursor.isNull(_cursorIndexOfSwingcharacteristic) && _cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                    _tmpSwing = null;
                } else {
                    final boolean _tmpFavoritesTimestamp_7;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSwingfavoritesTimestamp);
                    _tmpFavoritesTimestamp_7 = _tmp != 0;
                    final String _tmpAmRadio;
                    if (_cursor.isNull(_cursorIndexOfSwingamRadio)) {
                        _tmpAmRadio = null;
                    } else {
                        _tmpAmRadio = _cursor.getString(_cursorIndexOfSwingamRadio);
                    }
                    final String _tmpCharacteristic;
                    if (_cursor.isNull(_cursorIndexOfSwingcharacteristic)) {
                        _tmpCharacteristic = null;
                    } else {
                        _tmpCharacteristic = _cursor.getString(_cursorIndexOfSwingcharacteristic);
                    }
                    final String _tmpListenEverywhere;
                    if (_cursor.isNull(_cursorIndexOfSwinglistenEverywhere)) {
                        _tmpListenEverywhere = null;
                    } else {
                        _tmpListenEverywhere = _cursor.getString(_cursorIndexOfSwinglistenEverywhere);
                    }
                    _tmpSwing = new SettingsEntry(_tmpFavoritesTimestamp_7, _tmpAmRadio, _tmpCharacteristic, _tmpListenEverywhere);
                }
                // Built into _item and then copied into _result; the extra local has no effect on
                // the returned value.
                _item = new PlaybackEvent(_tmpActionAlarmNotificationDismiss, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpDownloads, _tmpStationsFavorites, _tmpCalendars, _tmpCities, _tmpAttributes, _tmpCustom, _tmpProgramming, _tmpMessage, _tmpAward, _tmpSwing);
                _result = _item;
            } else {
                _result = null;
            }
            // Returned from inside the try, so the cursor is closed and the query released before
            // the caller receives the object.
            return _result;
        } finally {
            // Same order as the other query methods: close the cursor, then return the query
            // object to Room's pool, after which _statement must not be used.
            _cursor.close();
            _statement.release();
        }
    }
}
