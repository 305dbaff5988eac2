/*
 * A runnable holding three untyped arguments and a case number d; run switches on d, and only case
 * 17 has code, so any other d returns without touching a, b or c. In case 17 the first loop
 * deletes the stored rows of every old entry, and the second loop writes one fresh row per new
 * entry, copying each entry's station id, type and subtype indexes, timestamp and order.
 */
package androidx.emoji2.text;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao;
import com.garlano.mytuner.dataprovider.db.objects.Station2;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;

import java.util.List;

/**
 * The app's merged runnable (shrunk name), one case per call site:
 * 17: ReorderFavoritesViewModel.saveOrder, run inside the caller's transaction; replaces the
 *     original favourite rows (b) with the reordered ones (c) in the session (a).
 */
public final class m implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    /**
     * Chosen at construction and final, so one instance always runs the same case.
     */
    public final int d;

    public m(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (d) {
            case 17: {
                // The casts are unchecked until here, so wrong argument types surface as a
                // ClassCastException when run is called, not when the runnable is built.
                DaoSession session = (DaoSession) a;
                GDAOUserSelectedEntityDao dao = session.userSelectedEntityDao;
                for (Object obj : (List<?>) b) {
                    UserSelectedEntity item = (UserSelectedEntity) obj;
                    Station2 station = item.getSelectable();
                    // The delete matches id, type and subtype together, so a stored row that
                    // differs from the old entry in any one of the three is left in place.
                    dao.queryBuilder().where(
                            GDAOUserSelectedEntityDao.Properties.Id.eq(station.getObjectId()),
                            GDAOUserSelectedEntityDao.Properties.Type.eq(UserSelectedEntityHelper.toTypeIndex(station.getSelectedEntityType())),
                            GDAOUserSelectedEntityDao.Properties.Subtype.eq(UserSelectedEntityHelper.toSubtypeIndex(item.getUserType())))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                // All deletes finish before any insert, so an entry present in both lists is first
                // removed and then written back with its new order and timestamp.
                for (Object obj : (List<?>) c) {
                    UserSelectedEntity item = (UserSelectedEntity) obj;
                    com.garlano.mytuner.dataprovider.db.greendao.UserSelectedEntity row =
                            new com.garlano.mytuner.dataprovider.db.greendao.UserSelectedEntity();
                    row.id = item.getSelectable().getObjectId();
                    row.type = UserSelectedEntityHelper.toTypeIndex(item.getSelectable().getSelectedEntityType());
                    row.subtype = UserSelectedEntityHelper.toSubtypeIndex(item.getUserType());
                    row.timestamp = item.getTimestamp();
                    // The order value is copied from each entry as given; nothing here renumbers
                    // the rows.
                    row.order = item.getOrder();
                    dao.insertOrReplace(row);
                }
                break;
            }
        }
    }
}
