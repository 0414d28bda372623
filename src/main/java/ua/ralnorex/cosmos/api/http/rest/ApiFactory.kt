/*
 * Turns an ApiConfig and base URL into a Retrofit service with its own OkHttpClient and Gson
 * conversion. A call produces a fresh client and Retrofit instance every time.
 */
package ua.ralnorex.cosmos.api.http.rest

import com.fullstory.FS
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory {

    companion object {}

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    /**
     * Interceptors run in the order added, so the logging interceptor, added last, sees the URL
     * after any BaseUrlInterceptor rewrite. Its level is NONE, so it prints nothing.
     */
    private fun createClient(apiConfig: ApiConfig<*>): OkHttpClient =
        OkHttpClient.Builder()
            .apply {
                FS.okhttp_addInterceptors(this)
                apiConfig.interceptors.forEach { interceptor -> addInterceptor(interceptor) }
                readTimeout(32L, TimeUnit.SECONDS)
                connectTimeout(16L, TimeUnit.SECONDS)
                addInterceptor(loggingInterceptor)
            }
            .build()

    /**
     * No client is reused between calls, so every service gets its own connection pool and
     * dispatcher.
     */
    fun <T : Any> createService(apiConfig: ApiConfig<Class<T>>, domain: String?): T =
        Retrofit.Builder()
            .client(createClient(apiConfig))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(domain ?: "")
            .build()
            .create(apiConfig.apiClass)
}
