/*
 * Wraps one fixed action id in argument-free NavDirections; the private constructor leaves only
 * the companion factory.
 */
package ua.gartevan.cosmos.ui.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class SearchFragmentDirections private constructor() {
    companion object {
        fun toSearchResults(): NavDirections =
            ActionOnlyNavDirections(R.id.v0)
    }
}
