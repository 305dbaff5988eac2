/*
 * Signs each outgoing request with an HMAC Authorization header. The signature is built from the
 * app_codename query parameter, the URL path plus query, and the X-DeviceToken header. The token
 * header is then removed, and fixed User-Agent and gzip headers are added.
 */
package com.garlano.mytuner.dataprovider.api;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SignedRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String codename = original.url().queryParameter("app_codename");
        // getFile returns the path together with the query string, so the signed uri includes
        // every query parameter.
        String uri = original.url().url().getFile();
        String deviceToken = original.header("X-DeviceToken");

        try {
            String auth = MetadataClient.createAuthorization(codename, deviceToken, uri);

            Request request = original.newBuilder()
                    .removeHeader("X-DeviceToken")
                    .header("User-Agent", "myTuner - Android")
                    .header("Authorization", auth)
                    .header("Accept-Encoding", "gzip")
                    .build();

            return chain.proceed(request);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // The Interceptor contract allows IOException, so signing failures are reported to the
            // caller as a failed call.
            throw new IOException("Could not calculate HMAC for request: " + uri);
        }
    }
}
