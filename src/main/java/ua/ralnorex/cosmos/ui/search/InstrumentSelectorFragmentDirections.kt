/*
 * Wraps any NavParams in the search graph's toGraph direction; the fragment uses it to open
 * instrument details.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.navigation.NavDirections
import com.ralmetro.android.SearchGraphDirections
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams

class InstrumentSelectorFragmentDirections private constructor() {
  companion object {
    fun searchGraphDirections(Params: NavParams): NavDirections =
        SearchGraphDirections.toGraph(Params)
  }
}
