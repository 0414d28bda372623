package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

/**
 * Represents the result of a 3DS verification attempt.
 */
sealed class ThreeDSVerificationResultDO(
    val params: ThreeDSTransactionParamsDO,
    val processResponse: JsonElement
)
