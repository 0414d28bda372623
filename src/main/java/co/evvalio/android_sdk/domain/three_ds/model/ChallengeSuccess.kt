package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Challenge completed successfully.
 */
data class ChallengeSuccess(
    val transactionId: String,
    val transactionStatus: String
) : ChallengeResultDO()
