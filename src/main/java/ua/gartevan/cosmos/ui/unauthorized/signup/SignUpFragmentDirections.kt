/*
 * Holds the sign-up screen's argument-free navigation actions, one to the next registration step
 * and one to sign-in, reachable only through the companion.
 */
package ua.gartevan.cosmos.ui.unauthorized.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun toNextStep(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_up_to_next_step)

        fun toSignIn(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_up_to_sign_in)

    }
}
