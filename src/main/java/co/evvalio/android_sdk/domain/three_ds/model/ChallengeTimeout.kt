package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Challenge timed out.
 */
data object ChallengeTimeout : ChallengeResultDO()
