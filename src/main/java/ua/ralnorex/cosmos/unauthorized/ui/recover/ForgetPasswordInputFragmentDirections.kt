/*
 * Provides the single navigation action out of the password input screen, carrying no arguments.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ralmetro.android.R

class ForgetPasswordInputFragmentDirections private constructor() {
    companion object {
        fun actionOnly(): NavDirections = ActionOnlyNavDirections(R.id.xD)
    }
}
