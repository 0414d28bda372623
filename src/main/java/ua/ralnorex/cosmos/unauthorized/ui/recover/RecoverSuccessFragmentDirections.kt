/*
 * Builds the argument-free navigation action that leaves the recovery success screen, which points
 * at R.id.jD.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class RecoverSuccessFragmentDirections private constructor() {
    companion object {
        fun getRecoverSuccessAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.jD)
        }
    }
}
