/*
 * Sealed root for challenge outcomes: success, error, cancellation and timeout.
 */
package co.evvalio.android_sdk.domain.three_ds.model

sealed class ChallengeResultDO
