package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import dagger.Binds
import dagger.Module

/**
 * Binds repository interfaces to their data-layer implementations.
 *
 * - [bindCardRepository]: [CardsRepository] → [CardsRepositoryImpl].
 * - [bindEvvalioRepository]: [EvvalioRepository] → [EvvalioRepositoryImpl].
 * - [bindThreeDSRepository]: [ThreeDSRepository] → [ThreeDSRepositoryImpl].
 * - [bindGooglePayRepository]: [GooglePayRepository] → [GooglePayRepositoryImpl].
 *
 * All bindings are `@EvvalioSDKScope`, ensuring a single instance per SDK graph.
 *
 * @see CardsRepositoryImpl
 * @see EvvalioRepositoryImpl
 * @see ThreeDSRepositoryImpl
 * @see GooglePayRepositoryImpl
 */
@Module
internal interface EvvalioDataBindingModule {

    @EvvalioSDKScope
    @Binds
    fun bindCardRepository(
        impl: CardsRepositoryImpl
    ): CardsRepository

    @EvvalioSDKScope
    @Binds
    fun bindEvvalioRepository(
        impl: EvvalioRepositoryImpl
    ): EvvalioRepository

    @EvvalioSDKScope
    @Binds
    fun bindThreeDSRepository(
        impl: ThreeDSRepositoryImpl
    ): ThreeDSRepository

    /**
     * This binds the same key as GooglePayAvailabilityModule, so a component may install only one
     * of the two modules.
     */
    @EvvalioSDKScope
    @Binds
    fun bindGooglePayRepository(
        impl: GooglePayRepositoryImpl
    ): GooglePayRepository

}
