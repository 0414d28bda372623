/*
 * Binds a stepper row: an editable integer field between decrement and increment buttons, bounded
 * by the item's minValue and maxValue. bindItem stores the item, fills the title and the text, and
 * wires both buttons. A shared TextWatcher checks typed text and toggles the error label. Button
 * clicks and valid typed values both end in the subclass's onValueChanged. Text written by code
 * detaches the watcher first, so each change is reported once and never as typing.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStepperItem
import ua.gartevan.cosmos.utils.KeyboardUtils

abstract class BaseOrderCommissionStepperViewHolder<VDB : ViewDataBinding>(
    binding: VDB
) : OrderCommissionsViewHolder<OrderCommissionsStepperItem, VDB>(binding) {

    /**
     * Last bound item. The watcher reads its bounds and error message from it, and falls back to a
     * 0..0 range while it is null.
     */
    protected var item: OrderCommissionsStepperItem? = null
        private set

    /**
     * Off by default, so hideKeyboard does nothing until a subclass calls
     * setKeyboardEnabled(true).
     */
    private var keyboardEnabled: Boolean = false

    abstract val titleView: TextView

    abstract val decrementButton: View

    abstract val incrementButton: View

    abstract val valueInput: EditText

    abstract val errorText: TextView

    protected fun setKeyboardEnabled(keyboardEnabledValue: Boolean) {
        keyboardEnabled = keyboardEnabledValue
    }

    override fun bindItem(item: OrderCommissionsStepperItem, payload: ChangePayload) {
        this.item = item

        titleView.text = item.name

        // Detaching the watcher around the bound value keeps a rebind from firing onValueChanged
        // or the error check.
        valueInput.removeTextChangedListener(valueWatcher)
        // Do not overwrite the text while the user is editing it
        if (item.value != valueInput.text.toString() && !valueInput.isFocused) {
            valueInput.setText(item.value, TextView.BufferType.EDITABLE)
        }
        valueInput.addTextChangedListener(valueWatcher)

        // Steps from whatever is typed, not from item.value. Empty or non-numeric text gives null
        // and only hides the button. Example with min 1 and max 5: text 2 becomes 1, which equals
        // min, so decrement hides, increment shows and 1 is applied. Text 1 gives 0, which is out
        // of range, so decrement just hides.
        decrementButton.setOnClickListener {
            val valueStr = valueInput.text.toString()
            val curValue = valueStr.toIntOrNull()
            hideKeyboard()
            val newValue = curValue?.minus(1)
            if (newValue != null && isInRange(
                    newValue,
                    item.minValue,
                    item.maxValue
                )
            ) {
                decrementButton.visibility =
                    if (newValue == item.minValue) View.INVISIBLE else View.VISIBLE
                incrementButton.visibility = View.VISIBLE
                applyValue(newValue)
            } else {
                decrementButton.visibility = View.INVISIBLE
            }
        }

        // Mirror of decrement. With max 5, text 4 becomes 5, so increment hides and 5 is applied.
        // Text 5 gives 6, which is out of range, so increment hides and nothing is applied.
        incrementButton.setOnClickListener {
            val valueStr = valueInput.text.toString()
            val curValue = valueStr.toIntOrNull()
            hideKeyboard()
            val newValue = curValue?.plus(1)
            if (newValue != null && isInRange(newValue, item.minValue, item.maxValue)) {
                decrementButton.visibility = View.VISIBLE
                incrementButton.visibility = if (newValue == item.maxValue) View.INVISIBLE else View.VISIBLE
                applyValue(newValue)
            } else {
                incrementButton.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Focus is cleared after hiding the keyboard, because bindItem will not overwrite a focused
     * field.
     */
    private fun hideKeyboard() {
        if (keyboardEnabled) {
            KeyboardUtils.hideKeyboardFromEditText(valueInput)
            valueInput.clearFocus()
        }
    }

    /**
     * Attached only outside programmatic writes, so in this class it reacts to user typing. Both
     * of its branches show both buttons again, undoing any hiding done by the clicks.
     */
    private val valueWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty or non-numeric text parses to null and counts as out of range, so errorMessage
            // is shown and onValueChanged is not called. In range, for example "3" with 1..5, the
            // error hides and 3 is reported.
            if (isInRange(s.toString().toIntOrNull(), item?.minValue ?: 0, item?.maxValue ?: 0)) {
                decrementButton.visibility = View.VISIBLE
                incrementButton.visibility = View.VISIBLE
                errorText.visibility = View.GONE
                onValueChanged(s.toString().toIntOrNull() ?: 0)
            } else {
                decrementButton.visibility = View.VISIBLE
                incrementButton.visibility = View.VISIBLE
                errorText.visibility = View.VISIBLE
                errorText.setText(item?.errorMessage)
            }
        }
    }

    /**
     * Reports the value itself, because the watcher that would otherwise react is detached during
     * the write.
     */
    private fun applyValue(value: Int) {
        // Detach the watcher so the programmatic change is not handled as user input
        valueInput.removeTextChangedListener(valueWatcher)
        valueInput.setText(value.toString(), TextView.BufferType.EDITABLE)
        valueInput.addTextChangedListener(valueWatcher)
        onValueChanged(value)
    }

    abstract fun onValueChanged(value: Int)

    /**
     * Inclusive at both ends, and null is never in range.
     */
    private fun isInRange(value: Int?, minValue: Int, maxValue: Int): Boolean {
        return value != null && value in minValue..maxValue
    }

}
