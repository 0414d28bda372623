/*
 * Draws an overlay on a price chart with one row per pending order, one row per open position and
 * a current-price label, placing each row vertically by mapping its price through the grid's price
 * and y arrays. updateData stores the grid, the current rate and the net change, measures a shared
 * price-label width and then redraws. setOrders and setPositions replace their list and redraw.
 * Each redraw reuses row bindings keyed by order id or position code, creates missing ones and
 * removes rows no longer listed. Taps on a row's symbol icon reach onClick, which looks the icon's
 * tag up in the latest item maps and reports it to the close listener.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.overlay

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.fenvetro.dxmarket.client.model.chart.ChartCore
import com.fenvetro.dxmarket.client.model.chart.GridDrawResult
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ChartCurrentPriceItemBinding
import com.ralmetro.android.databinding.ChartPositionItemBinding

import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartOrderItem
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.ChartPositionItem
import ua.ralnorex.cosmos.ui.utils.formatSignedPriceWithPattern
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.ViewExtensions

class ChartPositionsContainer : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Receives close requests from taps on row icons; position calls carry the item's aggregation
     * flag and count as they are.
     */
    interface OrderPositionCloseListener {
        fun onPositionClose(
            positionCode: String,
            aggregated: Boolean,
            aggregationCount: Int
        )

        fun onOrderClose(orderId: String)
    }

    /**
     * Null until the first updateData; while null or empty, no order or position rows are drawn or
     * moved.
     */
    private var gridDrawResult: GridDrawResult? = null
    private var currentRateData: ChartCore.CurrentRateData? = null
    private var lastNetChange: Long? = null
    /**
     * May stay null, in which case taps are ignored.
     */
    var orderPositionCloseListener: OrderPositionCloseListener? = null
    var priceContext: HorizontalGridContext? = null

    /**
     * Width in pixels of the price label, set by measurePriceWidth; 0 means not measured yet, so
     * labels use WRAP_CONTENT.
     */
    private var priceWidth: Int = 0
    /**
     * Keyed by position code and filled only by createPositionView when it is asked to add the
     * view.
     */
    private val positionBindings = HashMap<String, ChartPositionItemBinding>()
    private val orderBindings = HashMap<String, ChartPositionItemBinding>()
    /**
     * Rebuilt on every drawPositions so onClick only resolves codes from the latest list.
     */
    private val positionItems = HashMap<String, ChartPositionItem>()
    private val orderItems = HashMap<String, ChartOrderItem>()

    /**
     * Replaced as a whole by setPositions; the list index sets the row's z order.
     */
    private var positions = listOf<ChartPositionItem>()
    private var orders = listOf<ChartOrderItem>()
    /**
     * Created during construction, so the label is already a child before any data arrives.
     */
    private val currentPriceView = createCurrentPriceView()
    private val rowHeight = resources.getDimension(R.dimen.t).toInt()
    private val marginStart = resources.getDimension(R.dimen.w).toInt()
    private val padding = resources.getDimension(R.dimen.w).toInt()
    /**
     * Must stay below rowHeight and marginStart, because createPositionView reads them while the
     * object is still being initialized. It is never added to the layout and is used only for its
     * text paint in measurePriceWidth.
     */
    private val measureBinding = createPositionView("", false, false)

    /**
     * Lays out the current-price label first and then both row kinds; any exception is logged, so
     * a failed draw leaves the previous layout in place.
     */
    private fun drawItems() {
        runCatching {
            currentRateData?.let {
                currentPriceView.text = it.currentRateValue

                val params = currentPriceView.layoutParams as LayoutParams

                // The label spans the rate box plus 7dp, for example x0 = 900 and x1 = 1000 give
                // 100 px plus 7dp.
                params.width = it.x1 - it.x0 + ViewExtensions.dpToPx(7, context)
                params.height = it.y1 - it.y0
                // With END gravity, this margin lines the label's right edge up with x1.
                params.marginEnd = width - it.x1

                currentPriceView.setPadding(ViewExtensions.dpToPx(8, context), 0, 0, 0)

                currentPriceView.translationY = it.y0.toFloat()
                currentPriceView.layoutParams = params

                if (currentPriceView.visibility != VISIBLE) {
                    currentPriceView.visibility = VISIBLE
                }

                // With no net change stored, the background keeps its previous drawable.
                lastNetChange?.let { netChange ->
                    currentPriceView.setBackgroundResource(
                        PositionUtils.chartCurrentPriceBackground(context, netChange)
                    )
                }
            }

            drawPositions()
            drawOrders()
        }.onFailure {
            logError("fifi ChartPositionsContainer drawItems error=${it.message}")
        }
    }

    private fun drawOrders() {
        runCatching {
            // An empty grid would leave priceToY with no lines to map against, so the draw stops
            // here.
            val grid = gridDrawResult ?: return@runCatching
            if (grid.length == 0) return@runCatching

            // Rebuilt so that onClick can tell order tags from position tags.
            orderItems.clear()
            val keys = HashSet<String>()
            orders.forEachIndexed { i, item ->
                orderItems[item.orderId] = item
                keys += item.orderId
                // Creating an order view also registers it in orderBindings and adds it to the
                // layout.
                val binding = orderBindings[item.orderId]
                    ?: createOrderView(item.orderId, item.direction)

                binding.symbolIcon.tag = item.orderId
                binding.sideText.text = item.quantity
                binding.volumeText.text =
                    priceContext?.getLabelText(LongDecimal.toDouble(item.price))

                // Orders take z values from 0 up, below every position row.
                binding.root.translationZ = i.toFloat()
                // Centers the row on its price; rowHeight / 2 is integer division.
                binding.root.translationY =
                    priceToY(LongDecimal.toDouble(item.price)).toFloat() - rowHeight / 2

                updatePriceWidth(binding)
            }

            // Keeps the current-price label above all rows.
            currentPriceView.translationZ = (orders.size + positions.size).toFloat()

            (orderBindings.keys - keys).forEach { symbol ->
                orderBindings[symbol]?.let { removeView(it.root) }
                orderBindings.remove(symbol)
            }
        }.onFailure {
            logDebug("fifi ChartPositionsContainer drawOrders error=${it.message}")
        }
    }

    private fun drawPositions() {
        runCatching {
            val grid = gridDrawResult ?: return@runCatching
            if (grid.length == 0) return@runCatching

            positionItems.clear()
            val keys = HashSet<String>()

            positions.forEachIndexed { i, item ->
                positionItems[item.positionCode] = item
                keys += item.positionCode
                // Passing true makes createPositionView add the view and store it in
                // positionBindings.
                val binding = positionBindings[item.positionCode]
                    ?: createPositionView(item.positionCode, item.direction, true)

                val pnl = item.pnl
                // Formats the profit with the account currency pattern and no pip size.
                val pnlFormatted = formatSignedPriceWithPattern(
                    unscaledPrice = pnl,
                    pipSize = null,
                    priceFormatPattern = (context.applicationContext as CosmosApplication).account.currencyFormatPattern
                )

                binding.volumeText.layoutParams.width = priceWidth.takeIf {
                    it > 0
                } ?: WindowManager.LayoutParams.WRAP_CONTENT

                updatePriceWidth(binding)

                binding.sideText.text = item.amount
                binding.profitText.text = pnlFormatted
                // Zero and positive profit share the first color; only a negative sign selects the
                // second.
                binding.profitText.setTextColor(
                    if (LongDecimal.sign(pnl) >= 0) context.getThemeColor(R.attr.e0)
                    else context.getThemeColor(R.attr.s0)
                )
                binding.volumeText.text =
                    priceContext?.getLabelText(LongDecimal.toDouble(item.price))

                // Positions start at orders.size, so every position sits above every order.
                binding.root.translationZ = (orders.size + i).toFloat()
                binding.root.translationY =
                    priceToY(LongDecimal.toDouble(item.price)).toFloat() - rowHeight / 2
            }

            currentPriceView.translationZ = (orders.size + positions.size).toFloat()

            (positionBindings.keys - keys).forEach { code ->
                positionBindings[code]?.let { removeView(it.root) }
                positionBindings.remove(code)
            }
        }.onFailure {
            logError("fifi ChartPositionsContainer drawPositions error=${it.message}")
        }
    }

    /**
     * Returns 0 when there is no grid or the price is above every grid line.
     */
    private fun priceToY(price: Double): Int {
        val grid = gridDrawResult ?: return 0
        if (grid.length == 0) return 0

        // Needs at least two grid entries, because the step comes from the first two lines.
        val pixStep = (grid.priceArray[1] - grid.priceArray[0]).toDouble()
        val pixLength = grid.yArray[0] - grid.yArray[1]

        // Takes the first line whose price is at or above the input and interpolates down from it.
        // For example, prices [100, 110] with ys [500, 400] and price 105 give 400 + (110 - 105) /
        // 10 * 100 = 450. A price below 100 matches the first line and is extrapolated below y
        // 500.
        for (i in 0 until grid.length) {
            if (price <= grid.priceArray[i]) {
                return (grid.yArray[i] + (grid.priceArray[i] - price) / pixStep * pixLength).toInt()
            }
        }

        return 0
    }

    /**
     * Starts hidden and right-aligned; drawItems shows it and sets its size and position.
     */
    private fun createCurrentPriceView(): TextView {
        val binding = ChartCurrentPriceItemBinding.inflate(LayoutInflater.from(context))
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.END
        binding.priceText.visibility = GONE
        binding.priceText.layoutParams = params
        binding.priceText.translationZ = 20f
        binding.priceText.gravity = Gravity.CENTER

        addView(binding.root)

        return binding.priceText
    }

    private fun createOrderView(
        tag: String,
        direction: Boolean
    ): ChartPositionItemBinding {
        // Passing false keeps the order out of positionBindings; it is registered in orderBindings
        // below.
        val binding = createPositionView(
            tag = tag,
            direction = direction,
            addView = false
        )

        val color = context.getThemeColor(R.attr.x0)
        binding.itemLayout.setBackgroundResource(R.drawable.o0)

        binding.symbolIcon.imageTintList = ColorStateList.valueOf(color)
        binding.closeIcon.imageTintList = ColorStateList.valueOf(color)

        binding.volumeText.setBackgroundResource(R.drawable.p0)
        binding.bottomDivider.visibility = GONE
        // Order rows show only the side text and the price label, without profit, price text or
        // divider.
        binding.profitText.visibility = GONE
        binding.priceText.visibility = GONE
        binding.volumeText.setTextColor(color)
        binding.bottomDivider.setBackgroundColor(context.getThemeColor(R.attr.x0))

        orderBindings[tag] = binding

        addView(binding.root)
        return binding
    }

    /**
     * if direction == null, no direction icon is shown
     */
    private fun createPositionView(
        tag: String,
        direction: Boolean?,
        addView: Boolean
    ): ChartPositionItemBinding {
        val binding = ChartPositionItemBinding.inflate(LayoutInflater.from(context))

        runCatching {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                rowHeight,
            )
            params.marginStart = marginStart
            binding.root.layoutParams = params

            // The tag is the key that onClick uses to find the order or position.
            binding.symbolIcon.setOnClickListener(this)
            binding.symbolIcon.tag = tag

            // A resource id of 0 clears any previous image.
            val directionResId = when (direction) {
                true -> R.drawable.H1
                false -> R.drawable.M1
                null -> 0
            }
            FS.Resources_setImageResource(binding.directionIcon, directionResId)

            // Both null and true use the first color; only false uses the second.
            val colorId = if (direction == false) R.attr.s0 else R.attr.e0
            binding.sideText.setTextColor(context.getThemeColor(colorId))

            if (addView) {
                addView(binding.root)
                positionBindings[tag] = binding
            }
        }.onFailure {
            logDebug("fifi ChartPositionsContainer initPositionView ${it.message}")
        }

        return binding
    }

    /**
     * Measures the label of the last grid price with the hidden binding's paint and adds padding
     * on both sides. If priceContext is null, the measured width is 0 and the result is just twice
     * the padding.
     */
    private fun measurePriceWidth() {
        val grid = gridDrawResult ?: return
        if (grid.length == 0) return
        val bounds = Rect()
        val text = priceContext?.getLabelText(grid.priceArray[grid.length - 1]) ?: ""
        measureBinding.volumeText.paint.getTextBounds(text, 0, text.length, bounds)
        priceWidth = padding * 2 + bounds.width()
    }

    // gives the price label the measured maximum label width
    private fun updatePriceWidth(binding: ChartPositionItemBinding) {
        runCatching {
            // WindowManager.LayoutParams inherits WRAP_CONTENT from ViewGroup.LayoutParams, so a
            // width of 0 falls back to wrapping.
            binding.volumeText.layoutParams.width = priceWidth.takeIf {
                it > 0
            } ?: WindowManager.LayoutParams.WRAP_CONTENT
        }.onFailure {
            logDebug("fifi ChartPositionsContainer updatePriceWidth=${it.message}")
        }
    }

    fun updateData(
        data: GridDrawResult,
        currentRateData: ChartCore.CurrentRateData,
        currentRateNetChange: Long
    ) {
        gridDrawResult = data
        this.currentRateData = currentRateData
        lastNetChange = currentRateNetChange

        // Measuring before drawing ensures the rows pick up the width for the new grid.
        runCatching {
            measurePriceWidth()
            drawItems()
        }.onFailure {
            logError("fifi ChartPositionsContainer error=${it.message}")
        }
    }

    /**
     * Redraws both row kinds; before the first updateData only the current-price label can change.
     */
    fun setOrders(newOrders: List<ChartOrderItem>) {
        orders = newOrders
        drawItems()
    }

    fun setPositions(newPositions: List<ChartPositionItem>) {
        positions = newPositions
        drawItems()
    }

    override fun onClick(v: View?) {
        // Order ids are checked first, so a tag present in both maps is reported as an order. Tags
        // found in neither map are ignored.
        when (val tag = v?.tag as? String) {
            null -> return
            in orderItems -> orderPositionCloseListener?.onOrderClose(tag)
            else -> positionItems[tag]?.let{ positionItem ->
                orderPositionCloseListener?.onPositionClose(
                    positionCode = positionItem.positionCode,
                    aggregated = positionItem.aggregated,
                    aggregationCount = positionItem.aggregationCount,
                )
            }
        }
    }
}
