/*
 * Acts as an OkHttp interceptor with two behaviours chosen by type. Type 0 copies the request with
 * an extra header whose value is the payload. Any other type reads the request body length, passes
 * it to the payload callback, and forwards the original request. The payload's real type must
 * match the chosen behaviour, because it is cast only inside intercept.
 */
package com.garlano.mytunerlib.interceptors;

import androidx.datastore.core.s;

import com.garlano.mytunerlib.settings.SettingsKeys;
import com.garlano.mytunerlib.lookup.StringLookup;

import java.io.IOException;

import kotlin.l;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {

    // 0 adds the country header; any other value reports the request body size to the payload callback
    public final int type;

    /**
     * Holds a String for type 0 and an invokable s for any other type. A mismatch throws
     * ClassCastException on the first request.
     */
    public final java.io.Serializable payload;

    public RequestInterceptor(int type, java.io.Serializable payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        java.io.Serializable tmp = payload;
        switch (this.type) {
            case 0:
                {
                    Request initialRequest = chain.request();
                    Request.Builder builder = initialRequest.newBuilder();
                    // addHeader appends a value, so a request that already carries this header
                    // name ends up with both values.
                    builder.addHeader(StringLookup.resolve("country_id"), (String) tmp);
                    Request request = builder.build();
                    return chain.proceed(request);
                }
            default:
                {
                    Request request = chain.request();
                    l key = SettingsKeys.primaryKey;
                    RequestBody requestBody = request.body();
                    // A request with no body, such as a plain GET, is forwarded unchanged and the
                    // callback is not invoked.
                    if (requestBody == null)
                        return chain.proceed(request);
                    // OkHttp reports -1 when the length is unknown, and that value reaches the
                    // callback as is. contentLength can also throw IOException, which propagates
                    // out of intercept.
                    Long size = requestBody.contentLength();
                    s invoker = (s) tmp;
                    invoker.invoke(size);
                    return chain.proceed(request);
                }
        }
    }
}
