package de.pellatec.truth

import com.garlano.coreprovider.ads.domain.AdUtils
import com.garlano.ituner.media.service2.dependencies.reachability.ResolverDns
import com.garlano.player.playlist.parser.CodecUtils
import com.garlano.player.playlist.parser.DnsResolver
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac

/**
 * Builds and sends signed requests against the configured API host, and parses the responses.
 *
 *   - A fresh 256-bit AES key is generated per request and sent encrypted under the RSA public key
 *     ("RSA/NONE/PKCS1Padding"); the same key is the HMAC-SHA256 signing key.
 *   - The signed bytes are the MD5 of a POST body (if any) followed by the signing string.
 *   - Headers: x-api-key, de-authorization: DEApiV1Auth <encryptedKey>:<sig>, de-timestamp.
 */
internal class SignedApiClient(
    /** Supplies the encoded public key, the API key and the host. */
    val configProvider: com.google.firebase.sessions.settings.f,
) {

    val codec = GeoTruthProvider.codec

    val callback: (Any?) -> Unit = { }

    /**
     * The same 12 s limit applies to both connect and read.
     */
    val timeoutMs: Long = 12_000L

    /** Built lazily on first use; a DNS resolver may be attached per request. */
    val okHttpClients: Lazy<OkHttpClient.Builder> = lazy {
        // One builder is shared by all calls on this client.
        OkHttpClient.Builder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Signs and sends a request; [resource] is the HTTP method and [params] the path.
     * Returns the parsed response, or [ApiError] when sending or parsing fails.
     */
    fun sendSignedRequest(
        resource: String,
        params: String,
        data: String,
        customHeaders: Map<String, String>,
        bridgeDnsResolvers: DnsResolver?
    ): ApiResult {
        val tenantIdentity = configProvider.b as String
        val publicKeyBytes = CodecUtils.decode(codec, tenantIdentity)
        val requestUnixTimestamp = System.currentTimeMillis()

        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(publicKeyBytes))

        // The signed path always starts with "/", e.g. "v1/x" becomes "/v1/x".
        val resourceContext = if (params.startsWith("/")) params else "/$params"

        val signatureKeyGenerator = KeyGenerator.getInstance("AES").apply {
            // A fresh random key is made for each request. The server can only verify the HMAC
            // after recovering this key from the RSA-encrypted copy.
            init(256, SecureRandom())
        }
        val signatureKey = signatureKeyGenerator.generateKey()

        val rsaCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // RSA encrypts the 32 raw key bytes.
        val encryptedKey = CodecUtils.encode(codec, rsaCipher.doFinal(signatureKey.encoded))

        // Only POST bodies are hashed. A GET signature covers just the content type, timestamp and
        // path.
        val signatureInputCapture = if (resource == "POST") {
            MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        } else {
            null
        }
        // The content type in the signing string is always "application/json", for GET as well as
        // POST.
        var bytes = AdUtils.buildSigningString("application/json", requestUnixTimestamp, resourceContext)
            .toByteArray(Charsets.UTF_8)
        if (signatureInputCapture != null) {
            // The 16 MD5 bytes go first. The server must concatenate in the same order.
            bytes = signatureInputCapture + bytes
        }
        val signature = CodecUtils.encode(
            codec,
            Mac.getInstance("HmacSHA256").apply { init(signatureKey) }.doFinal(bytes),
        )
        val signatureInfo = com.squareup.moshi.o(signature, signatureKey, requestUnixTimestamp, resourceContext, encryptedKey)

        val metadata: Map<String, String> = mapOf(
            "de-authorization" to "DEApiV1Auth $encryptedKey:$signature",
            "de-timestamp" to requestUnixTimestamp.toString(),
        )
        // Copying leaves the caller's map untouched and keeps its order. The putAll makes the auth
        // headers win over same-named custom ones.
        val headers = LinkedHashMap(customHeaders)
        headers.putAll(metadata)

        val builder = Request.Builder()
            .addHeader("x-api-key", configProvider.c as String)
            .url(
                HttpUrl.Builder().scheme("https").host(configProvider.d as String)
                    .addPathSegments(params).build().toString(),
            )

        when (resource) {
            "POST" -> {
                val mediaType = "application/json".toMediaTypeOrNull()
                // fall back to the older argument order if the newer factory is unavailable
                val body = try {
                    data.toRequestBody(mediaType)
                } catch (e: Throwable) {
                    RequestBody.create(mediaType, data)
                }
                builder.post(body)
            }
            else -> builder.get().addHeader("content-type", "application/json")
        }

        headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        val request = builder.build()

        val responseParser = androidx.navigation.o(14, signatureInfo, this)
        // Every failure becomes a bare ApiError, including DNS, timeout, parse errors and a failed
        // cast, so callers cannot tell them apart. use closes the response either way.
        return runCatching {
            val clientBuilder = okHttpClients.value
            FirebasePerfOkHttpClient.execute(
                (if (bridgeDnsResolvers != null) clientBuilder.dns(ResolverDns(bridgeDnsResolvers)) else clientBuilder)
                    .build()
                    .newCall(request),
            ).use { response -> responseParser.invoke(response) as ApiResult }
        }.getOrElse { ApiError() }
    }
}
