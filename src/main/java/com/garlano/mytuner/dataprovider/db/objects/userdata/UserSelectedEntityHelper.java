/*
 * Stores and reads a user's selected radios and podcasts as UserSelectedEntity rows, matched by
 * object id, type index and subtype index. insertSelection, appendSelection and removeSelection
 * change rows and then send the USER_SELECTED_UPDATE local broadcast. Inserting a podcast also
 * saves the Podcast record, and removing its last row of that type deletes the record.
 * getSelections queries one subtype across a set of types, orders the rows, and turns each back
 * into a station-backed selection, dropping rows whose station no longer loads. toSubtypeIndex and
 * toTypeIndex translate caller values into stored integers.
 */
package com.garlano.mytuner.dataprovider.db.objects.userdata;

import android.app.Application;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao;
import com.garlano.mytuner.dataprovider.db.greendao.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class UserSelectedEntityHelper {

    /**
     * type is the caller subtype constant (1 or 2) mapped by toSubtypeIndex; any other value
     * throws before anything is written.
     */
    public static void insertSelection(Application application, DaoSession session, Station2 entity, int type, long timestamp, int order) {
        UserSelectedEntity object = new UserSelectedEntity();

        object.id = entity.getObjectId();
        object.type = toTypeIndex(entity.getSelectedEntityType());
        object.subtype = toSubtypeIndex(type);

        // A timestamp of 0 means now, in seconds; for example currentTimeMillis 5000 gives 5.
        Long time = (timestamp != 0) ? timestamp : System.currentTimeMillis() / 1000;
        object.timestamp = time;
        object.order = order;

        session.insertOrReplace(object);

        // Podcasts are also saved through Podcast.insertOrReplace, while radios are not written
        // here; toSelectedEntity later loads radios with Radio.findById.
        if (entity instanceof Podcast) {
            Podcast.insertOrReplace(session, (Podcast) entity);
        }

        // The event is sent only after every write above has finished.
        BroadcastHelper.sendEvent(application, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }

    /**
     * Places the entity after the highest N_ord in stored subtype 0; for example a highest order
     * of 4 gives 5, and an empty list or a null order gives 1.
     */
    public static void appendSelection(Application application, DaoSession session, Station2 entity) {
        long timestamp = System.currentTimeMillis() / 1000;
        GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
        QueryBuilder<UserSelectedEntity> query = dao.queryBuilder();
        query.where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(0));
        // Descending order with limit 1 returns only the row with the highest N_ord.
        query.orderDesc(GDAOUserSelectedEntityDao.Properties.N_ord);
        query.limit(1);
        List<UserSelectedEntity> userSelectedList = query.list();
        int lastOrderRecent;
        if (!userSelectedList.isEmpty()) {
            UserSelectedEntity firstInList = userSelectedList.get(0);
            Integer n_ord = firstInList.order;
            if (n_ord != null) {
                lastOrderRecent = n_ord;
            } else {
                lastOrderRecent = 0;
            }
        } else {
            lastOrderRecent = 0;
        }
        // Caller subtype 1 maps to stored subtype 0, the same subtype queried above; the timestamp
        // is already set, so insertSelection does not fall back to now.
        UserSelectedEntityHelper.insertSelection(application, session, entity, 1, timestamp, lastOrderRecent + 1);
    }

    /**
     * Deletes the rows matching id, type and subtype, then lets removeTypeForId decide whether the
     * Podcast record itself must go.
     */
    public static void removeSelection(Application application, DaoSession session, long id, SelectedEntityType type, int subtype) {
        int typeInt = toTypeIndex(type);
        int subtypeInt = toSubtypeIndex(subtype);

        GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
        QueryBuilder<UserSelectedEntity> query = dao.queryBuilder();
        query.where(GDAOUserSelectedEntityDao.Properties.Id.eq(id),
                GDAOUserSelectedEntityDao.Properties.Type.eq(typeInt),
                GDAOUserSelectedEntityDao.Properties.Subtype.eq(subtypeInt));
        // Runs as a SQL delete without detaching greenDAO's cached entities, so objects loaded
        // earlier stay in its identity scope.
        query.buildDelete().executeDeleteWithoutDetachingEntities();

        removeTypeForId(session, id, typeInt);
        BroadcastHelper.sendEvent(application, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }

    /**
     * Counts the rows left for this id and type across all subtypes; when none remain and the type
     * index is 1 (PODCAST), the Podcast record is deleted, while radios are left untouched.
     */
    public static void removeTypeForId(DaoSession session, long id, int typeInt) {
        GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
        QueryBuilder<UserSelectedEntity> query = dao.queryBuilder();
        query.where(GDAOUserSelectedEntityDao.Properties.Id.eq(id),
                GDAOUserSelectedEntityDao.Properties.Type.eq(typeInt));

        long size = query.count();
        if (size <= 0) {
            if (typeInt == 1) {
                Podcast.delete(session, id);
            }
        }
    }

    /**
     * types holds SelectedEntityType values, and each is matched through its index in an IN
     * clause; subtype is the caller constant, which the returned entities keep.
     */
    public static ArrayList getSelections(DaoSession session, int subtype, List types) {
        int subtypeInt = toSubtypeIndex(subtype);
        Integer[] typeInts;
        Iterable<SelectedEntityType> typeIterable = (Iterable<SelectedEntityType>) types;
        ArrayList typeIndexes = new ArrayList(types.size());
        for (SelectedEntityType type : typeIterable) {
            typeIndexes.add(UserSelectedEntityHelper.toTypeIndex(type));
        }
        typeInts = (Integer[]) typeIndexes.toArray(new Integer[0]);

        GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
        QueryBuilder<UserSelectedEntity> query = dao.queryBuilder();
        query.where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(subtypeInt));
        query.where(GDAOUserSelectedEntityDao.Properties.Type.in((Object[]) Arrays.copyOf(typeInts, typeInts.length)));

        // Subtype 0 -> order by the stored manual order first
        if (subtypeInt == 0) {
            query.orderDesc(GDAOUserSelectedEntityDao.Properties.N_ord);
        }
        // Then newest first by timestamp
        query.orderDesc(GDAOUserSelectedEntityDao.Properties.Timestamp);

        List<UserSelectedEntity> dbObjects = query.list();

        ArrayList result = new ArrayList();
        for (Object obj : dbObjects) {
            UserSelectedEntity dbObj = (UserSelectedEntity)obj;
            com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity entity = UserSelectedEntityHelper.toSelectedEntity(dbObj, session, subtype);
            // Rows whose radio or podcast no longer loads are skipped instead of returned.
            if (entity != null) {
                result.add(entity);
            }
        }

        return result;
    }

    /**
     * Reports whether the entity has a row under caller subtype 1 (stored 0); a null entity always
     * counts as not selected.
     */
    public static boolean isSelected(DaoSession session, Station2 entity) {
        if (entity == null) {
            return false;
        }
        long id = entity.getObjectId();

        int typeInt = toTypeIndex(entity.getSelectedEntityType());
        int subtypeInt = toSubtypeIndex(1);

        GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
        QueryBuilder<UserSelectedEntity> query = dao.queryBuilder();
        query.where(GDAOUserSelectedEntityDao.Properties.Id.eq(id),
                GDAOUserSelectedEntityDao.Properties.Type.eq(typeInt),
                GDAOUserSelectedEntityDao.Properties.Subtype.eq(subtypeInt));

        return query.count() > 0;
    }

    /**
     * Switching on subtype - 1 maps 1 to 0 and 2 to 1; for example 3 reaches the default branch
     * and throws NoWhenBranchMatchedException.
     */
    public static int toSubtypeIndex(int subtype) {
        int subtypeInt;
        // map the subtype constant (1 favourite, 2 recent) to the index stored in the database
        switch (subtype - 1) {
            case 0:
                subtypeInt = 0;
                break;
            case 1:
                subtypeInt = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return subtypeInt;
    }

    /**
     * RADIO becomes 0 and PODCAST becomes 1, the same values toSelectedEntity decodes; a null type
     * throws NullPointerException from the switch.
     */
    public static int toTypeIndex(SelectedEntityType type) {
        int typeInt;
        switch (type) {
            case RADIO:
                typeInt = 0;
                break;
            case PODCAST:
                typeInt = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return typeInt;
    }

    /**
     * Decodes the stored type index, loads the station by id, and wraps it with the timestamp,
     * order and caller subtype; an unknown index throws, and a missing station returns null.
     */
    public static com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity toSelectedEntity(UserSelectedEntity entity, DaoSession session, int subtype) {
        SelectedEntityType entityType;
        Station2 station;

        switch (entity.type) {
            case 0:
                entityType = SelectedEntityType.RADIO;
                break;
            case 1:
                entityType = SelectedEntityType.PODCAST;
                break;
            default:
                throw new RuntimeException("Unsupported media type! (not radio nor podcast)");
        }

        long id = entity.id;
        switch (entityType) {
            case RADIO:
                station = Radio.findById(session, id);
                break;
            case PODCAST:
                station = Podcast.get(session, id);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (station == null) {
            return null;
        }

        Long timestamp = entity.timestamp;
        Integer nOrder = entity.order;
        // A null stored order becomes 0.
        int n_ord = (nOrder != null) ? nOrder : 0;
        return new com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity(station, timestamp, n_ord, subtype);
    }

}
