package ua.ralnorex.cosmos.unauthorized.ui.registration

/**
 * Email wins over operationType; forget-password reuses the login id, and any unknown type falls
 * back to the register id.
 */
fun selectCaptchaId(isEmail: Boolean, operationType: Int): String {
    return if (isEmail) {
        "YOUR_EMAIL_CAPTCHA_ID"
    } else if (operationType == OperateionType.REGISTER.value) {
        "YOUR_REGISTER_CAPTCHA_ID"
    } else if (operationType == OperateionType.LOGIN.value) {
        "YOUR_LOGIN_CAPTCHA_ID"
    } else if (operationType == OperateionType.FORGET_PASSWORD.value) {
        "YOUR_LOGIN_CAPTCHA_ID"
    } else {
        "YOUR_REGISTER_CAPTCHA_ID"
    }
}
