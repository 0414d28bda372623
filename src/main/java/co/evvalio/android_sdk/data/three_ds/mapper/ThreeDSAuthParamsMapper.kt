/*
 * Merges the service-generated AuthenticationRequestParameters with the transaction id and
 * timestamp from ThreeDSTransactionParamsDO into one domain object. The SDK fields come from
 * authParams; transactionId and timestamp come from params.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSAuthenticationRequestParametersDO
import com.alrovan.ipworks3ds.sdk.AuthenticationRequestParameters
import javax.inject.Inject

class ThreeDSAuthParamsMapper @Inject constructor() {
    fun map(
        authParams: AuthenticationRequestParameters,
        params: ThreeDSTransactionParamsDO
    ): ThreeDSAuthenticationRequestParametersDO {
        return ThreeDSAuthenticationRequestParametersDO(
            sdkReferenceNumber = authParams.sdkReferenceNumber,
            sdkAppID = authParams.sdkAppID,
            authRequest = authParams.authRequest,
            transactionId = params.transactionId,
            sdkTransactionId = authParams.sdkTransactionID,
            timestamp = params.timestamp
        )
    }
}
