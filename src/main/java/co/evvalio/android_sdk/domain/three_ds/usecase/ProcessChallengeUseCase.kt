/*
 * Completes a 3DS challenge by fetching raw callback parameters for the transaction, then handing
 * them with the challenge result to the repository's 3DS callback. The callback's output is
 * wrapped in AuthorizeResultCompleteDO. On success, any related token id in its details is saved
 * as a card for the session user. Any exception thrown along the way is sent to error analytics
 * and returned as a failed Result instead of propagating.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSProcessChallengeParamsDO

import java.util.UUID

import javax.inject.Inject

/**
 * Processes the final stage of a 3DS challenge flow.
 * It fetches the callback parameters and then calls the 3DS callback
 * to complete the payment authorization, saving the related card token on success.
 */
class ProcessChallengeUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics,
) {
    suspend fun process(processParams: ThreeDSProcessChallengeParamsDO): Result<AuthorizeResultCompleteDO> {
        return try {
            errorAnalytics.addBreadcrumb(
                message = "Processing 3DS challenge",
                category = "payment.3ds.challenge",
                level = BreadcrumbLevel.INFO,
                data = mapOf("transaction_id" to processParams.transactionParameters.transactionId)
            )
            // The fetch request is built from the transaction's url, id and timestamp, in that
            // order.
            val ftdspdo = FetchThreeDSParamsDO(
                processParams.transactionParameters.url,
                processParams.transactionParameters.transactionId,
                processParams.transactionParameters.timestamp
            )
            // getOrThrow turns a failed fetch into an exception, so the callback is skipped and
            // the catch block reports and returns that failure.
            val element = threeDSRepository.fetchCallbackParamsRaw(ftdspdo).getOrThrow()
            // A failed callback is not thrown: it passes through map unchanged and is returned as
            // is, without the success breadcrumb or card save.
            val res = threeDSRepository.callThreeDSCallback(
                processParams.transactionParameters, element, processParams.challengeResult
            ).map { AuthorizeResultCompleteDO(it) }
            if (res.isSuccess) {
                val arcdo = res.getOrThrow()
                errorAnalytics.addBreadcrumb(
                    message = "3DS challenge completed successfully",
                    category = "payment.3ds.challenge",
                    level = BreadcrumbLevel.INFO
                )
                // The card is saved only when relatedTokenId is non-null, and the stored token
                // gets a fresh random UUID as its own id. If saveCard throws, the whole call
                // returns a failure even though the callback succeeded.
                arcdo.details.relatedTokenId?.let { relatedTokenId ->
                    cardsRepository.saveCard(session.userId, CardTokenDo(UUID.randomUUID().toString(), relatedTokenId))
                }
            }
            res
        } catch (throwable: Throwable) {
            // This is reached by a failed fetch or by anything thrown while adding a breadcrumb or
            // saving the card, and it is reported before being wrapped.
            errorAnalytics.captureException(throwable)

            Result.failure(throwable)
        }
    }
}
