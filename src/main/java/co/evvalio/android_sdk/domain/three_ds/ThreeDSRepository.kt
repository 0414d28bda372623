/*
 * Declares the 3DS operations the domain layer relies on: initializing the SDK, fetching callback
 * parameters, building an authentication request, reporting security warnings, processing the
 * request into a response, calling the callback, and closing or clearing state. The signatures
 * chain together: createAuthenticationTransaction yields the parameters that
 * processThreeDSAuthenticationParameters consumes, and the processResponse JSON from that step can
 * be passed to callThreeDSCallback.
 */
package co.evvalio.android_sdk.domain.three_ds

import android.app.Activity
import android.content.Context
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.FetchThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSParamsDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import kotlinx.serialization.json.JsonElement

interface ThreeDSRepository {
    /**
     * Returns the security warnings found while initializing, which are the same type that
     * sendWarnings accepts.
     */
    suspend fun initialize(
        activity: Activity,
        config: ThreeDSSdkInitConfigDO
    ): Result<List<ThreeDSSecurityWarningDO>>

    suspend fun fetchCallbackParamsRaw(params: FetchThreeDSParamsDO): Result<JsonElement>

    suspend fun createAuthenticationTransaction(params: ThreeDSParamsDO): Result<ThreeDSAuthenticationRequestParametersDO>

    suspend fun sendWarnings(warnings : List<ThreeDSSecurityWarningDO>) : Result<WarningVerificationResultDO>

    /**
     * The subtype of the returned response decides whether ThreeDSResultMapper produces a
     * frictionless, challenge or mock result.
     */
    suspend fun processThreeDSAuthenticationParameters(
        params: ThreeDSTransactionParamsDO,
        authenticationParametersDO: ThreeDSAuthenticationRequestParametersDO
    ): Result<ThreeDSInitResponseDO>

    suspend fun processMockThreeDSAuthenticationParameters(
        params: ThreeDSTransactionParamsDO
    ): Result<ResponseMockThreeDS>

    suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement
    ): Result<AuthorizePaymentDetailsDO>

    /**
     * This overload also passes the challenge outcome, which may be success, error, cancellation
     * or timeout; the overload above has no challenge outcome.
     */
    suspend fun callThreeDSCallback(
        params: ThreeDSTransactionParamsDO,
        processResult: JsonElement,
        challengeResultDO: ChallengeResultDO
    ): Result<AuthorizePaymentDetailsDO>

    fun closeTransaction()

    fun clear(context: Context)
}
