/*
 * Builds UPDATE statements for ten tables, each keyed on action_alarm_notification_dismiss, and
 * binds one entity's fields into them. The variant chosen at construction selects both the SQL in
 * createQuery and the entity type and cast in bind, so the two switches must keep the same
 * numbering. In each statement the SET placeholders come first and one extra placeholder for the
 * WHERE key comes last, and bind fills that slot by binding the entity's id a second time. Each
 * variant casts the owner to a specific DAO type and dereferences the converters held there before
 * binding the values those converters relate to.
 */
package com.garlano.mytunerlib.circuit.dao;

import androidx.room.f;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.playback.item.ResultItem;
import com.garlano.mytunerlib.core.database.NavigationDaoImpl;
import com.garlano.mytunerlib.core.database.PlaylistData;
import com.garlano.mytunerlib.item.ItemDaoImpl;
import com.garlano.mytunerlib.items.AbstractTrackSource;
import com.garlano.mytunerlib.playback.ItemFactory;
import com.garlano.mytunerlib.playback.item.LocalStreamItem;
import com.garlano.mytunerlib.media.records.StationRecord;
import com.garlano.mytunerlib.media.records.EpisodeRecord;
import com.garlano.mytunerlib.media.records.offline.OfflineRecord;
import com.garlano.mytunerlib.circuit.dao.sequence.SequenceDao;
import com.garlano.mytunerlib.homescreen.HomeScreenDao;
import com.garlano.mytunerlib.db.equalizer.EqualizerDaoImpl;
import com.garlano.mytunerlib.db.equalizer.EqualizerBaseDao;
import com.garlano.mytunerlib.db.suppress.SuppressDaoImpl;
import com.garlano.mytunerlib.database.exceptions.ExceptionsDao;
import com.garlano.mytunerlib.database.RadioDao;
import com.garlano.mytunerlib.device.PushTokenEvent;
import com.garlano.mytunerlib.model.event.CustomEventEntity;
import com.garlano.mytunerlib.entity.LocationSnapshot;

import kotlin.collections.m;

public final class EntityUpdateAdapter extends f {

    // Selects the table and the entity type that is bound
    public final int variant;

    /**
     * Typed loosely so one adapter class can serve every table. bind casts it to the DAO that
     * matches the variant, for example CircuitDao for 0 and RadioDao for 8, so a mismatched owner
     * fails with ClassCastException when bind runs.
     */
    public final AbstractTrackSource owner;

