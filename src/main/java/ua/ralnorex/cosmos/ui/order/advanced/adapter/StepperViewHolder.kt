/*
 * Shows one stepper row for either a limit price or an order quantity, chosen by
 * StepperItem.stepperItemType. The minus and plus buttons and manual typing are each turned into
 * an action for actionHandler. bindItem stores the item that those listeners read, then refreshes
 * the label, value and background under separate payload keys. Like the stop-loss row, it detaches
 * its text watcher while writing the value, so that binding is not reported back as user input.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.ralmetro.android.databinding.StepperSectionBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.order.DecreaseQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.IncreaseQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ManualChangeQuantityAction
import ua.ralnorex.cosmos.ui.order.advanced.action.DecreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.IncreaseLimitAction
import ua.ralnorex.cosmos.ui.order.advanced.action.ManualChangeLimitQuantityAction
import ua.ralnorex.cosmos.ui.order.advanced.items.StepperItem
import ua.ralnorex.cosmos.ui.utils.HoldTouchListener
import ua.gartevan.cosmos.utils.KeyboardUtils

@SuppressLint("ClickableViewAccessibility")
class StepperViewHolder(
    private val actionHandler: ActionHandler<Any, Unit>?,
    binding: StepperSectionBinding
) : DetailsBaseViewHolder<StepperItem, StepperSectionBinding>(binding) {

    private var textWatcher: TextWatcher? = null
    private var item: StepperItem? = null

    init {
        binding.editTextPlusMinusBinding.apply {
            // Done clears focus, and returning false leaves the editor action unconsumed for
            // default handling.
            this.valueInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editTextPlusMinusBinding.valueInput.clearFocus()
                }

                return@setOnEditorActionListener false
            }
        }

        binding.editTextPlusMinusBinding.minusButton.setOnTouchListener(HoldTouchListener())
        binding.editTextPlusMinusBinding.plusButton.setOnTouchListener(HoldTouchListener())
        // PRICE uses the same limit actions as the LIMIT row of SLTPViewHolder, so either control
        // changes the same limit price.
        binding.editTextPlusMinusBinding.minusButton.setOnClickListener {
            val currentItem = item ?: return@setOnClickListener
            actionHandler?.handle(
                when (currentItem.stepperItemType) {
                    StepperItem.StepperItemType.PRICE -> DecreaseLimitAction
                    StepperItem.StepperItemType.QUANTITY -> DecreaseQuantityAction
                }
            )
            // Clearing focus lets the next bind write the stepped value, since bindItem skips the
            // field while it is focused.
            KeyboardUtils.hideKeyboardForView(binding.editTextPlusMinusBinding.valueInput)
            binding.editTextPlusMinusBinding.valueInput.clearFocus()
        }
        binding.editTextPlusMinusBinding.plusButton.setOnClickListener {
            val currentItem = item ?: return@setOnClickListener
            actionHandler?.handle(
                when (currentItem.stepperItemType) {
                    StepperItem.StepperItemType.PRICE -> IncreaseLimitAction
                    StepperItem.StepperItemType.QUANTITY -> IncreaseQuantityAction
                }
            )
            KeyboardUtils.hideKeyboardForView(binding.editTextPlusMinusBinding.valueInput)
            binding.editTextPlusMinusBinding.valueInput.clearFocus()
        }
        setupTextWatcher()
    }

    private fun setupTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Sends each edit as raw text, with a null Editable sent as an empty string. PRICE
            // goes to the limit action and QUANTITY to the quantity action.
            override fun afterTextChanged(text: Editable?) {
                item?.let {
                    actionHandler?.handle(
                        when (it.stepperItemType) {
                            StepperItem.StepperItemType.PRICE -> ManualChangeLimitQuantityAction(text?.toString() ?: "")
                            StepperItem.StepperItemType.QUANTITY -> ManualChangeQuantityAction(text?.toString() ?: "")
                        }
                    )
                }
            }
        }

        binding.editTextPlusMinusBinding.valueInput.addTextChangedListener(textWatcher)
    }

    /**
     * Must be paired with setupTextWatcher, which attaches a new watcher and replaces the stored
     * reference.
     */
    private fun removeTextWatcher() {
        textWatcher?.let {
            binding.editTextPlusMinusBinding.valueInput.removeTextChangedListener(it)
        }
    }

    override fun bindItem(item: StepperItem, changePayload: ChangePayload) {
        this.item = item
        if (changePayload.isUnchanged("TITLE")) {
            binding.label.text = item.title.resolve()
        }

        if (changePayload.isUnchanged("VALUE")) {
            // The value is not overwritten while the user is editing, and the watcher is off
            // during setText so the write does not produce a ManualChange action.
            if (!binding.editTextPlusMinusBinding.valueInput.isFocused) {
                removeTextWatcher()
                binding.editTextPlusMinusBinding.valueInput.setText(item.value.resolve())
                setupTextWatcher()
            }
        }

        if (changePayload.isUnchanged("BACKGROUND")) {
            // Passes the item's background to the binding's background property.
            binding.background = item.background
        }

        // Runs on every bind, whatever the payload, but calls tagView only when the root's current
        // tag differs from errorTag.
        if (binding.editTextPlusMinusBinding.root.tag != item.errorTag) {
            tagView(binding.editTextPlusMinusBinding.root, item.errorTag)
        }
    }

}
