package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

/**
 * Social networks offered for sign-up, one per social button of the registration screens.
 */
enum class SocialProvider {
    GOOGLE,
    FACEBOOK,
    APPLE,
}