    /**
     * The caller must pass an owner whose concrete type matches the variant, because bind casts it
     * without checking.
     */
    public EntityUpdateAdapter(AbstractTrackSource owner, TunesDatabase_Impl tunesDatabase_Impl, int variant) {
        super(tunesDatabase_Impl);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Same seven columns and order as the circuit insert, without the nullif wrapper,
                // so an id of 0 is written as 0 here.
                return "UPDATE OR ABORT `circuit` SET `action_alarm_notification_dismiss` = ?,`problem` = ?,`add_event_reminder` = ?,`computed` = ?,`team_name` = ?,`stopped` = ?,`add_program_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 1:
                // 13 SET columns plus the key gives 14 parameters, matching bind case 1.
                return "UPDATE OR ABORT `sequence` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_program_reminder` = ?,`identify` = ?,`inserted` = ?,`integrity` = ?,`production` = ?,`retail` = ?,`yesterday` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 2:
                return "UPDATE OR ABORT `home_screen` SET `action_alarm_notification_dismiss` = ?,`sans_serif_medium` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 3:
                return "UPDATE OR ABORT `navigation` SET `action_alarm_notification_dismiss` = ?,`changed` = ?,`address` = ?,`burst` = ?,`add_event_reminder` = ?,`add_program_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 4:
                return "UPDATE OR ABORT `dub` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`airplay` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 5:
                return "UPDATE OR ABORT `equalizer` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_program_reminder` = ?,`artwork` = ?,`ignore` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`share` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 6:
                return "UPDATE OR ABORT `suppress` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`breach_report` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 7:
                return "UPDATE OR ABORT `exceptions` SET `action_alarm_notification_dismiss` = ?,`backups` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`times` = ? WHERE `action_alarm_notification_dismiss` = ?";
            case 8:
                return "UPDATE OR ABORT `radio` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`sleep` = ?,`preferences` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
            // Every variant outside 0 to 8 updates traffic. The default branch in bind also
            // handles OfflineRecord, so both switches stay paired for any such value.
            default:
                return "UPDATE OR ABORT `traffic` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`add_program_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        switch (this.variant) {
            case 0:
                ResultItem resultItem = (ResultItem) object;
                supportSQLiteStatement.bindLong(1, resultItem.id);
                supportSQLiteStatement.bindLong(2, resultItem.offset);
                supportSQLiteStatement.bindLong(3, resultItem.length);
                ((CircuitDao) this.owner).converter.getClass();
                // The source is stored by its value field, a number, rather than as text.
                supportSQLiteStatement.bindLong(4, resultItem.source.value);
                String str = resultItem.title;
                if (str == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str);
                }
                String str2 = resultItem.subtitle;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str2);
                }
                String str3 = resultItem.artwork;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str3);
                }
                // Parameter 8 is the WHERE key. Binding the same id that was written in column 1
                // means the row is matched by its current key, so this update never changes the
                // id.
                supportSQLiteStatement.bindLong(8, resultItem.id);
                return;
            case 1:
                ItemFactory itemFactory = (ItemFactory) object;
                // Case 1 writes to sequence and has 14 parameters: 13 fields, then the id again
                // for the WHERE clause.
                supportSQLiteStatement.bindLong(1, itemFactory.id);
                String str4 = itemFactory.title;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str4);
                }
                supportSQLiteStatement.bindLong(3, itemFactory.timestamp);
                String str5 = itemFactory.artist;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str5);
                }
                String str6 = itemFactory.album;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str6);
                }
                // Boxed Long and Integer fields may be null. They are unboxed only after a null
                // check, so a missing duration or track number becomes SQL NULL instead of a
                // NullPointerException.
                Long l = itemFactory.durationMs;
                if (l == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, l.longValue());
                }
                Integer num = itemFactory.trackNumber;
                if (num == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, num.intValue());
                }
                Integer num2 = itemFactory.discNumber;
                if (num2 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, num2.intValue());
                }
                String str7 = itemFactory.genre;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str7);
                }
                String str8 = itemFactory.artwork;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str8);
                }
                supportSQLiteStatement.bindLong(11, itemFactory.lastPlayed);
                // Booleans are stored as the integers 1 and 0, so a favourite row has 1 in that
                // column.
                supportSQLiteStatement.bindLong(12, (long) (itemFactory.isFavourite ? 1 : 0));
                ((SequenceDao) this.owner).converter.getClass();
                supportSQLiteStatement.bindLong(13, itemFactory.loader.value);
                // Repeats the id for the WHERE placeholder at index 14.
                supportSQLiteStatement.bindLong(14, itemFactory.id);
                return;
            case 2:
                StationRecord stationRecord = (StationRecord) object;
                // Case 2 writes to home_screen and has 9 parameters, the last being the id for the
                // WHERE clause.
                supportSQLiteStatement.bindLong(1, stationRecord.id);
                supportSQLiteStatement.bindLong(2, stationRecord.kind);
                String str9 = stationRecord.title;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str9);
                }
                supportSQLiteStatement.bindLong(4, stationRecord.startMs);
                supportSQLiteStatement.bindLong(5, stationRecord.endMs);
                String str10 = stationRecord.subtitle;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str10);
                }
                // The enabled flag is written as 1 or 0.
                supportSQLiteStatement.bindLong(7, (long) (stationRecord.enabled ? 1 : 0));
                ((HomeScreenDao) this.owner).converter.getClass();
                supportSQLiteStatement.bindLong(8, stationRecord.extras.value);
                supportSQLiteStatement.bindLong(9, stationRecord.id);
                return;
            case 3:
                // Case 3 writes to navigation and has 7 parameters. The key column here is
                // playlistId, not a field named id.
                PlaylistData playlistData = (PlaylistData) object;
                supportSQLiteStatement.bindLong(1, playlistData.playlistId);
                supportSQLiteStatement.bindLong(2, playlistData.position);
                ((NavigationDaoImpl) this.owner).converter.getClass();
                // The tracks value always goes through bindString with no null branch, unlike the
                // nullable title at column 6.
                supportSQLiteStatement.bindString(3, m.d0(playlistData.tracks, ",", null, null, null, 62));
                supportSQLiteStatement.bindLong(4, playlistData.addedAt);
                supportSQLiteStatement.bindLong(5, playlistData.updatedAt);
                String str11 = playlistData.title;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str11);
                }
                // playlistId is bound again to fill the WHERE placeholder.
                supportSQLiteStatement.bindLong(7, playlistData.playlistId);
                return;
            case 4:
                // Case 4 writes to dub and has 9 parameters, keyed by rowId.
                LocationSnapshot locationSnapshot = (LocationSnapshot) object;
                supportSQLiteStatement.bindLong(1, locationSnapshot.rowId);
                String str12 = locationSnapshot.title;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str12);
                }
                supportSQLiteStatement.bindLong(3, locationSnapshot.startMillis);
                supportSQLiteStatement.bindLong(4, locationSnapshot.endMillis);
                String str13 = locationSnapshot.subtitle;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str13);
                }
                supportSQLiteStatement.bindLong(6, (long) (locationSnapshot.enabled ? 1 : 0));
                ((ItemDaoImpl) this.owner).intConverter.getClass();
                supportSQLiteStatement.bindLong(7, locationSnapshot.source.value);
                ((ItemDaoImpl) this.owner).listConverter.getClass();
                String jsonString = com.google.firebase.perf.logging.b.s(locationSnapshot.points);
                // The converted points string may be null, and column 8 is then bound as NULL.
                if (jsonString == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, jsonString);
                }
                // rowId fills the WHERE placeholder.
                supportSQLiteStatement.bindLong(9, locationSnapshot.rowId);
                return;
            case 5:
                // Case 5 writes to equalizer and has 11 parameters.
                EpisodeRecord episodeRecord = (EpisodeRecord) object;
                supportSQLiteStatement.bindLong(1, episodeRecord.id);
                String str14 = episodeRecord.title;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str14);
                }
                supportSQLiteStatement.bindLong(3, episodeRecord.startMs);
                // In this entity endMs is a String, so it is bound as text with a null check,
                // unlike the long endMs in case 2.
                String str15 = episodeRecord.endMs;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str15);
                }
                String str16 = episodeRecord.subtitle;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str16);
                }
                String str17 = episodeRecord.artist;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str17);
                }
                supportSQLiteStatement.bindLong(7, episodeRecord.durationMs);
                supportSQLiteStatement.bindLong(8, (long) (episodeRecord.explicit ? 1 : 0));
                ((EqualizerDaoImpl) this.owner).converter.getClass();
                supportSQLiteStatement.bindLong(9, episodeRecord.extras.value);
                String str18 = episodeRecord.tag;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str18);
                }
                // The id again, for the WHERE placeholder at index 11.
                supportSQLiteStatement.bindLong(11, episodeRecord.id);
                return;
            case 6:
                // Case 6 writes to suppress and has 9 parameters.
                PushTokenEvent pushTokenEvent = (PushTokenEvent) object;
                supportSQLiteStatement.bindLong(1, pushTokenEvent.id);
                String str19 = pushTokenEvent.name;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str19);
                }
                supportSQLiteStatement.bindLong(3, pushTokenEvent.timestamp);
                // The owner is cast once and reused, because both typeConverter and modeConverter
                // live on the same DAO.
                SuppressDaoImpl suppressDaoImpl = (SuppressDaoImpl) this.owner;
                suppressDaoImpl.typeConverter.getClass();
                supportSQLiteStatement.bindLong(4, pushTokenEvent.payload.value);
                supportSQLiteStatement.bindLong(5, pushTokenEvent.duration);
                String str20 = pushTokenEvent.label;
                if (str20 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str20);
                }
                supportSQLiteStatement.bindLong(7, (long) (pushTokenEvent.flagged ? 1 : 0));
                suppressDaoImpl.modeConverter.getClass();
                supportSQLiteStatement.bindLong(8, pushTokenEvent.category.value);
                // The id again, for the WHERE placeholder at index 9.
                supportSQLiteStatement.bindLong(9, pushTokenEvent.id);
                return;
            case 7:
                // Case 7 writes to exceptions and has 10 parameters.
                LocalStreamItem localStreamItem = (LocalStreamItem) object;
                supportSQLiteStatement.bindLong(1, localStreamItem.id);
                String str21 = localStreamItem.title;
                if (str21 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str21);
                }
                String str22 = localStreamItem.url;
                if (str22 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str22);
                }
                supportSQLiteStatement.bindLong(4, localStreamItem.createdAt);
                supportSQLiteStatement.bindLong(5, localStreamItem.lastPlayed);
                String str23 = localStreamItem.artwork;
                if (str23 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str23);
                }
                supportSQLiteStatement.bindLong(7, (long) (localStreamItem.isFavourite ? 1 : 0));
                // Two converters on one DAO are dereferenced before the loader and metadata values
                // are bound.
                ExceptionsDao exceptionsDao = (ExceptionsDao) this.owner;
                exceptionsDao.kindConverter.getClass();
                supportSQLiteStatement.bindLong(8, localStreamItem.loader.value);
                exceptionsDao.stateConverter.getClass();
                supportSQLiteStatement.bindLong(9, localStreamItem.metadata.value);
                // The id again, for the WHERE placeholder at index 10.
                supportSQLiteStatement.bindLong(10, localStreamItem.id);
                return;
            case 8:
                // Case 8 writes to radio and has 10 parameters.
                CustomEventEntity customEventEntity = (CustomEventEntity) object;
                supportSQLiteStatement.bindLong(1, customEventEntity.id);
                String str24 = customEventEntity.name;
                if (str24 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str24);
                }
                supportSQLiteStatement.bindLong(3, customEventEntity.timestamp);
                String str25 = customEventEntity.label;
                if (str25 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str25);
                }
                String str26 = customEventEntity.description;
                if (str26 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str26);
                }
                supportSQLiteStatement.bindLong(6, customEventEntity.duration);
                String str27 = customEventEntity.source;
                if (str27 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str27);
                }
                supportSQLiteStatement.bindLong(8, (long) (customEventEntity.flagged ? 1 : 0));
                ((RadioDao) this.owner).typeConverter.getClass();
                supportSQLiteStatement.bindLong(9, customEventEntity.category.value);
                // The id again, for the WHERE placeholder at index 10.
                supportSQLiteStatement.bindLong(10, customEventEntity.id);
                return;
            default:
                // The default branch writes to traffic and has 8 parameters. It runs for every
                // variant outside 0 to 8, matching the default SQL.
                OfflineRecord offlineRecord = (OfflineRecord) object;
                supportSQLiteStatement.bindLong(1, offlineRecord.id);
                String str28 = offlineRecord.title;
                if (str28 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str28);
                }
                supportSQLiteStatement.bindLong(3, offlineRecord.startMs);
                supportSQLiteStatement.bindLong(4, offlineRecord.endMs);
                String str29 = offlineRecord.subtitle;
                if (str29 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str29);
                }
                supportSQLiteStatement.bindLong(6, (long) (offlineRecord.flagged ? 1 : 0));
                ((EqualizerBaseDao) this.owner).converter.getClass();
                supportSQLiteStatement.bindLong(7, offlineRecord.extras.value);
                // The id again, for the WHERE placeholder at index 8.
                supportSQLiteStatement.bindLong(8, offlineRecord.id);
                return;
        }
    }
}
