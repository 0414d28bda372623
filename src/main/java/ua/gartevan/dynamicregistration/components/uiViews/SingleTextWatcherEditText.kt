/*
 * Registers one TextWatcher at construction that passes the text after each change to whatever
 * callback is current. A flag lets a prefill through without notifying it.
 */
package ua.gartevan.dynamicregistration.components.uiViews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * An edit text with one text-change callback. Setting a callback replaces the previous one, and
 * text put in with setTextWithNoTextChangeCallback (a prefill) does not reach it.
 */
class SingleTextWatcherEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var textChangeCallback: ((String?) -> Unit)? = null
    /**
     * False only while setTextWithNoTextChangeCallback runs.
     */
    private var notifyTextChange = true

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The callback gets the whole text, or null for a null Editable. Nothing is sent
                // before a callback is set.
                if (notifyTextChange) textChangeCallback?.invoke(s?.toString())
            }
        })
    }

    fun setTextChangeCallback(callback: (String?) -> Unit) {
        textChangeCallback = callback
    }

    fun setTextWithNoTextChangeCallback(text: CharSequence?) {
        notifyTextChange = false
        try {
            // setText calls the watcher before it returns, so the flag is still false when
            // checked.
            setText(text)
        } finally {
            // Done in finally so later edits still reach the callback even if setText throws.
            notifyTextChange = true
        }
    }
}
