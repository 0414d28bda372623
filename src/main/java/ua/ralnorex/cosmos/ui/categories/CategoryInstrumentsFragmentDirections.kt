/*
 * Has a private constructor and no instances. toSearchGraph only forwards the parameters to
 * SearchGraphDirections.toGraph.
 */
package ua.ralnorex.cosmos.ui.categories

import androidx.navigation.NavDirections
import com.ralmetro.android.SearchGraphDirections
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams

class CategoryInstrumentsFragmentDirections private constructor() {
    companion object {
        fun toSearchGraph(params: NavParams): NavDirections = SearchGraphDirections.toGraph(params)
    }
}
