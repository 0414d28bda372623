package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Challenge was cancelled.
 */
data object ChallengeCancelled : ChallengeResultDO()
