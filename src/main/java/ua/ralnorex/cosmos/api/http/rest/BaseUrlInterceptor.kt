/*
 * OkHttp interceptor that sends each request to the prod or QA host, chosen by a flag fixed at
 * construction.
 */
package ua.ralnorex.cosmos.api.http.rest

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(
    private val prodUrl: String,
    private val qaUrl: String,
    private val isProdServer: Boolean,
) : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // toHttpUrl throws IllegalArgumentException on an unparsable string, and both URLs are
        // parsed again on every request.
        val newUrl = if (isProdServer) prodUrl.toHttpUrl() else qaUrl.toHttpUrl()
        // keep the request path and query, replace scheme, host and port
        val httpUrl = request
            .url
            .newBuilder()
            .scheme(newUrl.scheme)
            .host(newUrl.host)
            .port(newUrl.port)
            .build()

        return chain.proceed(request.newBuilder().url(httpUrl).build())
    }

}
