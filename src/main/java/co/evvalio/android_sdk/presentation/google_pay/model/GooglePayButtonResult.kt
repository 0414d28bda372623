/*
 * Outcome of a Google Pay button flow: success with an optional status, an error message, or
 * cancellation.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import co.evvalio.android_sdk.Status

sealed class GooglePayButtonResult {
    data class Success(
        val status: Status? = null,
    ) : GooglePayButtonResult()

    data class Error(
        val errorMessage: String,
    ) : GooglePayButtonResult()

    data object Cancelled : GooglePayButtonResult()
}
