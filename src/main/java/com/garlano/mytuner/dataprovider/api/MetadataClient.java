/*
 * Builds one shared Retrofit metadata service over an OkHttp client that has a 10 MB disk cache
 * and a request-signing network interceptor. It then fetches the first radio metadata entry for a
 * given radio. init must run first: fetchFirstItem returns null until it has. init also stores the
 * key that createAuthorization uses for HMAC-SHA256 signing, and SignedRequestInterceptor calls
 * createAuthorization for each request that goes to the network.
 */
package com.garlano.mytuner.dataprovider.api;

import android.content.Context;
import android.util.Base64;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MetadataClient {

    public static MetadataApi service;
    public static OkHttpClient httpClient;
    public static byte[] secretKey;

    public static void init(Context context, String secret) {
        // Kept as UTF-8 bytes in a static field, because the interceptor signs requests through
        // the static createAuthorization and needs the key there, so init must come before any
        // request.
        secretKey = secret.getBytes(StandardCharsets.UTF_8);

        // A network interceptor runs only for requests that reach the network, so responses served
        // from the cache skip signing.
        httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new SignedRequestInterceptor())
                .cache(new Cache(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024))
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mytuner.backend_url", "https://metadata-api.example/api/"))
                .client(httpClient)
                .addCallAdapterFactory(GuavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(MetadataApi.class);
    }

    public static RadioMetadata fetchFirstItem(
            String codename,
            String deviceToken,
            long radioId,
            long time) {
        // This guard is what makes a call before init return null instead of throwing.
        if (service == null || httpClient == null) {
            return null;
        }

        try {
            ListenableFuture<RadiosMetadataResponse> guavaResp = service.fetchMetadata(codename, String.valueOf(radioId), time, deviceToken);
            // Blocks the calling thread for up to 30 seconds.
            RadiosMetadataResponse resp = guavaResp.get(30, TimeUnit.SECONDS);

            if (resp == null) {
                return null;
            }

            List<RadioMetadata> radios = resp.getRadiosMetadata();

            // A result needs a zero error code and at least one entry; with two entries the first
            // is returned and the second is ignored.
            if (resp.getErrorCode() == 0 && radios != null && !radios.isEmpty()) {
                return radios.get(0);
            }

            return null;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {

            // Every caught failure returns null, and only timeouts print a stack trace.
            if (e instanceof TimeoutException) {
                // The metadata server did not respond in time
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Returns "HMAC codename:deviceToken:sig", where sig is the HMAC-SHA256 of
     * "codename:deviceToken:uri" under secretKey, encoded as URL-safe Base64 without padding or
     * line breaks.
     */
    public static String createAuthorization(
            String codename,
            String deviceToken,
            String uri) throws InvalidKeyException, NoSuchAlgorithmException {
        // Build the data string
        String data = codename + ":" + deviceToken + ":" + uri;

        // Generate the MAC with the data (codename:deviceToken:uri)
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret = new SecretKeySpec(MetadataClient.secretKey, mac.getAlgorithm());
        mac.init(secret);
        byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));

        // Return the MAC encoded in Base64 (URL safe mode)
        int encodeFlags = Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE;
        // The 32-byte digest encodes to 43 characters because no padding is added.
        byte[] hash = Base64.encode(digest, encodeFlags);
        String hashString = new String(hash, StandardCharsets.UTF_8);
        return "HMAC " + codename + ":" + deviceToken + ":" + hashString;
    }
}
