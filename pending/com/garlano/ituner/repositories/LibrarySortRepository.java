/*
 * Reads the user's saved selections of every SelectedEntityType from the shared DaoSession and
 * hands them, together with a comparator, to m.v0, returning the result. getSortedByName asks
 * getSelections with code 1 and the name comparator field, while getSortedByDate uses code 2 and
 * the date comparator field.
 */
package com.garlano.ituner.repositories;

import com.garlano.ituner.MyApplication;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.userdata.SelectedEntityType;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityHelper;
import com.garlano.player.playlist.parser.SpeedTestListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.j;
import kotlin.collections.m;
import kotlin.l;

public final class LibrarySortRepository {
    public final l nameSorter = new l(RepositoryLambdas.NAME_COMPARATOR);
    public final l dateSorter = new l(RepositoryLambdas.DATE_COMPARATOR);

    /**
     * The MyApplication.instance read is never used; the session always comes from
     * SpeedTestListener's singleton, which is how every repository in this package reaches the
     * database.
     */
    public static DaoSession getDaoSession() {
        MyApplication myApplication = MyApplication.instance;
        return SpeedTestListener.getInstance().getDaoSession();
    }

    public final List getSortedByName() {
        ArrayList selections = UserSelectedEntityHelper.getSelections(
                getDaoSession(),
                1,
                j.Y(SelectedEntityType.values())
        );

        // The comparator is fetched from the field on each call, and the cast below assumes
        // getValue yields a Comparator, otherwise it throws ClassCastException.
        Object value = this.nameSorter.getValue();

        return m.v0((Comparator) value, selections);
    }

    public final List getSortedByDate() {
        ArrayList selections = UserSelectedEntityHelper.getSelections(
                getDaoSession(),
                2,
                j.Y(SelectedEntityType.values())
        );

        Object value = this.dateSorter.getValue();

        return m.v0((Comparator) value, selections);
    }
}
