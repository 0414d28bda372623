/*
 * Supplies the argument-free navigation action that OrderFragment follows when its b0 menu item is
 * selected.
 */
package ua.gartevan.cosmos.ui.order.create

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ralmetro.android.R

class OrderFragmentDirections private constructor() {
    companion object {
        fun getDefaultAction(): NavDirections = ActionOnlyNavDirections(R.id.l0)
    }
}
