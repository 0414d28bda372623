/*
 * Mock verification result that ThreeDSResultMapper.mapMock builds from a ResponseMockThreeDS and
 * the transaction parameters.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import kotlinx.serialization.json.JsonElement

class ResultMockThreeDS(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement
) : ThreeDSVerificationResultDO(params, processResponse)
