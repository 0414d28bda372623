package ua.ralnorex.cosmos.ui.insights

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ua.ralnorex.cosmos.ui.filter.FilterTime

/**
 * Shared by the Insights pages (news, analysis, calendar), which reach it through their parent
 * fragment. It carries the filters an incoming Insights action asks the pages to apply: the
 * categories of the news or analysis page and the calendar's time filter.
 */
class InsightsViewModel : ViewModel() {

    private val categoriesFlow = MutableStateFlow<List<*>>(emptyList<Any>())
    private val timeFilter = MutableStateFlow<FilterTime?>(null)

    /**
     * The last categories requested; TCArticleCategory items are for the news page,
     * AnalysisInstrumentType items for the analysis page.
     */
    val categories: StateFlow<List<*>> = categoriesFlow

    fun timeFilterFlow(): StateFlow<FilterTime?> = timeFilter

    fun setCategories(categories: List<*>) {
        categoriesFlow.value = categories
    }

    fun setTimeFilter(filterTime: FilterTime?) {
        timeFilter.value = filterTime
    }
}
