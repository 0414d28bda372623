package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * Actions of the social registration screens, reused by the startup screen: log-in, the
 * registration entrance and the email registration.
 */
class RegistrationSocialFragmentDirections private constructor() {
    companion object {
        public fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.loginFragment)

        public fun actionToCreateAccount(): NavDirections =
            ActionOnlyNavDirections(R.id.registrationEntranceFragment)

        public fun actionToRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.registrationViaEmailPinFragment)
    }
}
