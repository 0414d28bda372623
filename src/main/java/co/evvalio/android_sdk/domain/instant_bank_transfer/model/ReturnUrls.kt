package co.evvalio.android_sdk.domain.instant_bank_transfer.model

/**
 * Return URLs of the instant bank transfer flow.
 *
 * These URLs are used to redirect the user back to the app after completing or canceling
 * the instant bank transfer flow
 *
 * @property successUrl URL to redirect to on successful completion
 * @property failedUrl URL to redirect to if the flow fails
 */
data class ReturnUrls(
    val successUrl: String,
    val failedUrl: String
)
