/*
 * Clickable span that runs its callback, which must be set before any click, and never underlines
 * its text.
 */
package ua.gartevan.cosmos.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan : ClickableSpan() {

    lateinit var callback: () -> Unit

    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
