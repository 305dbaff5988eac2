/*
 * Holds the app context and injected collaborators, and exposes thirteen services through l
 * holders. Twelve of the holders are built from a ServiceFactory that receives this repository
 * plus an integer. getSession and getRepository each read one holder and cast the result. refresh
 * runs a ConfigFlowStarter through E.l as a suspend call.
 */
package com.garlano.mytunerlib.injection;

import android.content.Context;

import com.garlano.ituner.LazyInitTask;
import com.garlano.mytunerlib.CellInfoMapper;
import com.garlano.mytunerlib.heartbeat.AwardSettings;
import com.garlano.mytunerlib.item.ListLambda;
import com.garlano.mytunerlib.media.MediaSource;
import com.garlano.mytunerlib.billing.PurchaseVerifier;
import com.garlano.mytunerlib.media.billing.flow.network.ConnectivityWrapper;
import com.garlano.mytunerlib.network.NetworkMonitor;
import com.garlano.mytunerlib.repository.radio.context.ContextCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.l;

import kotlinx.coroutines.E;

public final class RadioRepository {
    public final Context appContext;
    public final AwardSettings prefsSource;
    public final boolean isEnabled;
    public final com.google.firebase.inappmessaging.display.internal.injection.modules.g moduleDispatcher;
    public final androidx.work.impl.model.c workRecord;
    public final ConnectivityWrapper session;
    /**
     * Declared as kotlin.jvm.functions.a_2 while the constructor takes a ContextCallback, so
     * ContextCallback must be assignable to a_2.
     */
    public final kotlin.jvm.functions.a_2 callback;
    public final ListLambda store;
    /**
     * AtomicBoolean, so a check-and-set on it is atomic across threads; it starts false.
     */
    public final AtomicBoolean initialized;

    public final l fallbackStation;
    public final l stationList;
    public final l favorites;
    public final l playerState;
    public final l playlist;
    public final l history;
    public final l genres;
    public final l searchIndex;
    public final l recommendations;
    public final l downloads;
    public final l sleepTimer;
    public final l equalizer;
    public final l lastPlayed;

    public RadioRepository(Context context, AwardSettings prefsSource, com.google.firebase.inappmessaging.display.internal.injection.modules.g moduleDispatcher, androidx.work.impl.model.c workRecord, ConnectivityWrapper session, ContextCallback callback, ListLambda store) {
        this.appContext = context;
        this.prefsSource = prefsSource;
        // Always false; the constructor has no parameter that could set it.
        this.isEnabled = false;
        this.moduleDispatcher = moduleDispatcher;
        this.workRecord = workRecord;
        this.session = session;
        this.callback = callback;
        this.store = store;
        this.initialized = new AtomicBoolean(false);

        // The only holder not built from ServiceFactory; it uses the shared
        // LazyInitTask.handlerThreadStarter object.
        this.fallbackStation = new l(LazyInitTask.handlerThreadStarter);
        // Each ServiceFactory gets this repository and an integer, and the twelve integers used
        // below are all distinct.
        this.stationList = new l(new ServiceFactory(this, 2));
        this.favorites = new l(new ServiceFactory(this, 9));
        this.playerState = new l(new ServiceFactory(this, 11));
        this.playlist = new l(new ServiceFactory(this, 6));
        this.history = new l(new ServiceFactory(this, 12));
        this.genres = new l(new ServiceFactory(this, 0));
        this.searchIndex = new l(new ServiceFactory(this, 1));
        this.recommendations = new l(new ServiceFactory(this, 5));
        this.downloads = new l(new ServiceFactory(this, 10));
        this.sleepTimer = new l(new ServiceFactory(this, 3));
        this.equalizer = new l(new ServiceFactory(this, 4));
        this.lastPlayed = new l(new ServiceFactory(this, 13));
    }

    /**
     * Returns whatever the playerState holder yields, cast to PurchaseVerifier; a
     * ClassCastException results if its factory produces another type.
     */
    public final PurchaseVerifier getSession() {
        return (PurchaseVerifier) this.playerState.getValue();
    }

    /**
     * Uses the same pattern as getSession, reading the favorites holder and casting the result to
     * NetworkMonitor.
     */
    public final NetworkMonitor getRepository() {
        return (NetworkMonitor) this.favorites.getValue();
    }

    /**
     * Java form of a Kotlin suspend function: it returns either COROUTINE_SUSPENDED, meaning the
     * result will arrive through continuation, or Unit when it finishes at once.
     */
    public final Object refresh(MediaSource source, kotlin.coroutines.g continuation) {
        CellInfoMapper radios = CellInfoMapper.SINGLETON_LIST;
        // The last ConfigFlowStarter argument is null, and E.l runs it with the caller's
        // continuation.
        Object obj = E.l(new ConfigFlowStarter(source, this, radios, null), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any non-suspended result from E.l is discarded and replaced by Unit, so a returned value
        // X becomes Unit; only the suspended marker passes through.
        if (obj != suspended) {
            obj = unit;
        }

        if (obj == suspended) {
            return obj;
        }
        return unit;
    }
}
