/*
 * Builds the two remote API interfaces from the injected Retrofit, so every generated proxy shares
 * its client, converters and call adapter.
 */
package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.three_ds.remote.Evvalio3dsRemoteApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class EvvalioRemoteBindingModule {
    /**
     * No scope annotation, so each injection calls create again and gets a new proxy.
     */
    @Provides
    fun provideThreeDSRemoteApi(retrofit: Retrofit): Evvalio3dsRemoteApi =
        retrofit.create(Evvalio3dsRemoteApi::class.java)

    @Provides
    fun providesRemoteApi(retrofit: Retrofit): EvvalioRemoteApi =
        retrofit.create(EvvalioRemoteApi::class.java)
}
