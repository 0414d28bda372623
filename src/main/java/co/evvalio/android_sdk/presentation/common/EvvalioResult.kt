package co.evvalio.android_sdk.presentation.common

/**
 * Result of an SDK operation as the screens see it. EvvalioResultMapper builds it from a Result.
 */
sealed class EvvalioResult {

    data object Success : EvvalioResult()

    /** A failed request; [errorCode] and [message] come from the backend when it sent them. */
    data class Failure(
        val errorCode: Int?,
        val message: String?,
    ) : EvvalioResult()

    /** 3-D Secure security warnings as (code, message) pairs. */
    data class Warning(
        val warnings: List<Pair<String, String>>,
    ) : EvvalioResult()
}
