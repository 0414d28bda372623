/*
 * Helpers for order-entry inputs: a hold-to-repeat handler for stepper images, and an EditText
 * updater that changes text without firing its watcher. The updater detaches the watcher, writes
 * only when the parsed value differs, keeps the caret and then reattaches the watcher.
 */
package ua.gartevan.cosmos.ui.order.utils

import android.os.Handler
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.fenvetro.mobtr.api.LongDecimal

/**
 * Milliseconds between repeats while a HoldableImageView is held, used as the postDelayed delay.
 */
private const val STEP_VALUE = 70

fun getStepValue(): Int {
    return STEP_VALUE
}

/**
 * Returns true only if it wrote. Any unparseable text maps to the same fallback, so two
 * unparseable strings count as equal and are not rewritten.
 */
private fun setPriceText(priceEdit: EditText, value: String?): Boolean {
    if (parseLongDecimal(priceEdit.text.toString()) != parseLongDecimal(value) && value != "N/A") {
        val selectionStart = priceEdit.selectionStart
        priceEdit.setText(value)
        if (value != null) {
            // Keeps the caret clipped to the new length; for example, a caret at 5 with new text
            // "12" ends up at 2.
            priceEdit.setSelection(selectionStart.coerceAtMost(value.length))
        }
        return true
    }
    return false
}

private fun parseLongDecimal(value: String?): Long {
    return try {
        LongDecimal.parse(value)
    } catch (e: NumberFormatException) {
        16L
    }
}

fun HoldableImageView.attachHoldRepeat(action: Runnable, handler: Handler): View {
    val incrementView = this
    val repeatRunnable = object : Runnable {
        override fun run() {
            action.run()
            handler.postDelayed(this, STEP_VALUE.toLong())
        }
    }
    // DOWN runs one step at once. Returning false lets the long-click start the repeat loop, which
    // runs until the hold-cancel callback removes it.
    incrementView.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> action.run()
        }
        false
    }
    incrementView.setOnLongClickListener {
        repeatRunnable.run()
        true
    }
    incrementView.setHoldCanceledListener {
        handler.removeCallbacks(repeatRunnable)
    }
    return incrementView
}

fun EditText?.updateField(
    strVal: String?,
    enabled: Boolean,
    watcher: TextWatcher?,
    forceUpdate: Boolean
) {
    val field = this ?: return

    // Detached during the write so that setText does not reach the watcher.
    field.removeTextChangedListener(watcher)
    if (forceUpdate) {
        setPriceText(field, strVal)
    } else {
        updateFieldIfNotEmpty(field, strVal)
    }
    field.isEnabled = enabled
    field.addTextChangedListener(watcher)
}

/**
 * An empty field stays empty unless forceUpdate is set.
 */
private fun updateFieldIfNotEmpty(field: EditText, value: String?) {
    if (field.text.isNotEmpty()) {
        setPriceText(field, value)
    }
}
