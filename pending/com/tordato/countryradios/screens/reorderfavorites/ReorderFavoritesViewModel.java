/*
 * Backs the reorder-favorites screen. It exposes items and events through paired fields and keeps
 * the job that saves a new order. saveOrder renumbers each favorite by its list position, stores
 * the result in one database transaction, and then broadcasts USER_SELECTED_UPDATE.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.H;
import androidx.lifecycle.ViewModel;

import com.garlano.ituner.MainApplication;
import com.garlano.ituner.repositories.UserSelectedRepository;
import com.garlano.mytuner.dataprovider.db.greendao.DatabaseSession;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.helpers.BroadcastHelper;
import com.garlano.player.playlist.parser.PlaylistParserUtils;
import com.welnevo.u8;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.n;
import kotlin.collections.o;

import kotlinx.coroutines.C0;
import kotlinx.coroutines.t0;

public final class ReorderFavoritesViewModel extends ViewModel {
    public final kotlin.l repository;

    /**
     * Each exposed field is the same object as its mutable partner, set in the constructor, so
     * readers and writers share one instance.
     */
    public final H mutableItems;
    public final H items;

    public final H mutableEvents;
    public final H events;

    /**
     * Set by ReorderFavoritesClickListener when a save starts; onCleared calls a(null) on it and
     * then clears the reference.
     */
    public C0 saveJob;

    public ReorderFavoritesViewModel() {
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        this.repository = new kotlin.l(repositoryFactory);
        this.mutableItems = new H();
        this.mutableEvents = new H();
        this.items = this.mutableItems;
        this.events = this.mutableEvents;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        t0 job = this.saveJob;
        if (job != null) {
            job.a(null);
        }
        this.saveJob = null;
    }

    public static final void saveOrder(ReorderFavoritesViewModel reorderModel, ArrayList favorites, final List<UserSelectedEntity> items) {
        // With three items maxPercentage is 2, so the entities get 2, 1 and 0 in list order; an
        // empty list gives -1, builds nothing, and still runs the transaction and the broadcast.
        final int maxPercentage = items.size()-1;
        Iterable iterable = items;
        ArrayList array = new ArrayList(o.E(iterable, 10));
        int i2 = 0;
        for (Object obj : iterable) {
            if (i2 < 0) {
                n.D();
                throw null;
            }
            // Each new entity copies selectable, order and userType from the old one; only the
            // third argument changes.
            UserSelectedEntity item = (UserSelectedEntity) obj;
            // The first item gets the highest position value
            array.add(new UserSelectedEntity(
                item.selectable,
                item.order,
                maxPercentage - i2,
                item.userType));
            i2++;
        }

        // Reorder the database
        UserSelectedRepository repo = (UserSelectedRepository) reorderModel.repository.getValue();
        repo.getClass();
        MainApplication appInstance = MainApplication.instance;
        MainApplication app = PlaylistParserUtils.getInstance();
        DatabaseSession daoSession = UserSelectedRepository.getDaoSession();

        // The work done inside the transaction is this m object, built from the session, the
        // favorites list passed in and the renumbered array.
        androidx.emoji2.text.m transaction=new androidx.emoji2.text.m(daoSession, favorites, array,17);
        u8 database = daoSession.database;

        ((SQLiteDatabase) database.b_3).beginTransaction();
        try {
            transaction.run();
            ((SQLiteDatabase) database.b_3).setTransactionSuccessful();
        } finally {
            // q runs whether or not run succeeded.
            database.q();
        }

        // Sent only after the transaction block finishes without an exception.
        BroadcastHelper.sendBroadcast(app, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }
}
