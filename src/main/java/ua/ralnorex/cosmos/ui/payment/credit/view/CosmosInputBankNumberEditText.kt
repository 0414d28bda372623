/*
 * A text field that draws a gray hint after whatever the user has typed, so the unfilled rest of a
 * template stays visible. Attributes are read once in init; onDraw paints either the whole hint
 * when focused and empty, or the hint's remaining characters just after the typed text, and each
 * focus change forces a redraw so the switch shows at once.
 */
package ua.ralnorex.cosmos.ui.payment.credit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import com.fenvetro.dxmarket.client.util.dpToPx
import com.google.android.material.textfield.TextInputEditText
import com.ralmetro.android.R

class CosmosInputBankNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {
    private var placeholder: String = ""
    private val paint: Paint = Paint()
    private var placeholderStartOffset = 0
    private var showPlaceholder = false

    init {
        paint.color = Color.GRAY
        paint.textSize = 16.dpToPx(context).toFloat()
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.e)
            placeholder = ta.getString(R.styleable.g) ?: placeholder
            paint.color = ta.getColor(R.styleable.h, Color.GRAY)
            placeholderStartOffset =
                ta.getDimension(R.styleable.i, 58f).toInt()
            showPlaceholder = ta.getBoolean(R.styleable.f, false)
            // Recycle returns the TypedArray for reuse and must come after the last read.
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hint is drawn only when the flag attribute was set true and the hint text is
        // non-blank.
        if (placeholder.isBlank() || !showPlaceholder) return
        val inputText = text.toString()
        // Widths are measured with the text view's own paint, not the placeholder paint
        val spaceWidth: Float = getPaint().measureText("")
        val inputTextWidth =
            getPaint().measureText(inputText) + spaceWidth
        if (isFocused) {
            if (inputText.isEmpty()) {
                canvas.drawText(
                    placeholder,
                    placeholderStartOffset.toFloat(),
                    baseline.toFloat(),
                    paint
                )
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
        // Draws the hint minus as many characters as were typed, e.g. hint "0000 0000" with input
        // "12" draws "00 0000"; input longer than the hint makes substring throw.
        canvas.drawText(
            placeholder.substring(inputText.length),
            placeholderStartOffset + inputTextWidth,
            baseline.toFloat(),
            paint
        )
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        invalidate()
    }
}
