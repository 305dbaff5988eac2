/*
 * Wraps store access and string hashing, returning Result2 values from the store calls and a
 * Base64 digest from the hash. fetchAllRaters and insertRater each run one store call inside try,
 * turn any Throwable into a kotlin Result.Failure, and pass the outcome to f.e0 to get a Result2.
 * hashValue takes the algorithm name from encoder, digests a derived string and encodes the
 * digest; its failures escape unchanged through rethrow.
 */
package com.garlano.mytunerlib.persistence.dao.rater;

import android.util.Base64;

import com.garlano.mytunerlib.TunesDatabase;
import com.garlano.mytunerlib.alarmsync.BidProvider;
import com.garlano.mytunerlib.alarmsync.SecureStorage;
import com.garlano.mytunerlib.cache.Failure;
import com.garlano.mytunerlib.cache.PreferencesNavigationStore;
import com.garlano.mytunerlib.cache.Result2;
import com.garlano.mytunerlib.cache.Success;
import com.garlano.mytunerlib.core.database.TrackInfo;
import com.garlano.mytunerlib.sync2.SyncStore;
import com.facebook.appevents.ml.f;

import java.security.MessageDigest;

import kotlin.NoWhenBranchMatchedException;

public final class RaterHasher {
    public final io.valnetra.c configProvider;
    public final BidProvider dataSource;
    public final SyncStore encoder;
    public final SecureStorage settingsSource;

    public RaterHasher(BidProvider bidProvider, SecureStorage secureStorage, io.valnetra.c configProvider) {
        this.dataSource = bidProvider;
        this.settingsSource = secureStorage;
        this.configProvider = configProvider;
        // encoder is created once per instance, and only hashValue reads it, to obtain the
        // algorithm name.
        this.encoder = new SyncStore();
    }

    public final Result2 fetchAllRaters() {
        Object obj;
        try {
            PreferencesNavigationStore preferencesNavigationStore = ((TunesDatabase) this.settingsSource.billingClient.database).settingsStore;
            // Integer.MAX_VALUE serves as the row limit, so the read is effectively unbounded.
            obj = preferencesNavigationStore.listByType(Integer.MAX_VALUE);
        } catch (Throwable error) {
            obj = new kotlin.Result.Failure(error);
        }
        return f.e0(obj);
    }

    public final Result2 insertRater(TrackInfo trackInfo) {
        Object obj;
        try {
            obj = this.settingsSource.billingClient.getDao(TrackInfo.TYPE).update(trackInfo);
        } catch (Throwable error) {
            obj = new kotlin.Result.Failure(error);
        }
        Result2 result = f.e0(obj);
        // A failure is rebuilt as a new Failure carrying the same exception.
        if (result instanceof Failure) {
            return new Failure(((Failure) result).exception);
        }
        // Any Result2 that is neither a Failure nor a Success ends in
        // NoWhenBranchMatchedException.
        if (!(result instanceof Success)) {
            throw new NoWhenBranchMatchedException();
        }
        ((Number) ((Success) result).value).longValue();
        // The Number cast on the Success value throws ClassCastException for any other type; the
        // value itself is dropped, and the input trackInfo is returned instead.
        return new Success(trackInfo);
    }

    public final String hashValue(String str) {
        try {
            String algorithm = com.facebook.appevents.cloudbridge.c.t("custom_rater", this.encoder);
            byte[] digest = MessageDigest.getInstance(algorithm).digest(android.support.v4.media.d.j(str, algorithm).getBytes(kotlin.text.Charsets.a));
            this.configProvider.getClass();
            // Flag 2 is Base64.NO_WRAP, so the encoded digest contains no line breaks.
            return Base64.encodeToString(digest, 2);
        } catch (Throwable error) {
            // Checked exceptions such as NoSuchAlgorithmException from getInstance reach the
            // caller unchanged and undeclared.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
