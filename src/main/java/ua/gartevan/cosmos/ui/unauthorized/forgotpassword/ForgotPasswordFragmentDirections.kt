/*
 * Builds the navigation directions for the forgot-password screen's single argument-free action,
 * to R.id.S.
 */
package ua.gartevan.cosmos.ui.unauthorized.forgotpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.S)
  }
}
