/*
 * Maps the instant bank transfer repository interface to its implementation; this binding carries
 * no scope annotation, unlike the other repository bindings.
 */
package co.evvalio.android_sdk.di.module.data

import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository
import dagger.Binds
import dagger.Module

@Module
internal interface InstantBankTransferModule {

    @Binds
    fun bindInstantBankTransferRepository(impl: InstantBankTransferRepositoryImpl): InstantBankTransferRepository
}
