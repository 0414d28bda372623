package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.common.remote.adapter.ErrorsCallAdapterFactory
import co.evvalio.android_sdk.data.common.remote.converter.EvvalioResponseConverter
import co.evvalio.android_sdk.data.common.remote.converter.ThreeDSCallbackConverterFactory
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.logger.Logger
import com.fullstory.FS
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Dagger module that provides all networking components for the Evvalio SDK.
 *
 * Provides:
 * - An [OkHttpClient] configured with timeouts and a logging interceptor.
 * - A [Retrofit] instance with kotlinx.serialization and custom converters/adapters.
 *
 * The [OkHttpClient] is constructed with 15 second timeouts, lets FullStory add its interceptors
 * via `com.fullstory.FS`, and appends an HTTP logging interceptor (`Level.NONE`).
 *
 * The JSON parser is configured with `ignoreUnknownKeys = true` to tolerate extra fields from the backend.
 */
@Module
class NetworkModule {

    /**
     * Provides an [OkHttpClient] configured for the Evvalio SDK.
     *
     * Configuration:
     * - Timeouts: connect/read/write/call = 15 seconds each.
     * - Interceptors: FullStory, then the provided [interceptor] as network interceptor.
     *
     * @param interceptor Logging interceptor (`Level.NONE`).
     * @return A fully configured [OkHttpClient].
     */
    @EvvalioSDKScope
    @Provides
    fun provideOkHttpClient(
        interceptor: Interceptor,
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()

        // FullStory adds its interceptors to the builder first, so they run before the network
        // interceptor added below; this must happen before build().
        FS.okhttp_addInterceptors(okHttpClientBuilder)

        // callTimeout caps the whole call, including redirects and retries, at 15 s even when
        // connect, write and read each stay under 15 s. The network interceptor sees the request
        // actually sent after redirects.
        return okHttpClientBuilder
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .callTimeout(15, TimeUnit.SECONDS)
            .addNetworkInterceptor(interceptor)
            .build()
    }


    /**
     * Provides a [Retrofit] instance for all Evvalio API calls.
     *
     * Configuration:
     * - Base URL from [networkConfig], client from [okHttpClient].
     * - kotlinx.serialization converter with `ignoreUnknownKeys = true` (tolerant parsing).
     * - Custom [ErrorsCallAdapterFactory] call adapter.
     * - Custom [ThreeDSCallbackConverterFactory] and [EvvalioResponseConverter] converters.
     *
     * @param networkConfig Provides the Evvalio API base URL.
     * @param okHttpClient OkHttp client with timeouts and interceptors.
     * @param errorsCallAdapterFactory Call adapter factory for API calls.
     * @return A configured [Retrofit] instance.
     */
    @EvvalioSDKScope
    @Provides
    fun provideRetrofit(
        networkConfig: NetworkConfig,
        okHttpClient: OkHttpClient,
        errorsCallAdapterFactory: ErrorsCallAdapterFactory
    ): Retrofit {

        // With unknown keys ignored, extra backend fields do not fail parsing, but a missing field
        // that has no default still throws.
        val json = Json {
            ignoreUnknownKeys = true
        }
        // Media type that the serialization converter puts on request bodies it writes.
        val contentType = "application/json; charset=UTF8".toMediaType()
        val contentTypeConverterFactory = json.asConverterFactory(contentType)

        // Retrofit uses the first factory that accepts a type, in the order they are added. The
        // 3DS and EvvalioResponse converters must stay ahead of the plain JSON factory, which would
        // otherwise take those types.
        return Retrofit.Builder()

            .baseUrl(networkConfig.environmentUrl)

            .addCallAdapterFactory(errorsCallAdapterFactory)

            .addConverterFactory(ThreeDSCallbackConverterFactory())

            //Add converter for the `EvvalioResponse` wrapper.
            .addConverterFactory(
                EvvalioResponseConverter(contentTypeConverterFactory)
            )

            //Add a default converter for the raw `T` (non-wrapped) case
            .addConverterFactory(contentTypeConverterFactory)

            .client(okHttpClient)

            .build()
    }

    /**
     * Provides an OkHttp logging interceptor that forwards network traces to the SDK [Logger].
     *
     * The log level is set to `Level.NONE`, so no request or response data is logged.
     *
     * @param logger SDK logger used to emit network logs.
     * @return An [Interceptor] configured for SDK-wide logging.
     */
    @EvvalioSDKScope
    @Provides
    fun providesLoggingInterceptor(logger: Logger): Interceptor {
        // At Level.NONE the interceptor emits no messages, so this lambda never reaches the
        // Logger. Raising the level would send headers and bodies to logger.debug. It is bound as
        // a plain Interceptor, which provideOkHttpClient installs as its network interceptor.
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            logger.debug(tag = "Network", message = message)
        }.apply {
            //apply none level to prevent leaking of important data
            level = HttpLoggingInterceptor.Level.NONE
        }
        return loggingInterceptor
    }
}
