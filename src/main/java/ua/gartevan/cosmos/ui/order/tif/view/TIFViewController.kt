/*
 * Binds the time-in-force section layout to its view state and sends user input back through the
 * state editor. The init block wires the title tap and the switch toggle, then subscribes binding
 * properties to the state's LiveData fields. Tapping the title opens a date picker seeded from the
 * state's date picker config. The chosen date and each switch change go to the editor as
 * onDateSelected and onGttToggled calls.
 */
package ua.gartevan.cosmos.ui.order.tif.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TifSectionLayoutBinding
import java.util.Calendar
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.gartevan.cosmos.ui.order.tif.state.TIFStateEditor
import ua.gartevan.cosmos.ui.order.tif.state.TIFViewState

@StabilityInferred(parameters = 1)
class TIFViewController(
    lifecycleOwner: LifecycleOwner,
    binding: TifSectionLayoutBinding,
    viewState: TIFViewState,
    stateEditor: TIFStateEditor,
) : ViewController<TifSectionLayoutBinding, TIFViewState, TIFStateEditor>(
    lifecycleOwner,
    binding,
    viewState,
    stateEditor
), DatePickerDialog.OnDateSetListener {

    /**
     * Uses the non-null constructor parameters, while later callbacks read the nullable inherited
     * binding, viewState and stateEditor.
     */
    init {
        setupListeners(binding)
        observeViewState(binding, viewState)
    }

    /**
     * Returns without showing anything once the binding or view state is gone, so a late tap does
     * nothing.
     */
    private fun showDatePicker() {
        val context = binding?.root?.context
        val state = viewState
        if (context == null || state == null) return
        val config = state.datePickerConfig
        val nowDate = config.selectedDate
        val minDate = config.minDate
        val maxDate = config.maxDate
        // Splits the selected epoch millis into year, month and day in the default time zone;
        // Calendar.MONTH is zero-based, so January is 0.
        val datePicker = Calendar.getInstance().apply {
            timeInMillis = nowDate
        }

        val datePickerDialog = DatePickerDialog(
            context,
            this,
            datePicker.get(Calendar.YEAR),
            datePicker.get(Calendar.MONTH),
            datePicker.get(Calendar.DAY_OF_MONTH)
        )

        // The bounds are epoch millis from the same config, and the picker blocks dates outside
        // them.
        datePickerDialog.datePicker.minDate = minDate
        datePickerDialog.datePicker.maxDate = maxDate
        datePickerDialog.show()
    }

    private fun setupListeners(binding: TifSectionLayoutBinding) {
        binding.orderSwitch.titleRes = R.string.qz
        binding.titleText.setOnClickListener { view ->
            showDatePicker()
        }
        binding.orderSwitch.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            stateEditor?.onGttToggled(isChecked)
        }
    }

    private fun observeViewState(binding: TifSectionLayoutBinding, viewState: TIFViewState) {
        // A selected GTD shows the section; otherwise it is hidden.
        viewState.gtdSelected.observe(lifecycleOwner) {
            binding.setVisible(it)
        }
        // One flag marks both the switch and the whole section invalid.
        viewState.lotsInvalid.observe(lifecycleOwner) {
            binding.orderSwitch.invalid = it
            binding.invalid = it
        }
        viewState.gtdVisible.observe(lifecycleOwner) {
            binding.orderSwitch.visible = it
        }
        viewState.sectionEnabled.observe(lifecycleOwner) {
            binding.setEnabled(it)
        }
        viewState.gtdHint.observe(lifecycleOwner) {
            binding.sectionTitle = it
        }
    }

    override fun onCleared() {

    }

    /**
     * The month arrives zero-based and is passed on unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        stateEditor?.onDateSelected(year, month, dayOfMonth)
    }
}
