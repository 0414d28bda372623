/*
 * Converts mock ThreeDS data between the presentation model MockThreeDSParams and the domain model
 * AuthorizeResultMockThreeDSDO, in both directions. Each direction rebuilds the params object
 * field by field into the other layer's type and hands over the same processResponse JSON value
 * without altering it.
 */
package co.evvalio.android_sdk.presentation.three_ds.mapper

import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeResultMockThreeDSDO
import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.presentation.three_ds.model.ThreeDSTransactionParams
import javax.inject.Inject

internal class MockThreeDSParamsMapper @Inject constructor() {

    /**
     * Presentation to domain; mapTo is its mirror, so a field added to either params type must be
     * copied in both methods or it will be lost on that path.
     */
    fun mapFrom(mockParams: MockThreeDSParams): AuthorizeResultMockThreeDSDO {
        val processResponse = mockParams.processResponse
        val paramsDO = ThreeDSTransactionParamsDO(
            url = mockParams.params.url,
            callbackUrl = mockParams.params.callbackUrl,
            transactionId = mockParams.params.transactionId,
            timestamp = mockParams.params.timestamp
        )
        return AuthorizeResultMockThreeDSDO(
            params = paramsDO,
            processResponse = processResponse
        )
    }

    fun mapTo(mockParamsDO: AuthorizeResultMockThreeDSDO): MockThreeDSParams {
        val processResponse = mockParamsDO.processResponse
        val params = ThreeDSTransactionParams(
            url = mockParamsDO.params.url,
            callbackUrl = mockParamsDO.params.callbackUrl,
            transactionId = mockParamsDO.params.transactionId,
            timestamp = mockParamsDO.params.timestamp
        )
        return MockThreeDSParams(
            params = params,
            processResponse = processResponse
        )
    }
}
