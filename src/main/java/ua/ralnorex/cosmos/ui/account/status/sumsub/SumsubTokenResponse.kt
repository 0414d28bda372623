/*
 * Token result; on failure the repository returns an empty token with success false.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub

data class SumsubTokenResponse(val token: String, val message: String, val success: Boolean)
