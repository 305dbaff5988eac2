/*
 * Collects standalone helpers that share no state except the TunesDatabase singleton, which
 * getTunesDatabase creates under TunesDatabase.lock. The helpers cover scheduling a one-off job
 * from a Bundle, null-marked Parcel reads and writes, locating a zip file's end record, reading
 * IABTCF consent strings from shared preferences, integer division and log2 with a chosen
 * RoundingMode, hashing the app's signing certificates, opening an encrypted database, building a
 * StreamingConfig from JSON, and turning a playlist stream into cues. Several methods chain inside
 * the object: hasAdConsent relies on isPurposeConsented and hasAllConsents, parseConfig reads keys
 * from the build*Key methods, and parsePlaylistStream falls back to addPlayableUri.
 */
package com.garlano.player.playlist.parser

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log

import androidx.datastore.core.s
import androidx.media3.exoplayer.video.l
import androidx.preference.v
import androidx.webkit.internal.c
import androidx.webkit.internal.m

import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.location.DeferredHolder
import com.garlano.mytunerlib.location.DefaultsHolder
import com.garlano.mytunerlib.lookup.StringLookup
import com.garlano.mytunerlib.model.settings.StreamingConfig
import com.garlano.mytunerlib.settings.errors.UncheckedWrapper
import com.garlano.mytunerlib.stations.key.load.ConstantStrings
import com.garlano.player.exception.JPlaylistParserException
import com.garlano.player.playlist.CueList
import com.garlano.player.playlist.StringArrayMap
import com.tordato.countryradios.fragments.FragmentUtils
import com.welnevo.ExecutionType
import com.welnevo.Logger2
import com.welnevo.ServiceLocator
import com.welnevo.sdk.data.task.JobSchedulerTaskExecutorService
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.math.RoundingMode
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.Collections
import java.util.HashSet
import java.util.zip.ZipException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.metadata.e0

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

object ServiceStarter {
    @JvmField
    var sharedProxy: io.grpc.okhttp.internal.proxy.b? = null

    /**
     * Builds a one-off JobInfo for the executor service from the bundle's EXECUTION_TYPE name and
     * hands the whole bundle to the job as transient extras. A missing name only logs a warning
     * and returns. Failures while building or scheduling are logged and do not reach the caller.
     */
    fun scheduleJob(context: Context, bundle: Bundle) {
        val typeName = bundle.getString("EXECUTION_TYPE")
        // ExecutionType.valueOf throws IllegalArgumentException for a name that matches no
        // constant, and this call sits outside the try, so that exception reaches the caller.
        val executionType = if (typeName != null) {
            ExecutionType.valueOf(typeName)
        } else {
            null
        }
        if (executionType == null) {
            Logger2.warn("JobSchedulerTaskExecutorService", "Execution type not found. Don't schedule.")
            return
        }
        // The job id is the type's id plus a fixed offset, so each execution type maps to one job
        // id. JobScheduler replaces a pending job that has the same id, so a second schedule of
        // the same type supersedes the first.
        val jobId = executionType.id + 44884488
        Logger2.debug("JobSchedulerTaskExecutorService", "Schedule Job: $jobId executionType: $executionType")
        val builder = JobInfo.Builder(jobId, ComponentName(context, JobSchedulerTaskExecutorService::class.java))
        // The 3000 ms override deadline lets the job run within about three seconds even if no
        // other condition is met. Not persisting it means a reboot drops it, which matches extras
        // that are only transient.
        builder.setOverrideDeadline(3000L)
        builder.setPersisted(false)
        builder.setTransientExtras(bundle)
        try {
            val info = builder.build()
            val locator = ServiceLocator.instance
            val scheduler = locator.getJobScheduler()
            val result = scheduler.schedule(info)
            Logger2.debug("JobSchedulerTaskExecutorService", "Scheduled event result: $result")
            // JobScheduler.schedule returns RESULT_FAILURE (0) when the job is refused; the log
            // adds the pending-job count to help diagnose that case.
            if (result == JobScheduler.RESULT_FAILURE) {
                Logger2.debug(
                    "JobSchedulerTaskExecutorService",
                    "Error scheduling in task executor " + info + "\nTotal pending jobs is " +
                        scheduler.allPendingJobs.size
                )
                locator.getErrorReporter()
            }
        } catch (e: Exception) {
            Logger2.error("JobSchedulerTaskExecutorService", e)
            ServiceLocator.instance.getErrorReporter()
        }
    }

