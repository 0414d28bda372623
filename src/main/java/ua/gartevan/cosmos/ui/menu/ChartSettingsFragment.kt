/*
 * Shows a single spinner for choosing the chart type, along with localized toolbar and label
 * texts, and pops the back stack on toolbar navigation. The spinner entries are the localized
 * names from chartSettingsManager.getChartTypes() in list order, so a spinner position is also an
 * index into that list. The stored selection is applied before the fragment registers itself as
 * listener. onItemSelected saves a choice and tracks an analytics event only when it differs from
 * the stored index.
 */
package ua.gartevan.cosmos.ui.menu

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentChartSettingsBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.events.OldChartSettingsClick
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.data.managers.ChartSettingsManager

class ChartSettingsFragment : BaseBindingFragment<FragmentChartSettingsBinding>(),
    AdapterView.OnItemSelectedListener {

    private val localizationManager: LocalizationManager by inject()
    private val chartSettingsManager: ChartSettingsManager by inject()

    override fun getLayoutId(): Int = R.layout.n4

    /**
     * Example: with stored index 1, a callback for position 1 (such as the spinner reporting its
     * initial selection) does nothing. Position 2 calls selectChartType("main_menu", 2) and tracks
     * OldChartSettingsClick with getChartTypes()[2].name.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (chartSettingsManager.indexOfSelectedChartType() != position) {
            chartSettingsManager.selectChartType("main_menu", position)
            baseAnalyticsManager.trackEvent(
                OldChartSettingsClick(chartSettingsManager.getChartTypes()[position].name)
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = localizationManager.getText(R.string.GH)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.textView.text = localizationManager.getText(R.string.Ra)
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.a1,
            chartSettingsManager
                .getChartTypes()
                .map { localizationManager.getText(it.localizationKey) }
        )
        spinner.adapter = spinnerAdapter
        spinner.setSelection(chartSettingsManager.indexOfSelectedChartType())
        spinner.onItemSelectedListener = this
    }

    /**
     * Reads through binding on every access, so it is only usable while the view binding exists.
     */
    private val spinner: AppCompatSpinner
        get() = binding.spinner
}
