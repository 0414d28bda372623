package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import dagger.Binds
import dagger.Module

/**
 * Scoped DI module that wires Google Pay repository implementation inside the SDK.
 *
 * This module makes [GooglePayRepository] available within `@EvvalioSDKScope`.
 *
 * @see GooglePayRepository
 * @see GooglePayRepositoryImpl
 */
@Module
internal interface GooglePayAvailabilityModule {

    /**
     * This binds the same GooglePayRepository key as EvvalioDataBindingModule, so one component may
     * install only one of the two modules.
     */
    @EvvalioSDKScope
    @Binds
    fun bindGooglePayRepository(impl: GooglePayRepositoryImpl): GooglePayRepository
}
