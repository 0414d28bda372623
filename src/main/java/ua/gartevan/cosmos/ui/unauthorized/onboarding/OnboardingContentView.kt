/*
 * Custom view that paints a slanted, optionally shadowed background panel and, when enabled, a
 * triangular skip button with a label in its lower left corner. Colors, text and visibility flags
 * come from XML attributes in setupAttributes or from setters. onSizeChanged then builds both
 * paints and both paths from the current size, and onDraw paints them. A touch down inside the
 * skip triangle's bounding box calls onSkipButtonClick.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.ralmetro.android.R
import java.util.Locale

class OnboardingContentView : View {

    @ColorInt
    var contentBackgroundColor = Color.WHITE

    @ColorInt
    var skipColor = Color.BLUE

    @ColorInt
    var skipTextColor = Color.WHITE

    var skipText = "Skip"

    @ColorInt
    var shadowColor = Color.GRAY

    /**
     * Redraws on change: onDraw rebuilds the triangle while true and clears it while false.
     */
    var skipVisibility = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Read only in onSizeChanged, so a later change is redrawn at once, but the shadow layer
     * itself is set or cleared only on the next size change.
     */
    var shadowVisibility = true
        set(value) {
            field = value
            invalidate()
        }

    var onSkipButtonClick: (() -> Unit)? = null

    /**
     * Converted to pixels once per instance. It also serves as the shadow blur radius and as the
     * vertical margin of both paths.
     */
    private val shadowOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, context.resources.displayMetrics)
    private val triangleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53f, context.resources.displayMetrics)
    private val triangleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 123f, context.resources.displayMetrics)
    private val triangleInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.5f, context.resources.displayMetrics)
    private val skipTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    private val skipTextStartX = resources.getDimension(R.dimen.S)

    private val backgroundPaint = Paint()
    private val backgroundPath = Path()
    private val skipPaint = Paint()
    private val skipPath = Path()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(backgroundPath, backgroundPaint)

        if (skipVisibility) {
            drawSkipButton(canvas)
        } else {
            // Emptying skipPath also empties the bounds checked in onTouchEvent, so a hidden
            // button cannot be tapped.
            skipPaint.reset()
            skipPath.reset()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        with(backgroundPaint) {
            style = Paint.Style.FILL
            color = contentBackgroundColor
            isAntiAlias = true

            if (shadowVisibility) {
                // Blur radius is shadowOffset, offset 2px downward, in shadowColor.
                setShadowLayer(shadowOffset, 0f, 2f, shadowColor)
                setLayerType(LAYER_TYPE_HARDWARE, this)
            } else {
                clearShadowLayer()
            }
        }
        // With shadowOffset 50px, width 1000 and height 2000 the points are (1000,50), (0,100),
        // (0,1950), (1000,1900), (1000,100). Filling closes back to the start, so the top edge
        // slopes down to the left and the bottom edge slopes up to the right.
        backgroundPath.reset()
        backgroundPath.moveTo(width.toFloat(), shadowOffset)
        backgroundPath.lineTo(0f, 2 * shadowOffset)
        backgroundPath.lineTo(0f, height - shadowOffset)
        backgroundPath.lineTo(width.toFloat(), height - 2 * shadowOffset)
        backgroundPath.lineTo(width.toFloat(), 2 * shadowOffset)

        with(skipPaint) {
            style = Paint.Style.FILL
            color = skipColor
        }

        // Triangle with its vertical side on the left edge, its bottom shadowOffset above the view
        // bottom, and its tip triangleWidth in and triangleInset up.
        with(skipPath) {
            reset()
            moveTo(0f, height - shadowOffset)
            lineTo(triangleWidth, height - shadowOffset - triangleInset)
            lineTo(0f, height - shadowOffset - triangleHeight)
        }
    }

    /**
     * Only ACTION_DOWN is checked, and false is returned, so the view receives no further events
     * of that gesture. The test uses the path's bounding rectangle, so taps in its corners outside
     * the triangle also count.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val bounds = RectF()
            skipPath.computeBounds(bounds, true)
            if (bounds.contains(event.x, event.y)) onSkipButtonClick?.invoke()
        }
        return false
    }


    /**
     * Appends the triangle to skipPath on every draw, then reuses skipPaint for the label after
     * switching its color, so the fill color is set again before the triangle each call.
     */
    private fun drawSkipButton(canvas: Canvas?) {
        with(skipPaint) {
            style = Paint.Style.FILL
            color = skipColor
        }

        with(skipPath) {
            moveTo(0f, height - shadowOffset)
            lineTo(triangleWidth, height - shadowOffset - triangleInset)
            lineTo(0f, height - shadowOffset - triangleHeight)
        }

        canvas?.drawPath(skipPath, skipPaint)

        skipPaint.color = skipTextColor
        skipPaint.textSize = skipTextSize

        // The baseline sits half a text size below the triangle's vertical middle, roughly
        // centering the uppercased label; height 2000, shadowOffset 50, triangleHeight 106 and
        // text size 28 give 2000-50-53+14 = 1911.
        canvas?.drawText(
            skipText.uppercase(Locale.getDefault()),
            skipTextStartX,
            height - shadowOffset - triangleHeight / 2 + skipTextSize / 2,
            skipPaint
        )
    }

    /**
     * Assignments go through the setters, so skipVisibility and shadowVisibility also invalidate;
     * missing attributes keep the same defaults as the field initializers.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        // Obtain a typed array of attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.u0,
            0, 0).apply {
            // Extract custom attributes into member variables
            contentBackgroundColor = getColor(R.styleable.v0, Color.WHITE)
            shadowColor = getColor(R.styleable.w0, Color.GRAY)
            shadowVisibility = getBoolean(R.styleable.x0, true)
            skipColor = getColor(R.styleable.y0, Color.BLUE)
            skipTextColor = getColor(R.styleable.A0, Color.WHITE)
            skipVisibility = getBoolean(R.styleable.B0, false)
            skipText = getString(R.styleable.z0) ?: "Skip"
            // TypedArray objects are shared and must be recycled.
            recycle()
        }
    }

    companion object


}
