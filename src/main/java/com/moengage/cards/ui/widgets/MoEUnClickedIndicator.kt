package com.moengage.cards.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.moengage.cards.ui.R

/**
 * Class for configuring the UI of the view
 */
@Keep
class MoEUnClickedIndicator : View {

    /**
     * No attributes are read here, so the color stays 0 (transparent) until setColor is called.
     */
    constructor(context: Context?) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        getXmlAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getXmlAttrs(context, attrs)
    }

    /**
     * Defaults to 0 unless XML attributes or setColor supply a value.
     */
    private var color: Int = 0
    private val path = Path()
    private val paint = Paint()

    private fun configurePath(sideLength: Float, path: Path): Path {
        // Triangle along the top edge and the right edge, closed back to the origin
        return path.apply {
            reset()
            lineTo(sideLength, 0f)
            lineTo(sideLength, sideLength)
            lineTo(0f, 0f)
        }
    }

    private fun configurePaint(paint: Paint): Paint {
        return paint.apply {
            // The color is copied into the paint on every draw, so the latest value of color is
            // what gets drawn.
            color = this@MoEUnClickedIndicator.color
            isAntiAlias = true
        }
    }

    private fun getXmlAttrs(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.styleableAttrs,
            0, 0
        )
        // Falls back to grey rgb(97, 97, 97) when the attribute is absent; the typed array is
        // recycled even if reading throws.
        try {
            //get the color
            color = typedArray.getInteger(R.styleable.styleableIndex, Color.rgb(97, 97, 97))
        } finally {
            //recycle the typed array object
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the width is used as the side length, so the view's height does not change the
        // triangle.
        canvas.drawPath(
            configurePath(width.toFloat(), path),
            configurePaint(paint)
        )
    }

    /**
     * Function to set the color of the view
     *
     * @param color : value of color in int
     */
    fun setColor(color: Int) {
        this.color = color
    }
}
