/*
 * Carries the inputs for one verification-code request. SendSignupVerificationEmailAction copies
 * each property into the JSON body under a key of the same name, and source goes to RequestParams.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import ua.gartevan.cosmos.request.RequestParams

class SendSignupVerificationRequest(
    val type: Int,
    val operationType: Int,
    val countryCode: Int,
    val phone: String,
    val email: String,
    val lotNumber: String,
    val captchaOutput: String,
    val passToken: String,
    val genTime: String,
    val captchaChannel: Int,
    val expectedProvider: String,
    val callSdk: Boolean,
    val countryDbValue: String,
    val geetestCaptchaId: String,
    source: Any
) :
    RequestParams(source)