    /**
     * Reads the int marker that writeParcelable writes. Any non-zero marker means a value follows
     * and is built by creator; zero yields null, and nothing more is read.
     */
    fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        return if (parcel.readInt() != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /**
     * Adds a single cue whose tags mark the given URI as track "1" and playable "1", so the URI
     * can still be played when its contents were not parsed.
     */
    fun addPlayableUri(cueList: CueList, uri: String) {
        val tags = StringArrayMap()
        tags.put("uri", uri)
        tags.put("track", "1")
        tags.put("playable", "1")
        cueList.addCue(tags)
    }

    /**
     * Writes 1 followed by the object's own data, or just 0 for null, so readParcelable can tell
     * the two apart. Both sides must use this same layout at the same position in the parcel.
     */
    fun writeParcelable(parcel: Parcel, parcelable: Parcelable?, i: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, i)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0xFFFFFFFF; masking a sign-extended Int with it reads the four bytes as an unsigned 32-bit
     * value.
     */
    private const val MAX_FILE_SIZE = 4294967295L

    /**
     * 22 bytes is the fixed end-of-central-directory record: 4-byte signature, four 2-byte
     * counters, 4-byte directory size, 4-byte directory offset and a 2-byte comment length.
     */
    private const val MIN_EOCD_SIZE = 22

    /**
     * The record may be followed by a comment of up to 65535 bytes, so the signature can lie no
     * more than 22 + 65536 bytes from the end.
     */
    private const val MAX_EOCD_SIZE = (MIN_EOCD_SIZE + 65536).toLong()

    /**
     * Locates the zip end-of-central-directory record by scanning backwards one byte at a time. It
     * stores the central directory's size in b and its start offset in a. Throws ZipException when
     * the file is shorter than 22 bytes or no signature turns up in the search window.
     */
    @Throws(IOException::class)
    fun readZipEndRecord(file: RandomAccessFile): l {
        val fileSize = file.length()
        // The last place a complete record can start; a 100-byte file gives 78, and the scan then
        // runs from 78 down to 0.
        var position = fileSize - MIN_EOCD_SIZE
        if (position < 0L) {
            throw ZipException("File too short to be a zip file: " + file.length())
        }
        var scanOffset = fileSize - MAX_EOCD_SIZE
        if (scanOffset < 0L) {
            scanOffset = 0L
        }
        // RandomAccessFile.readInt reads big-endian while zip fields are little-endian, so the
        // signature constant is byte-swapped once here instead of swapping every value read in the
        // loop.
        val eocd = Integer.reverseBytes(0x06054b50)
        // Scan backwards for the End Of Central Directory signature
        do {
            file.seek(position)
            if (file.readInt() == eocd) {
                // Skips the four 2-byte disk and entry-count fields, leaving the file pointer at
                // the directory size.
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                val zipEnd = l()
                // Each field is swapped back to little-endian order and masked so that sizes and
                // offsets of 2 GiB or more do not come out negative.
                zipEnd.b = Integer.reverseBytes(file.readInt()).toLong() and MAX_FILE_SIZE
                zipEnd.a = Integer.reverseBytes(file.readInt()).toLong() and MAX_FILE_SIZE
                return zipEnd
            }
            position--
        } while (position >= scanOffset)
        throw ZipException("End Of Central Directory signature not found")
    }

    /**
     * True only when both consent strings are present and non-blank, purposes 1, 3 and 4 have
     * explicit consent, and purposes 2, 7, 9 and 10 each have either consent or legitimate
     * interest. A missing or blank legitimate-interest string fails the check even when all
     * consents are granted.
     */
    fun hasAdConsent(context: Context): Boolean {
        val preferences = context.getSharedPreferences(v.b(context), Context.MODE_PRIVATE)
        val basicConsentString = preferences.getString("IABTCF_PurposeConsents", null)
            ?: return false
        if (basicConsentString.isBlank()) return false
        val interestString =
            (preferences.getString("IABTCF_PurposeLegitimateInterests", null)
                ?: return false)
        if (interestString.isBlank()) return false
        // These purposes are checked against the consent string only; a legitimate-interest flag
        // cannot stand in for them.
        for (i in basicPurposeIds) {
            val isAllowed = isPurposeConsented(i, basicConsentString)
            if (!isAllowed) {
                return false
            }
        }
        val hasAdsConsent = hasAllConsents(adPurposeIds, basicConsentString, interestString)

        return hasAdsConsent
    }

    /**
     * Purpose ids are 1-based positions in the consent strings.
     */
    private val basicPurposeIds = intArrayOf(1, 3, 4)

    private val adPurposeIds = intArrayOf(2, 7, 9, 10)

    /**
     * An empty c maps to the shared g.b instance; any other list is wrapped in a new g.
     */
    fun fromMetadataList(array: e0): kotlin.reflect.jvm.internal.impl.metadata.deserialization.g {
        return if (array.c.size == 0) {
            kotlin.reflect.jvm.internal.impl.metadata.deserialization.g.b
        } else {
            kotlin.reflect.jvm.internal.impl.metadata.deserialization.g(array.c)
        }
    }

    /**
     * Resolves to filesDir/datastore/fileName through the application context, so a call from any
     * context gives the same path. A file name containing slashes points into subfolders.
     */
    fun getDatastoreFile(context: Context, fileName: String): File {
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }

    /**
     * Divides with truncation, then decides from the remainder and mode whether to move the
     * quotient one step away from zero. For example, 7 / -2 gives quot -3 and rem 1; FLOOR and
     * HALF_EVEN both give -4, while DOWN gives -3.
     */
    fun divideRounded(numerator: Int, denominator: Int, mode: RoundingMode): Int {
        if (denominator == 0) {
            throw ArithmeticException("/ by zero")
        }
        val quot = numerator / denominator
        // The remainder has the sign of the numerator; zero means the division is exact, and every
        // mode then returns quot.
        val rem = numerator - (quot * denominator)
        if (rem == 0) {
            return quot
        }
        // 1 if the exact quotient is positive, -1 if it is negative
        val signum = ((numerator xor denominator) shr 31) or 1
        // value is true when the result must be moved from quot by signum, which is one step away
        // from zero.
        val value = when (mode) {
            RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            RoundingMode.UP -> true
            RoundingMode.CEILING -> signum > 0
            // Compares |rem| with half of |denominator| without dividing. Zero means an exact tie:
            // for 7 / -2, 1 - (2 - 1) = 0.
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = Math.abs(rem)
                val cmpRemToHalfDivisor: Int = absRem - (Math.abs(denominator) - absRem)
                // On a tie only HALF_UP rounds away, and HALF_EVEN rounds away only when quot is
                // odd, so the result is even. HALF_DOWN keeps quot. Past the half, every half mode
                // rounds away.
                if (cmpRemToHalfDivisor == 0) mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quot and 1) != 0)
                else (cmpRemToHalfDivisor > 0)
            }
        }

        return if (value) quot + signum else quot
    }

    /**
     * Returns one SHA-1 digest per signing certificate, Base64-encoded and joined with ':'. It
     * returns an empty string when the package or the digest algorithm is unavailable.
     */
    fun getSignatureHash(context: Context): String {
        return try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val hashBuilder = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in info.signatures) {
                messageDigest.update(signature.toByteArray())
                // digest() resets the MessageDigest, so each certificate is hashed on its own.
                // Flag 0 is Base64.DEFAULT, which ends each encoded digest with a newline, so a
                // newline precedes each ':'.
                hashBuilder.append(Base64.encodeToString(messageDigest.digest(), 0))
                hashBuilder.append(":")
            }
            // Drops the trailing ':' after the last digest; with no signatures the builder stays
            // empty and "" is returned.
            if (hashBuilder.isNotEmpty()) {
                hashBuilder.setLength(hashBuilder.length - 1)
            }
            hashBuilder.toString()
        } catch (_: PackageManager.NameNotFoundException) {
            ""
        } catch (_: NoSuchAlgorithmException) {
            ""
        }
    }

    /**
     * Lists which of purposes 1 to 11 have a '1' in the stored consent string, ignoring legitimate
     * interest. A missing or blank string yields an empty list.
     */
    fun getConsentedPurposes(context: Context): List<Int> {
        val purposeIds = IntArray(11) { it + 1 }
        val preferences = context.getSharedPreferences(v.b(context), Context.MODE_PRIVATE)
        val consentString = preferences.getString("IABTCF_PurposeConsents", null)
        if (consentString.isNullOrBlank()) {
            return emptyList()
        }
        val consentedList = ArrayList<Int>()
        for (purposeId in purposeIds) {
            if (isPurposeConsented(purposeId, consentString)) {
                consentedList.add(purposeId)
            }
        }
        return consentedList
    }

    /**
     * Purpose n reads character n-1. Ids of zero or less, or past the end of the string, count as
     * not consented; for example "1011" gives true for purpose 3 and false for 2 and 5.
     */
    fun isPurposeConsented(purposeId: Int, consentString: String): Boolean {
        if (purposeId > 0 && consentString.length >= purposeId) {
            return consentString[purposeId - 1] == '1'
        }
        return false
    }

    /**
     * Every listed purpose needs either legitimate interest or consent. An empty purposeIds array
     * returns true.
     */
    fun hasAllConsents(
        purposeIds: IntArray, consentString: String, interestString: String
    ): Boolean {
        for (purposeId in purposeIds) {
            val hasInterest =
                isPurposeConsented(purposeId, interestString)
            val hasConsent = isPurposeConsented(purposeId, consentString)
            if (!hasInterest && !hasConsent) {
                return false
            }
        }
        return true
    }

    /**
     * Gathers the entries of c.c whose a field equals featureName. It returns true as soon as one
     * of them reports true from a() or b(). A name with no matching entry throws RuntimeException
     * instead of returning false.
     */
    fun isFeatureEnabled(featureName: String?): Boolean {
        // Reading this field loads the registry of known features
        androidx.webkit.internal.v.a
        val features: Collection<*> = Collections.unmodifiableSet(c.c)
        val matchingFeatures = HashSet<m>()
        for (feature in features) {
            if ((feature as c).a == featureName) {
                matchingFeatures.add(feature)
            }
        }
        if (matchingFeatures.isEmpty()) {
            throw java.lang.RuntimeException("Unknown feature ".plus(featureName))
        }
        // Several entries may share one name; a single entry passing either check is enough.
        for (feature in matchingFeatures) {
            val apiFeature = feature as c
            if (apiFeature.a() || apiFeature.b()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the process-wide TunesDatabase wrapped in a new d, creating and initializing it on
     * first use with double-checked locking on TunesDatabase.lock. The SQLCipher passphrase is
     * rebuilt from the same inputs on every creation, so those inputs must stay fixed for an
     * existing database file to keep opening.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun getTunesDatabase(context: Context): com.android.billingclient.api.d {
        // The first null check avoids taking the lock once the instance exists; the second, inside
        // the lock, stops two threads from both building a database.
        val database = TunesDatabase.instance ?: synchronized(TunesDatabase.lock) {
            TunesDatabase.instance ?: run {
                val created = try {
                    // The lowercased name, "tunes", is passed to the builder.
                    val name = "TUNES".lowercase()
                    val builder = com.google.common.util.concurrent.d.d(
                        context, TunesDatabase::class.java, name
                    )
                    builder.m = false
                    builder.n = true

                    // The database passphrase is derived from a device value and the package name
                    val packageName = context.packageName
                    // The key length, IV size and every algorithm name come from StringLookup.
                    // Changing any of them, the device value or the package name yields a
                    // different passphrase.
                    val keyLength = StringLookup.lookupInt(125614)
                    val cipherName = StringLookup.lookupString("changed_country")
                    val keyAlgorithm = StringLookup.lookupString("default_notification_channel")
                    val keyFactoryName = StringLookup.lookupString("city_id")
                    val digestName = StringLookup.lookupString("clicked_close")
                    val randomName = StringLookup.lookupString("clicked_equalizer")
                    val iv = ByteArray(StringLookup.lookupInt(4))
                    val random = SecureRandom.getInstance(randomName)
                    val ivSpec = IvParameterSpec(iv)
                    val passphrase = try {
                        val deviceValue = androidx.work.impl.v.J(
                            context, StringLookup.lookupString("filter_selected_name")
                        )
                        val messageDigest = MessageDigest.getInstance(digestName)
                        messageDigest.update(deviceValue.toByteArray(Charsets.UTF_8))
                        // Flag 1 is Base64.NO_PADDING. The Base64 text of the digest becomes the
                        // password for key derivation.
                        val password = Base64.encodeToString(messageDigest.digest(), 1).toCharArray()
                        val keyFactory = SecretKeyFactory.getInstance(keyFactoryName)
                        val salt = packageName.toByteArray(Charsets.UTF_8)
                        // The package name serves as the salt, with one iteration and keyLength
                        // bits of output.
                        val encoded = keyFactory.generateSecret(PBEKeySpec(password, salt, 1, keyLength)).encoded
                        val keySpec = SecretKeySpec(encoded, keyAlgorithm)
                        val plain = "TUNES".toByteArray(Charsets.UTF_8)
                        val cipher = Cipher.getInstance(cipherName)
                        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec, random)
                        // The passphrase is the Base64 (DEFAULT) text of the fixed plaintext
                        // "TUNES" encrypted under the derived key and IV. A NullPointerException
                        // anywhere in the derivation leaves as UncheckedWrapper.
                        Base64.encodeToString(cipher.doFinal(plain), 0)
                    } catch (e: NullPointerException) {
                        throw UncheckedWrapper(e)
                    }
                    // SQLCipher's SupportFactory takes the passphrase as bytes converted from its
                    // characters.
                    val passphraseBytes = SQLiteDatabase.getBytes(passphrase.toCharArray())
                    val factory = SupportFactory(passphraseBytes)
                    builder.i = com.android.billingclient.api.d(factory)
                    // initialize runs before the instance is published, so other callers never
                    // receive an uninitialized database.
                    val tunesDatabase = builder.b() as TunesDatabase
                    tunesDatabase.initialize(context)
                    tunesDatabase
                } catch (e: Throwable) {
                    // Any failure passes b.g to the deferred held by DefaultsHolder and then
                    // rethrows. TunesDatabase.instance stays null, so a later call tries again.
                    val holder = DefaultsHolder.DEFAULTS.value as DeferredHolder
                    (holder.deferred as kotlinx.coroutines.t).U(com.garlano.mytunerlib.b.g)
                    throw e
                }
                // On success the deferred is given s(created, 8) before instance is set.
                val holder = DefaultsHolder.DEFAULTS.value as DeferredHolder
                (holder.deferred as kotlinx.coroutines.t).U(s(created, 8))
                TunesDatabase.instance = created
                created
            }
        }
        return com.android.billingclient.api.d(database)
    }

    /**
     * Parses a JSON object into a StreamingConfig. Each key is assembled from ConstantStrings
     * fragments at call time. An absent or JSON-null field falls back to its fixed default, except
     * the last, which has no default and may be null. A payload that is not a JSON object makes
     * asJsonObject throw.
     */
    fun parseConfig(payload: String): StreamingConfig {
        val json = JsonParser.parseString(payload).asJsonObject
        val kind = ConstantStrings.keyKind
        val tail = ConstantStrings.keyTail
        val base = ConstantStrings.keyBase
        val gap = ConstantStrings.keyGap
        val open = ConstantStrings.keyOpen
        val core = ConstantStrings.keyCore
        val digit = ConstantStrings.keyDigit
        val middle = ConstantStrings.keyMiddle
        val foot = ConstantStrings.keyFoot
        // The concatenation order forms the key, so fragments cannot be reordered or swapped for
        // one another.
        val enabled = json.getNullable(
            kind + tail + base + gap + open + core + digit + middle + gap + foot
        )?.asBoolean

        val space = ConstantStrings.keySpace
        val cacheDuration = FragmentUtils.getLongOrNull(
            json, middle + space + base + ConstantStrings.buildEndToken()
        )
        val queue = ConstantStrings.keyQueue
        val prefix = ConstantStrings.keyPrefix
        val unit = ConstantStrings.keyUnit
        val maxItems = json.getNullable(
            middle + space + base + queue + space + kind + prefix + space + kind + unit + ConstantStrings.keyZone
        )?.asInt
        val ratio = json.getNullable(buildTertiaryKey())?.asFloat
        val bufferTime = FragmentUtils.getLongOrNull(json, buildSecondaryKey())
        val name = ConstantStrings.keyName
        val ttl = FragmentUtils.getLongOrNull(
            json,
            unit + kind + name + gap + base + gap + middle + core + queue +
                tail + gap + foot + base + ConstantStrings.buildEndToken()
        )
        val end = ConstantStrings.keyEnd
        val join = ConstantStrings.keyJoin
        val index = ConstantStrings.keyIndex
        val window = FragmentUtils.getLongOrNull(
            json,
            tail + gap + open + foot + base + ConstantStrings.buildMiddleToken() + base +
                end + join + core + open + index + gap + base + ConstantStrings.buildLastToken()
        )
        val minFilterSize = FragmentUtils.getLongOrNull(
            json,
            tail + gap + open + foot + base + unit + kind + name + gap + base + gap +
                middle + core + queue + tail + gap + foot + base + ConstantStrings.buildLastToken()
        )
        val staleThreshold = FragmentUtils.getLongOrNull(
            json,
            tail + gap + open + foot + base + ConstantStrings.keyWide + queue + open + base +
                end + join + core + open + index + gap + base + ConstantStrings.buildLastToken()
        )
        val keepAlive = FragmentUtils.getLongOrNull(json, buildQuaternaryKey())
        val maxStable = FragmentUtils.getLongOrNull(json, buildPrimaryKey())
        // Argument order follows the StreamingConfig constructor; the defaults are the numbers
        // written beside each value.
        return StreamingConfig(
            enabled ?: false,
            cacheDuration ?: 21901903L,
            maxItems ?: 102,
            ratio ?: 2068.0f,
            bufferTime ?: 188584L,
            ttl ?: 43240480L,
            window ?: 21602670L,
            minFilterSize ?: 42731957L,
            staleThreshold ?: 7205454L,
            keepAlive ?: 259306029L,
            maxStable,
        )
    }

    /**
     * Returns null both when the key is absent and when its value is JSON null, so either case
     * falls back to a default in parseConfig.
     */
    private fun JsonObject.getNullable(key: String): JsonElement? =
        takeIf { has(key) && get(key) !is JsonNull }?.get(key)


    /**
     * Builds the key whose float value parseConfig reads as ratio; the fragment order forms the
     * key.
     */
    fun buildTertiaryKey(): String {
        val middle = ConstantStrings.keyMiddle
        val base = ConstantStrings.keyBase
        val tail = ConstantStrings.keyTail
        val name = ConstantStrings.keyName
        val core = ConstantStrings.keyCore
        val gap = ConstantStrings.keyGap
        val unit = ConstantStrings.keyUnit

        return StringBuilder().apply {
            append(
                middle +
                        ConstantStrings.keySpace +
                        base +
                        tail +
                        name +
                        core +
                        middle +
                        middle +
                        gap +
                        tail +
                        unit +
                        base +
                        ConstantStrings.keyFoot +
                        ConstantStrings.keyKind +
                        tail +
                        ConstantStrings.keyQueue +
                        middle +
                        core +
                        ConstantStrings.keyEnd +
                        gap +
                        name +
                        gap +
                        ConstantStrings.keyOpen +
                        unit
            )
        }.toString()
    }

    /**
     * Builds the key whose long value parseConfig reads as bufferTime.
     */
    fun buildSecondaryKey(): String {
        val core = ConstantStrings.keyCore
        val base = ConstantStrings.keyBase

        return StringBuilder().apply {
            append(
                ConstantStrings.keyMiddle +
                        core +
                        ConstantStrings.keyTail +
                        ConstantStrings.keyUnit +
                        base +
                        ConstantStrings.buildMiddleToken() +
                        base +
                        ConstantStrings.keyName +
                        core +
                        ConstantStrings.keyYield +
                        base +
                        core +
                        ConstantStrings.keyIndex +
                        ConstantStrings.keyGap
            )
        }.toString()
    }

    /**
     * Builds the key whose long value parseConfig reads as maxStable, the only field without a
     * default.
     */
    fun buildPrimaryKey(): String {
        val middle = ConstantStrings.keyMiddle
        val core = ConstantStrings.keyCore
        val unit = ConstantStrings.keyUnit
        val base = ConstantStrings.keyBase
        val foot = ConstantStrings.keyFoot
        val prefix = ConstantStrings.keyPrefix

        return StringBuilder().apply {
            append(
                middle + core + ConstantStrings.keyTail + unit + base + foot + prefix + ConstantStrings.keyExtra +
                        ConstantStrings.keyOpen + middle + prefix + core + foot +
                        ConstantStrings.keyGap + foot + base + core + unit
            )
        }.toString()
    }

    /**
     * Builds the key whose long value parseConfig reads as keepAlive.
     */
    fun buildQuaternaryKey(): String {
        val gap = ConstantStrings.keyGap
        val unit = ConstantStrings.keyUnit
        val tail = ConstantStrings.keyTail
        val base = ConstantStrings.keyBase

        return StringBuilder().apply {
            append(
                ConstantStrings.keyHead +
                        gap +
                        unit +
                        ConstantStrings.keyEnd +
                        ConstantStrings.keyJoin +
                        base +
                        tail +
                        gap +
                        unit +
                        unit +
                        ConstantStrings.keyKind +
                        ConstantStrings.keyOpen +
                        ConstantStrings.keyIndex +
                        tail +
                        base +
                        ConstantStrings.buildEndToken()
            )
        }.toString()
    }

    /**
     * Base-2 logarithm of a positive Int under a RoundingMode, computed from the count of leading
     * zero bits. Zero or negative input throws IllegalArgumentException.
     */
    fun log2(x: Int, mode: RoundingMode): Int {
        if (x <= 0) throw IllegalArgumentException("x ($x) must be > 0")
        return when (mode) {
            // x & (x - 1) is zero only for powers of two, the only inputs with an exact log.
            RoundingMode.UNNECESSARY -> if (!(x > 0 && (x and (x - 1)) == 0)) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            } else {
                31 - Integer.numberOfLeadingZeros(x) // floor(lg(x))
            }

            RoundingMode.DOWN, RoundingMode.FLOOR -> 31 - Integer.numberOfLeadingZeros(x)

            // Taking ceil as floor(lg(x - 1)) + 1 makes exact powers land on their own log. For x
            // = 5 this gives 32 - 29 = 3; for x = 1 it gives 32 - 32 = 0.
            RoundingMode.UP, RoundingMode.CEILING -> 32 - Integer.numberOfLeadingZeros(x - 1)

            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                // ushr, an infix function, binds more loosely than minus, so the last line reads
                // (cmp - x) ushr 31: 1 when x exceeds cmp, else 0. For x = 6, cmp is 5 and
                // logFloor is 2, so the result is 3; for x = 5 it stays 2.
                val leadingZeros: Int = Integer.numberOfLeadingZeros(x)
                val cmp = -1257966797 ushr leadingZeros // ceil(sqrt(2) * 2^(31 - leadingZeros) - 1)
                val logFloor = 31 - leadingZeros

                // floor(lg(x)) + (x > sqrt(2) * 2^floor(lg(x)) ? 1 : 0)
                logFloor + (cmp - x ushr 31)
            }

        }
    }

    /**
     * Maps any Int into 0..65535. The % result keeps the dividend's sign, so negatives get 65536
     * added; -1 becomes 65535.
     */
    fun modUnsigned16(value: Int): Int {
        val result = value % 65536
        return if (result < 0) {
            result + 65536
        } else {
            result
        }
    }

    /**
     * Fills cueList from a playlist stream, with the URI itself as the fallback cue. Null
     * arguments throw IllegalArgumentException. The list always ends up with at least one cue.
     */
    @Throws(IOException::class)
    fun parsePlaylistStream(
        uriString: String?,
        stream: InputStream?,
        cueList: CueList
    ) {
        if (uriString == null) {
            throw IllegalArgumentException("URI cannot be NULL")
        }
        if (stream == null) {
            throw IllegalArgumentException("stream cannot be NULL")
        }
        val parser = SpeedTestListener.resolveParser(0, uriString)
        // URIs ending in "m3u8" skip the parser and go in as a single playable cue, as do URIs for
        // which resolveParser finds none.
        if (parser != null && !uriString.endsWith("m3u8")) {
            Log.e(ServiceStarter::class.java.name, "parser class: " + parser.javaClass.name)
            try {
                // The parser's m reads the stream and adds cues. On JPlaylistParserException the
                // URI is appended after any cues already added.
                parser.m(stream, cueList)
            } catch (e: JPlaylistParserException) {
                Log.e(ServiceStarter::class.java.name, e.message!!)
                addPlayableUri(cueList, uriString)
            }
        } else {
            Log.e(
                ServiceStarter::class.java.name,
                "(parser == null || url.endsWith(\"m3u8\")); adding url to list"
            )
            addPlayableUri(cueList, uriString)
        }

        // if is m3u or was some problem adds to list
        if (cueList.cues.isEmpty()) {
            // Covers a parser that finished without error but produced no cues. The other paths
            // have already added the URI, so it is never added twice.
            addPlayableUri(cueList, uriString)
        }
    }

    /**
     * Each element of right is folded onto left with l.f. An empty right skips the fold and
     * returns left as is.
     */
    fun combineContexts(left: CoroutineContext, right: CoroutineContext): CoroutineContext {
        return if (right !== EmptyCoroutineContext) {
            right.fold(
                left,
                kotlin.coroutines.l.f
            )
        } else {
            left
        }
    }

    /**
     * Sends one volume change, first without suspending.
     */
    fun sendVolumeChange(
        channel: SendChannel<VolumeSettingsChange>,
        volumeSettingsChange: VolumeSettingsChange
    ) {
        // Falls back to a blocking send when the channel cannot take the value right away
        if (channel.trySend(volumeSettingsChange).isFailure) {
            // runBlocking holds the calling thread until the channel accepts the value.
            // runCatching swallows the exception send throws on a closed channel, so the change is
            // then silently dropped.
            runBlocking(EmptyCoroutineContext) {
                runCatching { channel.send(volumeSettingsChange) }
            }
        }
    }
}
