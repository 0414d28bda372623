/*
 * Describes, per service, the Retrofit interface to create and any extra OkHttp interceptors.
 * ApiFactory reads both when it builds the client.
 */
package ua.ralnorex.cosmos.api.http.rest

import okhttp3.Interceptor
import ua.ralnorex.cosmos.api.http.rest.trustpilot.TrustpilotAPI

/**
 * Typing T as the interface's Class lets createService infer the returned service type from the
 * config alone.
 */
sealed class ApiConfig<T : Class<*>>(
    val apiClass: T,
    val interceptors: List<Interceptor> = listOf(),
) {

    /**
     * Configs without interceptors can be singletons. Those taking an interceptor list are
     * classes, built per call.
     */
    object Mkt : ApiConfig<Class<MktAPI>>(MktAPI::class.java)
    object Trustpilot : ApiConfig<Class<TrustpilotAPI>>(TrustpilotAPI::class.java)
    class Fun(interceptors: List<Interceptor>) : ApiConfig<Class<FunAPI>>(FunAPI::class.java, interceptors)
    class Article : ApiConfig<Class<ArticleApi>>(ArticleApi::class.java)
    class Location(interceptors: List<Interceptor>) : ApiConfig<Class<LocationAPI>>(LocationAPI::class.java, interceptors)
    class Markets : ApiConfig<Class<MarketsApi>>(MarketsApi::class.java)
    class XIOPay(
        interceptors: List<Interceptor> = emptyList(),
    ) : ApiConfig<Class<XIOPayApi>>(XIOPayApi::class.java, interceptors)
}
