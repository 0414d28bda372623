/*
 * A text field that draws a gray hint after the typed text and, when its format attribute is 1,
 * inserts a slash after the first two characters as the user types. Attributes are read in init
 * before installFormatter, since the formatter is added only if formatMode is already 1. The
 * watcher records in beforeTextChanged whether the edit removed characters, and afterTextChanged
 * rebuilds the text through applySlashFormat and puts the cursor back.
 */
package ua.ralnorex.cosmos.ui.payment.credit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import com.fenvetro.dxmarket.client.util.dpToPx
import com.google.android.material.textfield.TextInputEditText
import com.ralmetro.android.R

class CosmosInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var placeholder: String = ""
    private val paint = Paint()

    private var formatMode: Int = 0
    /**
     * Written by the watcher's beforeTextChanged and read by applySlashFormat during the same
     * edit.
     */
    private var isDeleting: Boolean = false

    init {
        paint.color = Color.GRAY
        paint.textSize = 16.dpToPx(context).toFloat()

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.j)
            placeholder = ta.getString(R.styleable.l) ?: ""
            formatMode = ta.getInt(R.styleable.k, 0)
            paint.color = ta.getColor(R.styleable.m, Color.GRAY)
            ta.recycle()
        }
        installFormatter()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (placeholder.isBlank()) return

        val inputText = text.toString()
        // Measured with the hint paint, so hint alignment assumes this paint has the same size and
        // font as the field's text.
        val inputTextWidth = paint.measureText(inputText)

        if (isFocused) {
            if (inputText.isEmpty()) {
                canvas.drawText(placeholder, paddingLeft.toFloat(), baseline.toFloat(), paint)
            } else {
                drawPlaceholder(canvas, inputText, inputTextWidth)
            }
        } else if (inputText.isNotEmpty()) {
            drawPlaceholder(canvas, inputText, inputTextWidth)
        }
    }

    private fun drawPlaceholder(
        canvas: Canvas,
        inputText: String,
        inputTextWidth: Float
    ) {
        canvas.drawText(
            placeholder.substring(inputText.length),
            paddingLeft + inputTextWidth,
            baseline.toFloat(),
            paint
        )
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        invalidate()
    }

    /**
     * E.g. "123" gives "12/3"; "12" while typing gives "12/"; "12" after a deletion gives "12/" if
     * a slash was still there, else "1", so erasing the slash also drops the digit before it.
     */
    private fun applySlashFormat(raw: String, hasSlash: Boolean): String {
        return when {
            raw.length >= 3 -> raw.substring(0, 2) + "/" + raw.substring(2)
            raw.length == 2 && isDeleting -> {
                if (hasSlash) raw + "/" else raw.substring(0, 1)
            }
            raw.length == 2 -> raw + "/"
            else -> raw
        }
    }

    private fun installFormatter() {
        if (formatMode != 1) return

        this.addTextChangedListener(object : TextWatcher {
            // Blocks re-entry, since setText below fires this watcher again.
            private var editing = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // True when more characters were replaced than inserted, i.e. a deletion.
                isDeleting = count > after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editing) return
                if (editable.isNullOrEmpty()) return

                try {
                    editing = true

                    val hasSlash = editable.toString().contains("/")
                    val text = editable.toString().replace("/", "")

                    // Captured before setText replaces the content.
                    val selectionStart = this@CosmosInputEditText.selectionStart

                    val initLength = editable.length
                    val formatted =
                        applySlashFormat(text, hasSlash)
                    this@CosmosInputEditText.setText(formatted)

                    val newLength = formatted.length

                    if (initLength > newLength) {
                        val newSelection =
                            if (selectionStart == 2) 1 else selectionStart.coerceAtMost(newLength)
                        this@CosmosInputEditText.setSelection(newSelection)
                    } else {
                        this@CosmosInputEditText.setSelection(formatted.length)
                    }
                    editing = false
                } catch (e: Throwable) {
                    editing = false
                }
            }
        })
    }
}
