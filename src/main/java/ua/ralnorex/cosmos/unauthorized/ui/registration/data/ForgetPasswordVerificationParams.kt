/*
 * Holds the inputs for checking a forgot-password code. ForgetPasswordVerifyCodeAction copies
 * every field into the JSON body under a key with the same name.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class ForgetPasswordVerificationParams(
    val type: Int,
    val id: Long,
    val countryCode: Int,
    val phone: String,
    val email: String,
    val code: String,
    val expectedProvider: String,
    val callSdk: Boolean,
    val countryDbValue: String,
    val verifyRequestId: String,
    source: Any)
    : RequestParams(source)
