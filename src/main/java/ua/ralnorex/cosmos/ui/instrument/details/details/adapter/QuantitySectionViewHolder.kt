/*
 * Renders the order-quantity row of an instrument details list and turns the user's input into
 * actions for the optional handler. The plus/minus buttons, text edits, the keyboard Done key and
 * focus changes each dispatch their own action, while bindItem pushes the item's state back into
 * the binding. The focus state ties the two directions together: focus-losing steps run before the
 * increase and decrease actions, and bindItem only writes the quantity while the field is
 * unfocused. Every dispatch goes through a null-safe call, so without a handler the row shows data
 * but reports nothing.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.QuantitySectionBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.order.DecreaseQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.IncreaseQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ManualChangeQuantityAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.QuantityFieldFocusChangeAction
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.utils.HoldTouchListener
import ua.gartevan.cosmos.utils.KeyboardUtils

@SuppressLint("ClickableViewAccessibility") // touch listener used to implement holding
@StabilityInferred(parameters = 0)
class QuantitySectionViewHolder(
        private val actionHandler: ActionHandler<Any, Unit>?,
        binding: QuantitySectionBinding,
) : DetailsBaseViewHolder<QuantityItem, QuantitySectionBinding>(binding) {

    /**
     * Listeners are wired once per holder, not per bind, so reused holders never stack duplicate
     * watchers or click handlers.
     */
    init {
        // Each button gets both a touch listener and a click listener; the click listener is what
        // sends the quantity action.
        binding.quantityEditSection.incrementButton.setOnTouchListener(HoldTouchListener())
        binding.quantityEditSection.incrementButton.setOnClickListener(::onIncreaseClick)
        binding.quantityEditSection.incrementButton.tag = "keep_onclick_listeners"
        binding.quantityEditSection.decrementButton.setOnTouchListener(HoldTouchListener())
        binding.quantityEditSection.decrementButton.setOnClickListener(::onDecreaseClick)
        binding.quantityEditSection.decrementButton.tag = "keep_onclick_listeners"
        binding.quantityEditSection.quantityEditText.setOnEditorActionListener(
                ::onEditorAction
        )

        binding.quantityEditSection.quantityEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // empty
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // empty
                    }

                    // Fires after every change to the field's text and forwards the whole new
                    // string, not the delta; a null Editable becomes the string "null" through
                    // Kotlin's nullable toString.
                    override fun afterTextChanged(s: Editable?) {
                        actionHandler?.handle(
                                action = ManualChangeQuantityAction(
                                        value = s.toString()
                                )
                        )
                    }
                }
        )
        binding.quantityEditSection.quantityEditText.setOnFocusChangeListener(
                ::onQuantityFocusChanged
        )
    }

    /**
     * Focus is cleared and the keyboard hidden before the action is sent, so the field is
     * unfocused when the new quantity is bound and bindItem will write it.
     */
    private fun onIncreaseClick(view: View) {
        binding.quantityEditSection.quantityEditText.clearFocus()
        KeyboardUtils.hideKeyboardFromEditText(binding.quantityEditSection.quantityEditText)
        actionHandler?.handle(action = IncreaseQuantityAction)
    }

    private fun onDecreaseClick(view: View) {
        binding.quantityEditSection.quantityEditText.clearFocus()
        KeyboardUtils.hideKeyboardFromEditText(binding.quantityEditSection.quantityEditText)
        actionHandler?.handle(action = DecreaseQuantityAction)
    }

    /**
     * Returning false leaves the event unconsumed, so the editor's default handling for the key
     * still runs after focus is cleared.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Clear focus when IME_ACTION_DONE is pressed
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.quantityEditSection.quantityEditText.clearFocus()
        }
        return false
    }

    /**
     * Sends the raw focus flag on both gain and loss; clearFocus calls in this class also reach
     * here.
     */
    private fun onQuantityFocusChanged(view: View, hasFocus: Boolean) {
        actionHandler?.handle(
                action = QuantityFieldFocusChangeAction(hasFocus = hasFocus)
        )
    }

    /**
     * Each keyed block runs only when changePayload.isUnchanged reports true for that key; the
     * error and background block at the end runs on every bind.
     */
    override fun bindItem(
            item: QuantityItem,
            changePayload: ChangePayload,
    ) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        if (changePayload.isUnchanged("QUANTITY_HINT_KEY")) {
            binding.quantityEditSection.hint = item.quantityHint.resolve()
        }
        if (changePayload.isUnchanged("QUANTITY_KEY")) {
            // Skipping the write while the user is typing keeps the bound value from replacing
            // their in-progress text and cursor.
            if (!binding.quantityEditSection.quantityEditText.hasFocus()) {
                binding.quantityEditSection.text = item.quantity
            }
        }
        if (changePayload.isUnchanged("LOT_NAME_KEY")) {
            // Looks up a key built from the lowercased lot name, falling back to the raw name both
            // as the lookup default and if the lookup throws; for lotName "Lots" the key is
            // "lotname.lots" and the fallback title is "(Lots)".
            val localizedLotName = runCatching {
                localizationManager.getTextWithDefault("lotname.${item.lotName.lowercase()}", item.lotName)
            }.getOrElse { item.lotName }
            binding.title = "(${localizedLotName})"
        }
        if (changePayload.isUnchanged("QUANTITY_SHOW_TITLE_KEY")) {
            binding.highlighted = item.showTitle
        }

        // A whitespace-only error counts as no error; in that case the label is hidden and its
        // text is also cleared, so stale error text cannot show if it becomes visible again.
        if (item.error.isNotBlank()) {
            binding.quantityEditSection.container2.setBackgroundResource(
                    R.drawable.quantity_field_error_background
            )
            binding.quantityEditSection.label.visibility = View.VISIBLE
            binding.quantityEditSection.label.text = item.error
        } else {
            // Without an error, the field's background depends only on tradeSumEtFocusChange, not
            // on the edit text's own focus.
            if (item.tradeSumEtFocusChange) {
                binding.quantityEditSection.container2.setBackgroundResource(
                        R.drawable.quantity_field_focused_background
                )
            } else {
                binding.quantityEditSection.container2.setBackgroundResource(
                        R.drawable.quantity_field_background
                )
            }
            binding.quantityEditSection.label.visibility = View.GONE
            binding.quantityEditSection.label.text = ""
        }
    }
}
