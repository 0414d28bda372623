package co.evvalio.android_sdk.domain.three_ds.model

import co.evvalio.android_sdk.domain.evvalio.model.ThreeDSTransactionParamsDO

import kotlinx.serialization.json.JsonElement

/**
 * Represents the data object to process the result of a 3DS challenge.
 *
 * @param transactionParameters The parameters received from the 3DS server during the challenge initialization.
 * @param processResponse The initial raw JSON response from the 3DS process call.
 * @param challengeResult The result of the challenge flow.
 */
data class ThreeDSProcessChallengeParamsDO(
    val transactionParameters: ThreeDSTransactionParamsDO,
    private val processResponse: JsonElement,
    val challengeResult: ChallengeResultDO
)
