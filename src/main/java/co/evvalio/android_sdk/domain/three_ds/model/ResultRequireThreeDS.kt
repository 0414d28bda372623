/*
 * Challenge-required verification result, like the frictionless one but also keeping the
 * authenticationRequest string from ResponseRequireThreeDS.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import kotlinx.serialization.json.JsonElement

class ResultRequireThreeDS(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement,
    val authenticationRequest : String
) : ThreeDSVerificationResultDO(params, processResponse)
