package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Challenge failed validation/processing.
 */
data class ChallengeError(
    val errorCode: String,
    val errorMessage: String,
) : ChallengeResultDO()
