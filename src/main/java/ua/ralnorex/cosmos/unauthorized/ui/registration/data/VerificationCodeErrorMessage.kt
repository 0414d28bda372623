/*
 * Pairs an integer key with the error message text for verification codes.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

data class VerificationCodeErrorMessage(
    val key: Int,
    val message: String
)
