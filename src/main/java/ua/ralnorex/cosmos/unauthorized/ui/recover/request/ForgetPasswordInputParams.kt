/*
 * Holds the values the password-reset action writes into its JSON body; source is passed unchanged
 * to RequestParams.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.request

import ua.gartevan.cosmos.request.RequestParams

class ForgetPasswordInputParams(
    val loginName: String,
    val newPassword: String,
    val codeDigest: String,
    val verificationCodeId: Long,
    val expectedProvider: String,
    val callSdk: Boolean,
    val countryDbValue: String,
    source: Any
) : RequestParams(source)
