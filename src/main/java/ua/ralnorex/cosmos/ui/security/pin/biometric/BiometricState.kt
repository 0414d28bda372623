/*
 * Four biometric modes: enable, after-login enable, disable and verify.
 */
package ua.ralnorex.cosmos.ui.security.pin.biometric

enum class BiometricState {
    ENABLE,
    AFTER_LOGIN_ENABLE,
    DISABLE,
    VERIFY
}
