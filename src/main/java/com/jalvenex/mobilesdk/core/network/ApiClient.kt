/*
 * Builds one Retrofit service for the gateway on first use and adds a sourceApplication header to
 * every request it sends through an OkHttp interceptor. The header value sits in a volatile field
 * that setSourceApplication can change at any time, while the base address is fixed once.
 */
package com.jalvenex.mobilesdk.core.network

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.Jalvenex
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * REST client of the payment gateway. Every request carries the source application the SDK
 * reports; the base address is the one of the environment chosen in [Jalvenex.setup].
 */
object ApiClient {

    interface Service {
        @POST("createPayment.do")
        fun createPayment(@Body request: JsonObject): Call<JsonObject>
    }

    val instance: ApiClient
        get() = this

    /**
     * Starts as the SDK-wide value when the object is created; the interceptor reads it on each
     * request, so a change applies to calls sent afterwards.
     */
    @Volatile
    private var sourceApplication: String = Jalvenex.sourceApplication

    val service: Service by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header(SOURCE_APPLICATION_HEADER, sourceApplication)
                        .build()
                )
            })
            .build()
        // The environment's base address is read here, on the first access to service; a later
        // setup with another environment does not reach it.
        Retrofit.Builder()
            .baseUrl(Jalvenex.environment.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service::class.java)
    }

    fun setSourceApplication(sourceApplication: String) {
        this.sourceApplication = sourceApplication
    }

    private const val SOURCE_APPLICATION_HEADER = "sourceApplication"
}
