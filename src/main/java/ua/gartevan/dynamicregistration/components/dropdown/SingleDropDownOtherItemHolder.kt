/*
 * Holder for the "other" row: an EditText whose hint is the item's name and whose text is the
 * free-form value the adapter keeps. When the field gains focus on an unselected row, the row
 * selects itself through the adapter. Because selection rebinds every row, focus is restored and
 * the keyboard shown after a short delay. Each text change goes back through dispatchOtherText,
 * and bind writes the stored text only when the row is selected, clearing the field otherwise.
 */
package ua.gartevan.dynamicregistration.components.dropdown

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

class SingleDropDownOtherItemHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val adapter: SingleDropDownAdapter
) : RecyclerView.ViewHolder(
    inflater.inflate(ua.gartevan.dynamicregistration.R.layout.item_single_drop_down_other, parent, false)
) {

    private var editText: EditText? = itemView.findViewById(ua.gartevan.dynamicregistration.R.id.other_edit_text)
    /**
     * With no Looper argument, this Handler uses the Looper of the thread that constructs the
     * holder.
     */
    private val handler = Handler()
    /**
     * Copy of the last bind's selected flag, read by the focus listener to skip reselecting a row
     * that is already selected.
     */
    private var selected = false
    /**
     * Keeps rebinding from stacking a second TextWatcher; the focus listener, by contrast, is
     * simply replaced on each bind.
     */
    private var textWatcherAdded = false

    private fun addListeners() {
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus || selected) return@setOnFocusChangeListener
            adapter.selectPosition(adapterPosition)
            // Wait for the rebind before restoring focus and showing the keyboard
            handler.postDelayed({
                editText?.requestFocus()
                showKeyboard()
            }, 100)
        }
        if (textWatcherAdded) return
        textWatcherAdded = true
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Fires for every change, including the setText in bind, so an unselected bind
                // sends an empty string and resets the adapter's stored text.
                adapter.dispatchOtherText(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }
        })
    }

    private fun applySelectedColors(selected: Boolean) {
        itemView.background.setTint(itemView.context.resources.run {
            getColor(if (selected) ua.gartevan.dynamicregistration.R.color.primary else ua.gartevan.dynamicregistration.R.color.light_background)
        })
        editText?.setTextColor(itemView.context.resources.run {
            getColor(if (selected) android.R.color.white else ua.gartevan.dynamicregistration.R.color.primary)
        })
        editText?.setHintTextColor(
            itemView.context.resources.run {
                getColor(if (selected) android.R.color.white else ua.gartevan.dynamicregistration.R.color.primary)
            }
        )
    }

    /**
     * SHOW_FORCED through toggleSoftInput flips the keyboard's visibility rather than only showing
     * it.
     */
    private fun showKeyboard() {
        (itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun bind(otherText: String, hint: String, selected: Boolean) {
        this.selected = selected
        editText?.hint = hint
        applySelectedColors(selected)
        addListeners()
        // Runs after addListeners, so the watcher already sees this write.
        editText?.setText(if (selected) otherText else "")
    }
}
