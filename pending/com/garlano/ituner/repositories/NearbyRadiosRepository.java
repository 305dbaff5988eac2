/*
 * Finds up to 60 visible radios whose cities lie within 20 degrees of latitude and longitude of
 * the user's current location, ordered by an approximate distance. Each radio is labelled with its
 * city name and any frequency. getClosestRadios reads the location, then picks one of two raw SQL
 * queries depending on whether the longitude window crosses the ±180 line. It then loads each
 * matched radio row through a single GreenDAO id query that is reused for every row. Results are
 * collected in a LinkedHashSet, so radios that compare equal are kept once, in first-seen query
 * order.
 */
package com.garlano.ituner.repositories;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.mediarouter.media.d0;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.player.playlist.parser.SpeedTestListener;
import com.welnevo.u8;
import com.squareup.moshi.o;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.v;

import org.greenrobot.greendao.query.i;
import org.greenrobot.greendao.query.j;

public final class NearbyRadiosRepository {
    public final com.google.firebase.platforminfo.c locationSource;
    public final LibrarySortRepository library;

    public NearbyRadiosRepository(com.google.firebase.platforminfo.c locationSource, LibrarySortRepository library) {
        this.locationSource = locationSource;
        this.library = library;
    }

    public final List getClosestRadios() {
        ((LocationUseCase) this.locationSource.c_3).getClass();
        UserLocation userLocation = LocationUseCase.getCurrentLocation();
        // With no known location nothing is queried, and v.b_3 is returned.
        if (userLocation == null) {
            return v.b_3;
        }
        MyApplication myApplication = MyApplication.instance;
        DaoSession closest = SpeedTestListener.getInstance().getDaoSession();
        double latitude = userLocation.latitude;
        double longitude = userLocation.longitude;
        Cursor rawQuery;
        // The window is ±20 degrees; for example, longitude 170 gives 150..190, which passes 180
        // and sends control to the split-range branch.
        double minLongitude = longitude - 20.0;
        double maxLongitude = longitude + 20.0;
        u8 database = closest.a;
        // The bounds are strict, so a window edge of exactly -180 or 180 also takes the second
        // branch, where the final else leaves both ranges identical.
        if (minLongitude > -180.0 && maxLongitude < 180.0) {
            // ?7 is cos² of the latitude and multiplies only the squared longitude difference, so
            // east-west degrees weigh less away from the equator; at latitude 60 the weight is
            // 0.25. Ties fall back to r.ord. The second column is the city name, with " -
            // frequency" appended when the frequency is non-empty.
            String str = "SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n"
                    + "FROM radio r\n"
                    + "INNER JOIN radios_cities rc ON rc.radio=r.id\n"
                    + "INNER JOIN city c ON rc.city=c.id\n"
                    + "WHERE NOT r.hidden\n"
                    + "    AND c.latitude>?1\n"
                    + "    AND c.latitude<?2\n"
                    + "    AND c.longitude>?3\n"
                    + "    AND c.longitude<?4\n"
                    + "ORDER BY (ABS(?5-c.latitude) * ABS(?5-c.latitude)) + (ABS(?6-c.longitude) * ABS(?6-c.longitude)) * ?7 ASC, r.ord ASC\n"
                    + "LIMIT ?8";
            // Latitude bounds are clamped to -90..90. In this branch the longitude bounds already
            // lie inside ±180, so their clamps change nothing.
            rawQuery = ((SQLiteDatabase) database.b_3).rawQuery(str, new String[]{
                    String.valueOf(Math.max(latitude - 20.0, -90.0)),
                    String.valueOf(Math.min(latitude + 20.0, 90.0)),
                    String.valueOf(Math.max(minLongitude, -180.0)),
                    String.valueOf(Math.min(maxLongitude, 180.0)),
                    String.valueOf(latitude),
                    String.valueOf(longitude),
                    String.valueOf(Math.pow(Math.cos(Math.toRadians(latitude)), 2.0)),
                    String.valueOf(60)
            });
        } else {
            // Despite the names, min is the upper latitude bound and max the lower; max binds to
            // ?1 (latitude >) and min to ?2 (latitude <).
            double min = Math.min(latitude + 20.0, 90.0);
            double max = Math.max(latitude - 20.0, -90.0);
            // The longitude window crosses the antimeridian, so it is split into two ranges.
            double secondMin;
            double secondMax;
            // For longitude 170 the window 150..190 becomes -180..-170 plus 150..180.
            if (maxLongitude > 180.0) {
                secondMax = 180.0;
                maxLongitude -= 360.0;
                secondMin = minLongitude;
                minLongitude = -180.0;
            } else if (minLongitude < -180.0) {
                secondMin = minLongitude + 360.0;
                minLongitude = -180.0;
                secondMax = 180.0;
            } else {
                secondMax = maxLongitude;
                secondMin = minLongitude;
            }
            // BETWEEN is inclusive, unlike the strict comparisons in the first query, so cities
            // exactly on a longitude edge match here.
            rawQuery = ((SQLiteDatabase) database.b_3).rawQuery(("SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n"
                            + "FROM radio r\n"
                            + "INNER JOIN radios_cities rc ON rc.radio=r.id\n"
                            + "INNER JOIN city c ON rc.city=c.id\n"
                            + "WHERE NOT r.hidden\n"
                            + "    AND c.latitude>?1\n"
                            + "    AND c.latitude<?2\n"
                            + "    AND (c.longitude BETWEEN ?3 AND ?4 OR c.longitude BETWEEN ?5 AND ?6) \n"
                            + "ORDER BY (ABS(?7 - c.latitude) * ABS(?7 - c.latitude)) + (ABS(?8 - c.longitude) * ABS(?8 - c.longitude)) * ?9 ASC, r.ord ASC\n"
                            + "LIMIT ?10"),
                    new String[]{
                            String.valueOf(max),
                            String.valueOf(min),
                            String.valueOf(minLongitude),
                            String.valueOf(maxLongitude),
                            String.valueOf(secondMin),
                            String.valueOf(secondMax),
                            String.valueOf(latitude),
                            String.valueOf(longitude),
                            String.valueOf(Math.pow(Math.cos(Math.toRadians(latitude)), 2.0)),
                            String.valueOf(60)
                    }
            );
        }
        // A null cursor is turned into a RuntimeException before any row is read.
        if (rawQuery == null) {
            throw new RuntimeException("getClosest() radio can't return null!");
        }
        try {
            GDAORadioDao gDAORadioDao = closest.radioDao;
            gDAORadioDao.getClass();
            // The id query is built once with value 0 and reused; each iteration passes the row's
            // radio id to radioQuery.e at index 0 before running it.
            d0 queryBuilder = new d0(gDAORadioDao);
            j idCondition = GDAORadioDao.Properties.Id.a(0);
            ((o) queryBuilder.b_3).b(idCondition, new j[0]);
            i radioQuery = queryBuilder.c();
            // On an empty result, isAfterLast is true straight away, so the loop is skipped and an
            // empty list is returned.
            rawQuery.moveToFirst();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            while (!rawQuery.isAfterLast()) {
                Long radioId = rawQuery.getLong(0);
                String string = rawQuery.getString(1);
                radioQuery.e(0, radioId);
                radioQuery.a();
                Cursor radioCursor = ((SQLiteDatabase) radioQuery.a.b.b_3).rawQuery(radioQuery.c, radioQuery.d_3);
                GDAORadio gDAORadio = (GDAORadio) ((org.greenrobot.greendao.a_2) radioQuery.b.b).q(radioCursor);
                // A row is added only when q yields a GDAORadio; a null result skips that radio
                // silently.
                if (gDAORadio != null) {
                    linkedHashSet.add(new Radio(gDAORadio, string));
                }
                rawQuery.moveToNext();
            }
            // Copying the LinkedHashSet keeps the query's distance order in the returned list.
            ArrayList arrayList = new ArrayList(linkedHashSet);
            rawQuery.close();
            return arrayList;
        } catch (Throwable th) {
            rawQuery.close();
            throw th;
        }
    }
}
