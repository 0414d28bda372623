package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

/**
 * Every callback is optional; null means that action is unset.
 */
data class CreateAccount(
    val continueWithEmail: (() -> Unit)? = null,
    val signUp: (() -> Unit)? = null,
    val socialSignUp: ((isIB: Boolean, socialProvider: SocialProvider) -> Unit)? = null,
)
