/*
 * Exception that carries warnings as string pairs and sets no message.
 */
package co.evvalio.android_sdk.domain.three_ds.model

class SecurityViolationException(
    val warnings: List<Pair<String, String>>
) : Exception()
