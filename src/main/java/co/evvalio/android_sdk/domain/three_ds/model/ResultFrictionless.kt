/*
 * Frictionless verification result: the transaction parameters plus the raw process response, with
 * no extra fields.
 */
package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO
import kotlinx.serialization.json.JsonElement

class ResultFrictionless(
    params: ThreeDSTransactionParamsDO,
    processResponse: JsonElement
) : ThreeDSVerificationResultDO(params, processResponse)
