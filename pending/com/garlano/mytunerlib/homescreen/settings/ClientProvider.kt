/*
 * Produces one of two values from the owner's fields, chosen by kind: an OkHttp client or decoded
 * key bytes. The result is typed Any, so callers must cast it.
 */
package com.garlano.mytunerlib.homescreen.settings

import android.util.Base64
import com.garlano.mytunerlib.interceptors.RequestInterceptor
import com.garlano.mytunerlib.homescreen.remote.config.TimeoutConfig
import com.garlano.mytunerlib.stations.key2.FallbackProxySelector
import com.criteo.publisher.csm.w
import okhttp3.OkHttpClient
import java.net.ProxySelector
import java.util.concurrent.TimeUnit

internal class ClientProvider(
    private val owner: w,
    private val kind: Int
) : Function0<Any> {
    // Kind 0 builds the HTTP client; any other kind decodes the Base64 key.
    override fun invoke(): Any = when(this.kind) {
        // Each call builds a new client. The interceptor's string comes from invoking owner.f_3,
        // all three timeouts come in milliseconds from the TimeoutConfig in b_3, and the proxy
        // selector wraps the JVM default.
        0 -> OkHttpClient().newBuilder()
            .addInterceptor(RequestInterceptor(0, (this.owner.f_3 as Function0<*>).invoke() as String))
            .readTimeout((this.owner.b_3 as TimeoutConfig).readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout((this.owner.b_3 as TimeoutConfig).writeTimeoutMs, TimeUnit.MILLISECONDS)
            .connectTimeout((this.owner.b_3 as TimeoutConfig).connectTimeoutMs, TimeUnit.MILLISECONDS)
            .proxySelector(FallbackProxySelector(ProxySelector.getDefault()))
            .build()
        else -> Base64.decode((this.owner.d_3 as Function0<*>).invoke() as String, Base64.NO_WRAP)
    }
}
