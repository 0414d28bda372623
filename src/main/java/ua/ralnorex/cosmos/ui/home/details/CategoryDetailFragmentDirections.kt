/*
 * Sends any NavParams to the home graph's toGraph action; the private constructor leaves only the
 * companion function usable.
 */
package ua.ralnorex.cosmos.ui.home.details

import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationHomeDirections
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams

public class CategoryDetailFragmentDirections private constructor() {
    public companion object {
        public fun toNavDirections(params: NavParams): NavDirections =
            NavigationHomeDirections.toGraph(params)
    }
}
