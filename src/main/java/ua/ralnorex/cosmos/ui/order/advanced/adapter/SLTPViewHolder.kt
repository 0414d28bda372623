/*
 * Shows one editable row of an advanced order form (a limit price, stop loss or take profit,
 * chosen by SLTPItem.type) with an enable checkbox, a minus/plus stepper, a text field and a
 * dropdown hint. Every user gesture is turned into a type-specific action object and passed to
 * stopLossChangeHandler. The holder never changes values itself. New values only come back through
 * bindItem. bindItem stores the item first, because every listener reads the shared item field and
 * does nothing while it is null. It then updates each part of the row under its own payload key.
 * Programmatic writes to the text field and the checkbox detach their listeners first, so that
 * binding does not send actions back to the handler.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.ralmetro.android.R
import com.ralmetro.android.databinding.StopLossSectionBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.order.FieldFocusChangeAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.EnabledTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeLimitQuantityAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeStopLossAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeTakeProfitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.OpenLimitDropDown
import ua.ralnorex.cosmos.ui.order.advanced.action.OpenStopLossDropDown
import ua.ralnorex.cosmos.ui.order.advanced.action.OpenTakeProfitDropDown
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.utils.DecimalDigitsInputFilter
import ua.ralnorex.cosmos.ui.utils.HoldTouchListener
import ua.gartevan.cosmos.utils.KeyboardUtils

/**
 * The touch listeners on the stepper buttons are set without a performClick override, which is why
 * the lint check is suppressed for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
class SLTPViewHolder(
    val stopLossChangeHandler: ActionHandler<Any, Unit>?,
    binding: StopLossSectionBinding
) : DetailsBaseViewHolder<SLTPItem, StopLossSectionBinding>(binding) {

    /**
     * Holds the watcher that is currently attached, so removeTextWatcher can detach that exact
     * instance. Each call to setupTextWatcher replaces it with a new object.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Stays null until the first bindItem call. Until then, every listener in this class ignores
     * events.
     */
    private var item: SLTPItem? = null

    init {
        binding.editTextPlusMinusV2Binding.valueInput.apply {
            hint = "0"
            setHintTextColor(ContextCompat.getColor(this@SLTPViewHolder.context, R.color.M1))

            // Reports focus gained and lost together with the row type. This lets the handler
            // track which field is being edited.
            this.setOnFocusChangeListener { _, hasFocus ->
                item?.let {
                    stopLossChangeHandler?.handle(FieldFocusChangeAction(it.type, hasFocus))
                }
            }
            // Returning false leaves the event unconsumed, so the default Done handling still runs
            // after focus is cleared.
            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editTextPlusMinusV2Binding.valueInput.clearFocus()
                }

                return@setOnEditorActionListener false
            }
        }

        binding.editTextPlusMinusV2Binding.minusButton.setOnTouchListener(HoldTouchListener())
        binding.editTextPlusMinusV2Binding.plusButton.setOnTouchListener(HoldTouchListener())
        binding.editTextPlusMinusV2Binding.minusButton.setOnClickListener {
            // A tap before the first bind is dropped instead of being sent with an unknown type.
            val currentItem = item ?: return@setOnClickListener
            stopLossChangeHandler?.handle(
                when (currentItem.type) {
                    SLTPItem.SLTPType.LIMIT -> DecreaseLimitAction
                    SLTPItem.SLTPType.STOP_LOSS -> DecreaseStopLossAction
                    SLTPItem.SLTPType.TAKE_PROFIT -> DecreaseTakeProfitAction
                }
            )
            // Hiding the keyboard and clearing focus matters here: bindItem skips writing the
            // value while the field has focus, so without this a stepped value would not appear in
            // the field.
            KeyboardUtils.hideKeyboardForView(binding.editTextPlusMinusV2Binding.valueInput)
            binding.editTextPlusMinusV2Binding.valueInput.clearFocus()
        }

        binding.editTextPlusMinusV2Binding.plusButton.setOnClickListener {
            val currentItem = item ?: return@setOnClickListener
            stopLossChangeHandler?.handle(
                when (currentItem.type) {
                    SLTPItem.SLTPType.LIMIT -> IncreaseLimitAction
                    SLTPItem.SLTPType.STOP_LOSS -> IncreaseStopLossAction
                    SLTPItem.SLTPType.TAKE_PROFIT -> IncreaseTakeProfitAction
                }
            )
            KeyboardUtils.hideKeyboardForView(binding.editTextPlusMinusV2Binding.valueInput)
            binding.editTextPlusMinusV2Binding.valueInput.clearFocus()
        }

        // Tapping the hint text asks the handler to open the dropdown that matches this row's
        // type.
        binding.hintText.setOnClickListener {
            item?.let { item ->
                stopLossChangeHandler?.handle(
                    when (item.type) {
                        SLTPItem.SLTPType.LIMIT -> OpenLimitDropDown
                        SLTPItem.SLTPType.STOP_LOSS -> OpenStopLossDropDown
                        SLTPItem.SLTPType.TAKE_PROFIT -> OpenTakeProfitDropDown
                    }
                )
            }
        }

        // A tap anywhere on the content area toggles the checkbox through performClick, which
        // fires the checked listener. This happens only when isEnabled resolves true.
        binding.contentLayout.setOnClickListener {
            item?.let {
                if (it.isEnabled.resolve()) {
                    binding.enabledCheckBox.performClick()
                }
            }
        }

        setupTextWatcher()
        setupCheckedListener()
    }

    /**
     * Each checkbox change sends an Enabled*Action carrying the new checked state. bindItem
     * detaches this listener while it sets the state itself.
     */
    private fun setupCheckedListener() {
        binding.enabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
            item?.let { item ->
                stopLossChangeHandler?.handle(
                    when (item.type) {
                        SLTPItem.SLTPType.LIMIT -> EnabledLimitAction(isChecked)
                        SLTPItem.SLTPType.STOP_LOSS -> EnabledStopLossAction(isChecked)
                        SLTPItem.SLTPType.TAKE_PROFIT -> EnabledTakeProfitAction(isChecked)
                    }
                )
            }
        }
    }

    private fun setupTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each edit sends the raw field text, with no parsing. A null Editable is sent as an
            // empty string.
            override fun afterTextChanged(text: Editable?) {
                item?.let {
                    stopLossChangeHandler?.handle(
                        when (it.type) {
                            SLTPItem.SLTPType.LIMIT -> ManualChangeLimitQuantityAction(text?.toString() ?: "")
                            SLTPItem.SLTPType.STOP_LOSS -> ManualChangeStopLossAction(text?.toString() ?: "")
                            SLTPItem.SLTPType.TAKE_PROFIT -> ManualChangeTakeProfitAction(text?.toString() ?: "")
                        }
                    )
                }
            }
        }

        binding.editTextPlusMinusV2Binding.valueInput.addTextChangedListener(textWatcher)
    }

    /**
     * Detaches only the instance stored in textWatcher. setupTextWatcher must follow, or the field
     * stops reporting edits.
     */
    private fun removeTextWatcher() {
        textWatcher?.let {
            binding.editTextPlusMinusV2Binding.valueInput.removeTextChangedListener(it)
        }
    }

    override fun bindItem(item: SLTPItem, changePayload: ChangePayload) {
        this.item = item

        // A resolved title of 0 means there is no string resource, so the label is cleared;
        // passing 0 to getText would throw Resources.NotFoundException.
        if (item.title.resolve() == 0) {
            binding.labelText.text = ""
        } else {
            binding.labelText.text = context.resources.getText(item.title.resolve())
        }
        // The extra section heading is visible only on a STOP_LOSS row whose showSectionTitle is
        // true. On other rows it is hidden, though its text is still set.
        binding.textView23.visibility =
            if ((item.type == SLTPItem.SLTPType.STOP_LOSS) && item.showSectionTitle) View.VISIBLE else View.GONE
        binding.textView23.text = context.resources.getText(R.string.oP)

        if (item.type == SLTPItem.SLTPType.TAKE_PROFIT) {
            binding.valueText.setTextColor(binding.valueText.context.getColor(R.color.J0))
        } else {
            binding.valueText.setTextColor(binding.valueText.context.getColor(R.color.C1))
        }

        // Both the error key and the focus key lead to the same refresh, because the field
        // background depends on both the error and fieldEtFocusChange.
        if (changePayload.isUnchanged("ERROR_KEY")) {
            updateErrorState(item)
        }

        if (changePayload.isUnchanged("FieldEtFocusChange")) {
            updateErrorState(item)
        }

        // The checked listener is removed before isChecked is set and attached again afterwards.
        // Without this, restoring state from the item would send an Enabled*Action back to the
        // handler as if the user had tapped.
        if (changePayload.isUnchanged("IS_ACTIVE_KEY")) {
            val isActive = item.isActive.resolve()
            val isEnabled = item.isEnabled.resolve()
            clearCheckedListener()
            updateCheckedState(isActive, isEnabled)
            setupCheckedListener()
            updateActiveVisibility(isActive, isEnabled)
            updateValueVisibility()
            updateBottomTitleVisibility()
        }

        if (changePayload.isUnchanged("IS_ENABLED_KEY")) {
            binding.enabledCheckBox.isEnabled = item.isEnabled.resolve()
        }

        if (changePayload.isUnchanged("MAX_FRACTIONAL_LENGTH_KEY")) {
            updateFractionalFilter()
        }

        // While the user is typing, an incoming value is ignored so the text under the cursor is
        // not replaced. The watcher is detached around setText so the write does not come back as
        // a ManualChange action.
        if (changePayload.isUnchanged("PRICE_KEY")) {
            if (!binding.editTextPlusMinusV2Binding.valueInput.isFocused) {
                removeTextWatcher()
                binding.editTextPlusMinusV2Binding.valueInput.setText(item.value.resolve())
                setupTextWatcher()
            }
        }

        if (changePayload.isUnchanged("BOTTOM_TITLE_KEY")) {
            // A bottomTitleRes of 0 leaves the previous title text in place. Only its visibility
            // is recomputed later.
            if (item.bottomTitleRes != 0) binding.titleText.text = context.resources.getText(item.bottomTitleRes)
            updateValueVisibility()
        }

        if (changePayload.isUnchanged("VALUE_KEY")) {
            binding.valueText.text = item.bottomValue.resolve()
            updateBottomTitleVisibility()
        }

        if (changePayload.isUnchanged("DROPDOWN_TITLE")) {
            binding.hintText.text = item.dropdownTitle
        }
    }

    /**
     * Chooses the field state in priority order: a non-empty error shows the message under the
     * field and uses the Le background; otherwise fieldEtFocusChange selects Me; otherwise Ke.
     * Both non-error branches clear and hide the message.
     */
    private fun updateErrorState(item: SLTPItem) {
        val hasFieldEtFocusChange = item.fieldEtFocusChange

        val backgroundRes = when {
            item.error.resolve().isNotEmpty() -> {
                binding.unitText.text = item.error.resolve()
                binding.unitText.visibility = View.VISIBLE
                R.drawable.Le
            }

            hasFieldEtFocusChange -> {
                binding.unitText.text = ""
                binding.unitText.visibility = View.GONE
                R.drawable.Me
            }

            else -> {
                binding.unitText.text = ""
                binding.unitText.visibility = View.GONE
                R.drawable.Ke
            }
        }
        binding.editTextPlusMinusV2Binding.root.setBackgroundResource(backgroundRes)
    }

    private fun clearCheckedListener() {
        binding.enabledCheckBox.setOnCheckedChangeListener(null)
    }

    /**
     * LIMIT follows isActive alone; the other two types also need isEnabled. Example: with
     * isActive true and isEnabled false, a LIMIT box is checked but a STOP_LOSS box is not.
     */
    private fun updateCheckedState(isActive: Boolean, isEnabled: Boolean) {
        item?.let { item ->
            when (item.type) {
                SLTPItem.SLTPType.LIMIT -> binding.enabledCheckBox.isChecked = isActive
                SLTPItem.SLTPType.STOP_LOSS -> binding.enabledCheckBox.isChecked = isActive && isEnabled
                SLTPItem.SLTPType.TAKE_PROFIT -> binding.enabledCheckBox.isChecked = isActive && isEnabled
            }
        }
    }

    /**
     * The bottom value is shown only when the row is active, enabled and has a non-empty
     * bottomValue. A disabled row with a value hides it.
     */
    fun updateValueVisibility() {
        item ?: return
        binding.valueText.visibility =
            if (item?.isActive?.resolve() == true && item?.isEnabled?.resolve() == true && item?.bottomValue?.resolve()!!.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Same active and enabled conditions as the value, plus a non-zero bottomTitleRes.
     */
    fun updateBottomTitleVisibility() {
        item ?: return
        binding.titleText.visibility =
            if (item?.isActive?.resolve() == true && item?.isEnabled?.resolve() == true && item?.bottomTitleRes != 0) View.VISIBLE else View.GONE
    }

    /**
     * Uses the same split as updateCheckedState, so the stopLossLayout section is visible exactly
     * when the checkbox is set checked.
     */
    private fun updateActiveVisibility(isActive: Boolean, isEnabled: Boolean) {
        item ?: return

        when (item?.type) {
            SLTPItem.SLTPType.LIMIT -> {
                binding.stopLossLayout.visibility = if (isActive) View.VISIBLE else View.GONE
            }
            else -> {
                binding.stopLossLayout.visibility = if (isActive && isEnabled) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Keeps at most one DecimalDigitsInputFilter and leaves every other filter in place. For
     * example, a maxFractionalLength of 2 with no filter appends one. A later value of 4 updates
     * that filter in place, and null removes it. The filters array is assigned back because adding
     * to the copied list alone does not change the EditText.
     */
    private fun updateFractionalFilter() {
        item ?: return
        val editText = binding.editTextPlusMinusV2Binding.valueInput
        val currentFilter = editText.filters.filterIsInstance<DecimalDigitsInputFilter>().firstOrNull()
        val currentFilters = editText.filters.toMutableList()

        val maxFrac = item?.maxFractionalLength

        if (maxFrac != null) {
            if (currentFilter == null) {
                currentFilters.add(DecimalDigitsInputFilter(maxFrac))
                editText.filters = currentFilters.toTypedArray()
            } else {
                currentFilter.setMaxDecimalDigits(maxFrac)
            }
        } else if (currentFilter != null) {
            currentFilters.remove(currentFilter)
            editText.filters = currentFilters.toTypedArray()
        }
    }
}
