/*
 * Builds a signed instant bank transfer request from the injected session, sends it, and maps the
 * reply to domain details. The signature covers the request's JSON with the signature field empty
 * and is keyed by the session's ephemeral key.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer

import co.evvalio.android_sdk.data.evvalio.mapper.EvvalioRequestSignatureGenerator
import co.evvalio.android_sdk.data.evvalio.remote.EvvalioRemoteApi
import co.evvalio.android_sdk.data.instant_bank_transfer.mapper.InstantBankTransferMapper
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferRequestDto
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.logger.Logger
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Starts an instant bank transfer for the session. Like EvvalioRepositoryImpl it runs on
 * Dispatchers.IO and returns failures as Result.failure, except coroutine cancellation.
 */
internal class InstantBankTransferRepositoryImpl @Inject constructor(
    private val api: EvvalioRemoteApi,
    private val session: Session,
    private val mapper: InstantBankTransferMapper,
    private val logger: Logger,
    private val evvalioRequestSignatureGenerator: EvvalioRequestSignatureGenerator,
) : InstantBankTransferRepository {

    override suspend fun initiateInstantBankTransfer(): Result<InstantBankTransferDetails> =
        withContext(Dispatchers.IO) {
            try {
                // Signed with an empty signature first, like the other evvalio requests.
                val unsigned = InstantBankTransferRequestDto(sessionId = session.sessionId, signature = "")
                // copy changes only the signature, so the sent body matches the signed JSON except
                // for that field, and any field added to the DTO is signed as well.
                val request = unsigned.copy(
                    signature = evvalioRequestSignatureGenerator.generateSignature(
                        Json.encodeToJsonElement(InstantBankTransferRequestDto.serializer(), unsigned),
                        session.ephemeralKey
                    )
                )
                logger.debug(TAG, "Initiating instant bank transfer")
                // Failures from the call, such as Retrofit's HttpException on a non-2xx reply, and
                // the mapper's IllegalStateException for a missing field both end in
                // Result.failure.
                Result.success(mapper.map(api.initiateInstantBankTransfer(request)))
            } catch (e: CancellationException) {
                // kotlinx.coroutines.CancellationException aliases this class. Rethrowing it
                // before the broader catch lets cancellation propagate instead of turning into a
                // failure.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    companion object {
        private val TAG: String = InstantBankTransferRepositoryImpl::class.java.simpleName
    }
}
