package co.evvalio.android_sdk.domain.instant_bank_transfer

import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails

/**
 * Failure is reported through Result, but callers still guard against thrown exceptions, as the
 * use case does.
 */
interface InstantBankTransferRepository {

    /**
     * Initiates an instant bank transfer.
     *
     * @return Success with [InstantBankTransferDetails] containing auth details and return URLs
     * @return Failure with exception if initiation fails
     */
    suspend fun initiateInstantBankTransfer(): Result<InstantBankTransferDetails>
}
