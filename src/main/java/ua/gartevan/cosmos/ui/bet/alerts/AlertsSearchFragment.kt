/*
 * Sets the shared search screen to alert mode and opens the alert editor for the picked
 * instrument's symbol.
 */
package ua.gartevan.cosmos.ui.bet.alerts

import androidx.navigation.fragment.findNavController
import ua.gartevan.cosmos.ui.search.BaseSearchFragment
import ua.gartevan.cosmos.ui.search.SearchTypeEnum

class AlertsSearchFragment : BaseSearchFragment() {

    override fun getSearchType(): SearchTypeEnum = SearchTypeEnum.ALERTS

    override fun onItemClick(instrumentName: String, instrumentSymbol: String) {
        // The name is unused; alertTO stays null here.
        val action = AlertsSearchFragmentDirections.actionToAlertEditor(
            instrumentSymbol)
        findNavController().navigate(action)
    }

}
