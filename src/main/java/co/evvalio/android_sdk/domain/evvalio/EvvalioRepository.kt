package co.evvalio.android_sdk.domain.evvalio

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeCardPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeGooglePayParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeTokenPaymentParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.GooglePayAuthorizeResultDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentPageParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO

/**
 * Payment operations for the secure session; the documented calls report failure as a Result
 * failure holding the exception.
 */
interface EvvalioRepository {
    /**
     * Get status of secure session
     * @return [Result] of [PaymentStatusDo] domain model if successful, otherwise a [Result] of [Exception]
     */
    suspend fun getStatus(): Result<PaymentStatusDo>

    /**
     * Authorizes a card payment
     * @param params [AuthorizeCardPaymentParamsDO] domain model
     * @return [Result] of [AuthorizeDetailsDO] domain model if successful, otherwise a [Result] of [Exception]
     */
    suspend fun authorizeCard(params: AuthorizeCardPaymentParamsDO): Result<AuthorizeDetailsDO>

    /**
     * Authorizes a token payment
     * @param params [AuthorizeTokenPaymentParamsDO] domain model
     * @return [Result] of [AuthorizeDetailsDO] domain model if successful, otherwise a [Result] of [Exception]
     */
    suspend fun authorizeToken(params: AuthorizeTokenPaymentParamsDO): Result<AuthorizeDetailsDO>

    /**
     * Fetches 3DS parameters from a provided 3DS response data
     * @param params [FetchThreeDSParamsDO] domain model
     * @return [Result] of [ThreeDSParamsDO] domain model if successful, otherwise a [Result] of [Exception]
     */
    suspend fun fetch3dsParams(params: FetchThreeDSParamsDO): Result<ThreeDSParamsDO>

    /**
     * Unlike card and token authorization, Google Pay returns its own GooglePayAuthorizeResultDO
     * rather than AuthorizeDetailsDO.
     */
    suspend fun authorizeGooglePay(params: AuthorizeGooglePayParamsDO): Result<GooglePayAuthorizeResultDO>

    /**
     * Returns payment page details for the given parameters; failure is carried in the Result, as
     * with the other calls.
     */
    suspend fun getPaymentPageDetails(params: PaymentPageParamsDO): Result<PaymentPageDetailsDO>
}
