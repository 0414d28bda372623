package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Represents the verification result for a set of 3DS security warnings.
 *
 * @param shouldAbort If true, the transaction must be aborted.
 */
data class WarningVerificationResultDO(
    val shouldAbort: Boolean
)
