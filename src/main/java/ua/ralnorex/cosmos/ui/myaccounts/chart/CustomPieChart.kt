/*
 * Draws a ring chart of account amounts with title and price text in the middle. setChartData is
 * the only entry point. It stores the title, takes the size from layoutParams and derives the gap
 * and the minimum share. It then turns each PieChartDataModel into a ChartItem with start and
 * sweep angles, measures both texts, places the concentric rects and invalidates. onDraw draws the
 * title, the price, and then either a plain background ring or four arcs per slice, all from state
 * set by the last setChartData call.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.fullstory.FS
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.getThemeColor

class CustomPieChart : View {

	companion object

	/**
	 * Turns degrees into a fraction of a full turn, so 90° becomes 0.25.
	 */
	private val angleScale = 1.0f / 360.0f
	/**
	 * Holds sliceGap / 360; layoutSlices treats it as the smallest share of the total, while
	 * drawHighlightArc uses it as degrees.
	 */
	private var minSweepAngle = 0.0F
	/**
	 * Degrees left empty beside each slice, derived from the view height in setChartData.
	 */
	private var sliceGap = 0.0F
	/**
	 * Ring thickness in pixels; only the two-argument constructor reads it from attributes,
	 * otherwise it stays 70.
	 */
	private var strokeWidth = 70.0f
	private var viewWidth = 0
	private var viewHeight = 0

	/**
	 * Built by layoutSlices and read by drawSlices on every draw.
	 */
	private var slices = emptyList<ChartItem>()
	private var title: PieChartTitleDataModel? = null

	//Rects
	private val fullRectDefault = RectF()
	private val geRectInside = RectF()
	private val geRectOutside = RectF()
	private val geMiddleInsideRect = RectF()
	private val geMiddleOutsideRect = RectF()

	private val geRectBackgroundPaint = Paint()

	private var titleColor = Color.BLACK
	private val titlePaint = Paint()
	private val rectTitle = Rect()

	private var subtitleColor = Color.BLACK
	private val subTitlePaint = Paint()
	private val rectSubtitle = Rect()


	constructor(context: Context) : super(context)

	@SuppressLint("Recycle")
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		val array = context.obtainStyledAttributes(attrs, R.styleable.B)
		strokeWidth = array.getDimension(R.styleable.D, 70.0f)
		titleColor = array.getColor(R.styleable.E, Color.BLACK)
		subtitleColor = array.getColor(R.styleable.C, Color.BLACK)
		array.recycle()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	private fun createRoundCapPaint(item: PieChartDataModel) =
		Paint().apply {
			color = context.getThemeColor(item.accountIndicator)
			// Round-cap arcs are half the ring thickness wide, for example 35 px for a 70 px ring.
			strokeWidth = getInOutRect()
			style = Paint.Style.STROKE
			strokeCap = Paint.Cap.ROUND
		}

	private fun updateRects() {
		// A quarter of strokeWidth; with 70 px it is 17.5, giving insets of 17.5, 26.25, 35 and
		// 43.75 for the four slice rects and 35 for the background rect.
		val gap = getInOutRect() / 2

		geRectInside.apply {
			setRectMargin(geRectInside, gap)
			setRectMargin(geMiddleInsideRect, 3 * gap / 2)
			setRectMargin(geMiddleOutsideRect, 2 * gap)
			setRectMargin(geRectOutside, 5 * gap / 2)
			setRectMargin(fullRectDefault, strokeWidth / 2)
		}

	}

	private fun createSquareCapPaint(item: PieChartDataModel) =
		Paint().apply {
			color = context.getThemeColor(item.accountIndicator)
			strokeWidth = getCenterRect()
			style = Paint.Style.STROKE
			strokeCap = Paint.Cap.SQUARE
		}

	private fun createChartItem(item: PieChartDataModel, startAngle: Float, sweepAngle: Float) =
		ChartItem(
			item.id, startAngle, sweepAngle,
			item.accountIndicator,
			createSquareCapPaint(item),
			createRoundCapPaint(item)
		)

	/**
	 * Each sweep is the item's share of title.value, not of the list sum, scaled to the arc left
	 * after gaps. Example with sliceGap 5 and amounts 75 and 25 of 100: availableArc is 360 −
	 * 2·2·6 = 336, so slice one starts at 6 and sweeps 252, and slice two starts at 270 and sweeps
	 * 84, leaving 6 degrees before the first slice.
	 */
	private fun layoutSlices(list: List<PieChartDataModel>, title: PieChartTitleDataModel) {
		val newSlices = mutableListOf<ChartItem>()
		val multiplier = 360.0F / title.value.toFloat()

		val minimizedSlices = list.filter {
			it.accountAmountValue * multiplier * angleScale < minSweepAngle
		}


		// Each slice reserves sliceGap + 1 degrees on both sides, and each raised slice reserves
		// sliceGap more.
		val availableArc = 360.0F - list.size * 2 * (sliceGap + 1.0F) - minimizedSlices.size * sliceGap
		var currentAngle = sliceGap + 1.0F
		list.forEachIndexed { index, model ->
			var sweep = multiplier * model.accountAmountValue * angleScale
			// Shares below minSweepAngle, and zero amounts, are raised to minSweepAngle so every
			// item still gets an arc.
			if (sweep < minSweepAngle || model.accountAmountValue == 0.0) {
				sweep = minSweepAngle.toDouble()
			}
			val sliceSweep = sweep.toFloat() * availableArc
			newSlices += createChartItem(model, currentAngle, sliceSweep)
			// getSliceGap adds both gaps between slices but only one after the last, matching the
			// single gap before the first.
			currentAngle += sliceSweep + getSliceGap(list.size, index)
		}

		slices = newSlices
	}

	private fun initBackgroundPaint() {
		geRectBackgroundPaint.apply {
			color = context.getThemeColor(R.attr.M0)
			strokeWidth = this@CustomPieChart.strokeWidth
			style = Paint.Style.STROKE
			strokeCap = Paint.Cap.BUTT
		}
	}

	private fun initSubtitlePaint() {
		subTitlePaint.typeface = ResourcesCompat.getFont(context, R.font.c)

		subTitlePaint.run {
			color = subtitleColor
			textSize = context.resources.getDimension(R.dimen.i0)
			// This typeface replaces the font assigned just above.
			typeface = FS.typefaceCreateDerived(Typeface.DEFAULT, Typeface.BOLD)
			// These bounds set drawSubtitle's horizontal centring and baseline offset.
			getTextBounds(title?.price, 0, title?.price?.length ?: 0, rectSubtitle)

			// handle case where draw coordinate different than rect state
			if (rectSubtitle.height() < textSize / 2) {
				// For example, textSize 40 with a 15 px bounds height gives a 32 px height.
				rectSubtitle.bottom = rectSubtitle.top + (textSize * 0.8).toInt()
			}
		}
	}

	private fun getCenterRect() =
		strokeWidth / 2

	private fun getInOutRect() =
		strokeWidth / 2

	/**
	 * Insets the rect by margin on every side of the view size, so all rects share one centre.
	 */
	private fun setRectMargin(rect: RectF, margin: Float) {
		rect.left = margin
		rect.top = margin
		rect.bottom = viewHeight - margin
		rect.right = viewWidth - margin
	}

	private fun initTitlePaint() {
		titlePaint.typeface = ResourcesCompat.getFont(context, R.font.b)
		titlePaint.color = titleColor
		titlePaint.textSize = context.resources.getDimension(R.dimen.n0)
		titlePaint.getTextBounds(title?.title, 0, title?.title?.length ?: 0, rectTitle)
	}

	/**
	 * Trims 12 × minSweepAngle degrees off each end; with minSweepAngle 5/360 that is about 0.17°.
	 */
	private fun drawHighlightArc(canvas: Canvas, item: ChartItem, rect: RectF) {
		canvas.drawArc(
			rect,
			item.startAngle + minSweepAngle * 12,
			item.sweepAngle - minSweepAngle * 24,
			false,
			item.paint
		)
	}

	private fun drawSlices(canvas: Canvas) {
		// A missing, NaN or zero total draws only the full background ring, so sweeps computed
		// from such a total are never drawn.
		if (title == null || title?.value?.isNaN() == true || title?.value == 0.0) {
			canvas.drawArc(fullRectDefault, 0.0f, 360.0f, false, geRectBackgroundPaint)
		} else {
			slices.forEach {
				// Two round-cap arcs and two square-cap arcs are drawn per slice, and later arcs
				// paint over earlier ones.
				drawSliceArc(canvas, it, geRectInside)
				drawHighlightArc(canvas, it, geMiddleInsideRect)
				drawHighlightArc(canvas, it, geMiddleOutsideRect)
				drawSliceArc(canvas, it, geRectOutside)
			}
		}
	}

	private fun drawSubtitle(canvas: Canvas) {
		// Here x holds the baseline, one text height below centre, and y the centred left edge;
		// drawText receives them as (y, x).
		val x: Float = ((viewHeight / 2) + rectSubtitle.height()).toFloat()
		val y: Float = ((viewWidth - rectSubtitle.width()) / 2).toFloat()
		canvas.drawText(title?.price ?: "", y, x, subTitlePaint)
	}

	private fun drawSliceArc(canvas: Canvas, item: ChartItem, rect: RectF) {
		canvas.drawArc(rect, item.startAngle, item.sweepAngle, false, item.roundedPaint)
	}

	private fun drawTitle(canvas: Canvas) {
		// The title baseline sits 0.4 text heights above centre, so the title appears above the
		// price.
		val x: Float = ((viewHeight / 2) - rectTitle.height() * 0.4).toFloat()
		val y: Float = ((viewWidth - rectTitle.width()) / 2).toFloat()
		canvas.drawText(title?.title ?: "", y, x, titlePaint)
	}



	private fun getSliceGap(size: Int, index: Int): Float {
		// The last slice gets only the trailing gap, which together with the leading gap set in
		// layoutSlices closes the ring.
		if (size - 1 == index) {
			return sliceGap + 1.0f
		}
		return (sliceGap + 1.0f) * 2
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Texts are drawn first, so arcs paint over them where they overlap.
		drawTitle(canvas)
		drawSubtitle(canvas)
		drawSlices(canvas)
	}

	/**
	 * Sizes come from layoutParams, not from measuring, so they must be explicit pixel values with
	 * a non-zero height before this call.
	 */
	fun setChartData(list: List<PieChartDataModel>, title: PieChartTitleDataModel) {
		this.title = title
		viewWidth = this.layoutParams.width
		viewHeight = this.layoutParams.height

		// For example, height 630 and strokeWidth 70 give sliceGap 90 / 630 × 35 = 5°.
		sliceGap = 90.0f / viewHeight * getCenterRect()
		minSweepAngle = angleScale * sliceGap


		// The gap and minimum are set first because layoutSlices uses them, and the title and size
		// are set before the texts are measured and the rects placed.
		layoutSlices(list, title)
		initTitlePaint()
		initSubtitlePaint()
		updateRects()
		initBackgroundPaint()
		invalidate()
	}
}
