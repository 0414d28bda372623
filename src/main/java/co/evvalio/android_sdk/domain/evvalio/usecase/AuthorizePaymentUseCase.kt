/*
 * Authorizes a payment made with a new card or a stored token, and turns the repository reply into
 * one AuthorizeResultDO. authorize records a breadcrumb and calls the matching repository method.
 * If the reply is complete, that reply is the result. If it asks for 3DS, verification starts
 * through initThreeDSUseCase, and handleThreeDSResult maps the outcome. Both completion paths save
 * any returned related token id as a card for the session user. Failures come back as a failed
 * Result and are reported to errorAnalytics, including exceptions thrown inside the chain.
 */
package co.evvalio.android_sdk.domain.evvalio.usecase

import android.app.Activity

import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.common.Session
import co.evvalio.android_sdk.domain.credit_card.CardsRepository
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultCompleteDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultRequiresThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeThreeDSDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.extractBaseThreeDSUrl
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO
import co.evvalio.android_sdk.domain.three_ds.usecase.VerifyRequireThreeDSUseCase

import java.util.UUID

import javax.inject.Inject

import kotlin.Result

class AuthorizePaymentUseCase @Inject constructor(
    private val evvalioRepository: EvvalioRepository,
    private val initThreeDSUseCase: VerifyRequireThreeDSUseCase,
    private val threeDSRepository: ThreeDSRepository,
    private val cardsRepository: CardsRepository,
    private val session: Session,
    private val errorAnalytics: ErrorAnalytics
) {

    companion object {
        private val TAG = AuthorizePaymentUseCase::class.java.simpleName
    }

    /**
     * Only the frictionless case makes a network call. The other two cases wrap the challenge or
     * mock data so the caller can continue the flow. A failed callback throws at getOrThrow, and
     * the mapCatching in authorize turns that into a failed Result.
     */
    private suspend fun handleThreeDSResult(
        processResult: ThreeDSVerificationResultDO
    ): AuthorizeResultDO {
        // Depending on the 3DS result, decide what to do next.
        return when (processResult) {
            is ResultFrictionless -> {
                // No challenge is needed; complete the payment through the 3DS callback.
                return threeDSRepository.callThreeDSCallback(
                    params = processResult.params,
                    processResult = processResult.processResponse,
                ).map { AuthorizeResultCompleteDO(it) }
                    .onSuccess {
                        // The saved card gets a random UUID as its own id beside the related token
                        // id, under the current session user; a null token id skips saving.
                        it.details.relatedTokenId?.let { tokenId ->
                            cardsRepository.saveCard(session.userId, CardTokenDo(UUID.randomUUID().toString(), tokenId))
                        }
                    }
                    .getOrThrow()
            }

            is ResultRequireThreeDS -> {
                AuthorizeResultRequiresThreeDSDO(
                    processResult.authenticationRequest,
                    processResult.params,
                    processResult.processResponse
                )
            }

            is ResultMockThreeDS -> {
                AuthorizeResultMockThreeDSDO(
                    params = processResult.params,
                    processResponse = processResult.processResponse
                )
            }
        }

    }


    /**
     * Resolves to a complete, requires-3DS or mock-3DS result. Neither when has an else branch, so
     * a new params or reply subtype must be handled here before this compiles.
     */
    suspend fun authorize(
        activity: Activity,
        params: AuthorizePaymentParamsDO
    ): Result<AuthorizeResultDO> {
        // This label feeds only the breadcrumb below.
        val paymentType = when (params) {
            is AuthorizeCardPaymentParamsDO -> "card"
            is AuthorizeTokenPaymentParamsDO -> "token"
        }

        errorAnalytics.addBreadcrumb(
            message = "Payment authorization initiated",
            category = "payment.authorization",
            level = BreadcrumbLevel.INFO,
            data = mapOf("payment_type" to paymentType)
        )

        // Repository failures pass through mapCatching unchanged, and anything thrown inside its
        // block becomes a failure. onFailure then reports the error and hands back the same
        // Result.
        return when (params) {
            is AuthorizeCardPaymentParamsDO -> evvalioRepository.authorizeCard(params)
            is AuthorizeTokenPaymentParamsDO -> evvalioRepository.authorizeToken(params)
        }.mapCatching { res ->
            when (res) {
                is AuthorizePaymentDetailsDO -> {
                    // This is the same card-saving step as the frictionless 3DS path, for payments
                    // completed without 3DS.
                    res.relatedTokenId?.let { tokenId ->
                        cardsRepository.saveCard(session.userId, CardTokenDo(UUID.randomUUID().toString(), tokenId))
                    }
                    AuthorizeResultCompleteDO(res)
                }

                is AuthorizeThreeDSDetailsDO -> {
                    errorAnalytics.addBreadcrumb(
                        message = "3DS verification required",
                        category = "payment.3ds",
                        level = BreadcrumbLevel.INFO,
                        data = mapOf("transaction_id" to res.transactionId)
                    )

                    // The init request sends the base part of the server-given url, the
                    // transaction id and the current wall-clock time in milliseconds.
                    val initThreeDSParams = FetchThreeDSParamsDO(
                        url = res.url.extractBaseThreeDSUrl(),
                        transaction = res.transactionId,
                        timestamp = System.currentTimeMillis()
                    )
                    // A failed init throws here and ends the chain as a failure, so
                    // handleThreeDSResult is never reached.
                    val processResult = initThreeDSUseCase.init(
                        activity, initThreeDSParams
                    ).getOrThrow()

                    // The labeled return leaves only the lambda, so the 3DS result becomes the
                    // mapped success value.
                    return@mapCatching handleThreeDSResult(processResult)
                }
            }

        }.onFailure { errorAnalytics.captureException(it) }
    }

}
