/*
 * Holds the sign-in screen's navigation actions: each factory wraps one action id in
 * ActionOnlyNavDirections, which carries no arguments, and the private constructor leaves the
 * companion as the only entry point.
 */
package ua.gartevan.cosmos.ui.unauthorized.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class SignInFragmentDirections private constructor() {
    companion object {
        fun toPasswordRecovery(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in_to_password_recovery)

        fun toInAppRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in_to_registration)

        fun toExternalRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_in_to_external_registration)
    }
}
