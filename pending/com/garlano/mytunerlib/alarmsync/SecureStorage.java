/*
 * Builds a u from the context and keeps two objects read from it, a d and a Storage2, plus an l
 * holder made from z with this instance. flushEvents then calls a(timestamp) on the object that M
 * returns for each of twelve fixed Tag constants. The constructor must assign keystore before the
 * two reads that depend on it. It declares the checked crypto exceptions, so callers must catch or
 * rethrow them.
 */
package com.garlano.mytunerlib.alarmsync;

import android.content.Context;

import androidx.datastore.core.z;
import androidx.work.impl.model.u;

import com.android.billingclient.api.d;
import com.garlano.mytunerlib.playback.ItemFactory;
import com.garlano.mytunerlib.playback.item.LocalStreamItem;
import com.garlano.mytunerlib.playback.item.ResultItem;
import com.garlano.mytunerlib.media.records.EpisodeRecord;
import com.garlano.mytunerlib.media.records.StationRecord;
import com.garlano.mytunerlib.media.records.offline.OfflineRecord;
import com.garlano.mytunerlib.data.MediaItemRecord;
import com.garlano.mytunerlib.records.TrackRecord;
import com.garlano.mytunerlib.model.tag.Tag;
import com.garlano.mytunerlib.events.scan.device.bluetooth.model.ScanEvent;
import com.garlano.mytunerlib.device.PushTokenEvent;
import com.garlano.mytunerlib.model.event.CustomEventEntity;
import com.garlano.mytunerlib.core.database.PlaylistData;
import com.garlano.mytunerlib.repository.radio.context.prefs.storage.Storage2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.G;
import kotlin.l;

public final class SecureStorage {
    public final Context context;
    public final boolean enabled;
    /**
     * Nullable Boolean, so it can hold null as a third state besides true and false; optOut works
     * the same way.
     */
    public final Boolean optIn;
    public final Boolean optOut;
    public final u keystore;
    public final d billingClient;
    public final Storage2 encryptor;
    public final l keyHolder;
    /**
     * Volatile, so a write to it is seen by other threads without taking a lock.
     */
    public volatile String cachedToken;
    public final Object lock;

    public SecureStorage(Context context, boolean enabled, Boolean optIn, Boolean optOut) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        this.context = context;
        this.enabled = enabled;
        this.optIn = optIn;
        this.optOut = optOut;
        this.keystore = new u(context);

        // Reads the d_3 field of keystore; the cast throws ClassCastException if that field holds
        // another type.
        this.billingClient = (d) this.keystore.d_3;
        // Field f holds an l whose getValue supplies the Storage2; the read happens in the
        // constructor, so any failure surfaces before the instance exists.
        this.encryptor = (Storage2) ((l) this.keystore.f).getValue();
        // z receives this instance and the integer 19; the l is only stored here, and getValue is
        // not called on it.
        this.keyHolder = new l(new z(this, 19));
        this.lock = new Object();
    }

    /**
     * The same timestamp is passed unchanged to every call, so each tag gets identical time.
     */
    public final void flushEvents(long timestamp) {
        // G.W turns the twelve constants into a Set, and the loop visits each element once in the
        // order that Set yields, so no ordering between tags should be relied on.
        for (Tag tag : (Set<Tag>) G.W(new Tag[]{MediaItemRecord.TYPE, ScanEvent.TYPE, StationRecord.DESCRIPTOR, ItemFactory.FACTORY, LocalStreamItem.FACTORY, EpisodeRecord.DESCRIPTOR, OfflineRecord.DESCRIPTOR, PushTokenEvent.TYPE, CustomEventEntity.DESCRIPTOR, TrackRecord.TYPE, ResultItem.FACTORY, PlaylistData.typeDescriptor})) {
            this.billingClient.M(tag).a(timestamp);
        }
    }
}
