/*
 * A bottom dialog binds three checkbox rows to a controller's chart view state and sends each
 * toggle to the controller's state editor. The checkboxes take their starting values from the view
 * state, and then listeners are attached. An observer on chartSettings enables or disables the
 * first row. When it disables the row, it also clears the row through a separate callback path.
 * Every access goes through nullable binding and controller references, so a missing binding or
 * controller turns the calls into no-ops.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.settings

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartStateEditor
import ua.ralnorex.cosmos.ui.instrument.details.chart.ChartViewState
import com.ralmetro.android.databinding.FragmentSimpleChartSettingsBinding

class ChartSettingsBottomDialog :
    CosmosBottomDialog<FragmentSimpleChartSettingsBinding, DialogController<ChartViewState, ChartStateEditor>>(
        "chart_settings_bottom_dialog_tag"
    ) {

    override val layoutId: Int = R.layout.fragment_simple_chart_settings

    override fun isEnableDefaultBg(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is built, which is why this runs in
        // onCreate rather than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.ChartSettingsBottomDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        // Checked states are restored before any listener is attached, so restoring them does not
        // call back into the state editor. A missing state value falls back to unchecked.
        binding?.thirdItemBinding?.checkBox?.isChecked = controller?.viewState?.chartSettings?.value ?: false
        binding?.firstItemBinding?.checkBox?.isChecked = controller?.viewState?.aggregatedPosition?.value ?: false
        binding?.secondItemBinding?.checkBox?.isChecked = controller?.viewState?.aggregationPeriod?.value ?: false
        // This row's checked state comes from chartSettings, but toggling it calls
        // setPositionsVisible.
        binding?.thirdItemBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            controller?.stateEditor?.setPositionsVisible(isChecked)
        }
        // Reacts to each change of chartSettings for the view's lifetime and gates the first row
        // on the new value.
        controller?.viewState?.chartSettings?.observe(viewLifecycleOwner) {
            updateEnabledState(it)
        }
        binding?.secondItemBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            controller?.stateEditor?.setOrdersVisible(isChecked)
        }
        bindDefaultToggle()
        // The button only closes the dialog and makes no state-editor call.
        binding?.resetButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun updateEnabledState(enabled: Boolean) {
        if (enabled) {
            binding?.firstItemBinding?.root?.alpha = 1f
        } else {
            binding?.firstItemBinding?.root?.alpha = 0.5f
            // Uncheck through a listener without the default flag, then restore the default listener
            binding?.firstItemBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
                controller?.stateEditor?.setAggregatedPositionVisible(
                    isChecked,
                    false
                )
            }
            // This fires the temporary listener only if the box was checked. If it was already
            // unchecked, no editor call is made.
            binding?.firstItemBinding?.checkBox?.isChecked = false
            bindDefaultToggle()
        }
        // Both the row and its checkbox are switched, so neither accepts taps while disabled.
        binding?.firstItemBinding?.root?.isEnabled = enabled
        binding?.firstItemBinding?.root?.isClickable = enabled
        binding?.firstItemBinding?.checkBox?.isEnabled = enabled
        binding?.firstItemBinding?.checkBox?.isClickable = enabled
    }

    /**
     * This listener is installed at startup and reinstalled after each forced uncheck, so user
     * taps always pass true as the second argument.
     */
    private fun bindDefaultToggle() {
        binding?.firstItemBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            controller?.stateEditor?.setAggregatedPositionVisible(
                isChecked,
                true
            )
        }
    }

    companion object
}
