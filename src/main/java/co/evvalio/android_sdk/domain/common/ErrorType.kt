/*
 * Sorts a message into an error category by a case-insensitive prefix, and null gives
 * unknown_error.
 */
package co.evvalio.android_sdk.domain.common

fun String?.errorType(): String = when {
    this?.startsWith(
        "network",
        ignoreCase = true
    ) == true -> "network_error"
    this?.startsWith(
        "server",
        ignoreCase = true
    ) == true -> "server_error"
    else -> "unknown_error"
}
