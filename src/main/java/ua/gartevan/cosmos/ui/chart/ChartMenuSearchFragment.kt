/*
 * Chart-type search screen that, when a result is tapped, saves that instrument for the chart,
 * hides the keyboard and returns to the previous destination. The three steps run in order inside
 * one coroutine on the fragment's lifecycle scope, which is cancelled when that lifecycle is
 * destroyed.
 */
package ua.gartevan.cosmos.ui.chart

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.ui.search.BaseSearchFragment
import ua.gartevan.cosmos.ui.search.SearchTypeEnum
import ua.gartevan.cosmos.utils.KeyboardUtils

class ChartMenuSearchFragment : BaseSearchFragment() {

    private val chartManager: InstrumentChartManager by inject()

    override fun getSearchType(): SearchTypeEnum = SearchTypeEnum.CHART

    override fun onItemClick(instrumentName: String, instrumentSymbol: String) {
        lifecycleScope.launch {
            chartManager.saveInstrumentArgs(instrumentSymbol, instrumentName, null, true)
            KeyboardUtils.hideKeyboardFromActivity(activity)
            findNavController().navigateUp()
        }
    }
}
