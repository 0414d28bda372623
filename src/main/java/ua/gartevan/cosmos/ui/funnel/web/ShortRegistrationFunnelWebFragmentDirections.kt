/*
 * Supplies the navigation action from the short-registration web screen to registration; the
 * private constructor leaves only the companion usable.
 */
package ua.gartevan.cosmos.ui.funnel.web

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class ShortRegistrationFunnelWebFragmentDirections private constructor() {
  companion object {
    fun actionToRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_registration)
  }
}
