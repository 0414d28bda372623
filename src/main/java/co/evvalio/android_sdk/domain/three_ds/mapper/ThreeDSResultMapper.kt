/*
 * Turns a 3DS processing response into a verification result by pairing it with the transaction
 * parameters, and the response kind is kept: frictionless, challenge required or mock.
 */
package co.evvalio.android_sdk.domain.three_ds.mapper

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import co.evvalio.android_sdk.domain.three_ds.model.ResponseFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResponseMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResponseRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultFrictionless
import co.evvalio.android_sdk.domain.three_ds.model.ResultMockThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ResultRequireThreeDS
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSInitResponseDO
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSVerificationResultDO
import javax.inject.Inject

class ThreeDSResultMapper @Inject constructor() {

    /**
     * Every branch copies processResponse, and only the challenge branch also carries
     * authenticationRequest. Mock responses are routed through mapMock, so both paths build them
     * the same way.
     */
    fun map(
        response: ThreeDSInitResponseDO,
        params: ThreeDSTransactionParamsDO
    ): ThreeDSVerificationResultDO = when (response) {
        is ResponseFrictionless -> ResultFrictionless(
            params = params,
            processResponse = response.processResponse
        )

        is ResponseRequireThreeDS -> ResultRequireThreeDS(
            params = params,
            processResponse = response.processResponse,
            authenticationRequest = response.authenticationRequest
        )

        is ResponseMockThreeDS -> mapMock(response, params)
    }

    /**
     * This method is public, so a ResponseMockThreeDS, which is the type
     * processMockThreeDSAuthenticationParameters returns, can be mapped without going through map.
     */
    fun mapMock(
        response: ResponseMockThreeDS,
        params: ThreeDSTransactionParamsDO
    ): ResultMockThreeDS =
        ResultMockThreeDS(
            params = params,
            processResponse = response.processResponse
        )
}
