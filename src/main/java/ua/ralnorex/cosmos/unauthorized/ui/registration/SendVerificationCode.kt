/*
 * Attaches a success listener built from the sign-up data and a failure listener to the captcha
 * client, then starts captcha verification; both listeners are registered before verifyWithCaptcha
 * is called.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import com.geetest.captcha.GTCaptcha4Client
import ua.gartevan.cosmos.utils.logDebug

fun sendVerificationCode(
    gtCaptcha4Client: GTCaptcha4Client,
    viewModel: VerificationCodeViewModel,
    type: Int,
    operationType: Int,
    countryCode: Int,
    phone: String?,
    email: String?,
    password: String?
) {
    // Null phone, email or password are passed on as empty strings, so the listener never receives
    // null.
    gtCaptcha4Client.addOnSuccessListener(VerificationCodeSuccessListener(viewModel, type, operationType, countryCode, phone.orEmpty(), email.orEmpty(), password.orEmpty()))
        .addOnFailureListener(object : GTCaptcha4Client.OnFailureListener {
            override fun onFailure(error: String?) {
                // A failed captcha is only logged; the view model is not told.
                logDebug("VerificationCodeViewModel sendVerificationCode onFailure error = $error")
            }
        })
        .verifyWithCaptcha()
}
