/*
 * Handles a pick from the order instrument search. It starts a new order issue for the chosen
 * symbol unless that symbol is already current, then returns to the previous screen.
 */
package ua.gartevan.cosmos.ui.order.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController

import org.koin.android.ext.android.inject

import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.search.BaseSearchFragment
import ua.gartevan.cosmos.ui.search.SearchTypeEnum

@StabilityInferred(parameters = 0)
class OrderSearchFragment : BaseSearchFragment() {

    private val orderDataManager by inject<OrderDataManager>()

    override fun getSearchType(): SearchTypeEnum = SearchTypeEnum.ORDER

    override fun onItemClick(instrumentName: String, instrumentSymbol: String) {
        // Symbols are compared, not names, so picking the current instrument again keeps its order
        // issue.
        if (orderDataManager.getInstrumentSymbol() != instrumentSymbol) {
            orderDataManager.startOrderIssue(instrumentSymbol, instrumentName)
        }
        findNavController().navigateUp()
    }
}
