/*
 * Binds the header row of the accounts list: equity, profit/loss, balance and bonus texts, an
 * optional task card, and two equity line charts built from MyAccountsViewModel's snapshot cache
 * for the selected time range. bind is split into blocks, each guarded by payloads.isUnchanged for
 * its own key, so one bind can refresh only some parts of the row. Taps do not change the bound
 * item; they go out through navHandler or the constructor callbacks, and new state arrives on a
 * later bind. The gestureActive flag is shared by bind, the chart listeners and
 * updateHighlightInfo: while it is true the header texts show the touched record, and when it
 * turns false they are restored from the saved P/L text and the item.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.asLiveData
import com.aries.ui.view.radius.RadiusTextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvetro.dxmarket.client.ui.misc.SimpleOnChartGestureListener
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsHeaderItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenBonusList
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenTermsOfBonusDialog
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.equity.data.EquityRecord
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsViewModel
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsHeaderItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.TimeRange
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.myaccounts.chart.ChartCrosshairMarker
import ua.ralnorex.cosmos.ui.utils.FixedAsteriskTransformationMethod
import ua.ralnorex.cosmos.ui.utils.formatCurrency
import ua.ralnorex.cosmos.ui.utils.formatCurrencySafely
import ua.ralnorex.cosmos.utils.charting.charts.LineChart
import ua.ralnorex.cosmos.utils.charting.components.XAxis
import ua.ralnorex.cosmos.utils.charting.data.Entry
import ua.ralnorex.cosmos.utils.charting.data.LineData
import ua.ralnorex.cosmos.utils.charting.data.LineDataSet
import ua.ralnorex.cosmos.utils.charting.highlight.Highlight
import ua.ralnorex.cosmos.utils.charting.interfaces.datasets.ILineDataSet
import ua.ralnorex.cosmos.utils.charting.listener.ChartTouchListener
import ua.ralnorex.cosmos.utils.charting.listener.OnChartValueSelectedListener
import ua.gartevan.cosmos.data.managers.AmountDisplayManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import androidx.core.content.ContextCompat.getColor
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * The three callbacks only report what the user asked for (task tap, the inverted expanded state,
 * a new range). Apart from the range buttons' bold and selected styling, the views change only
 * after a new item is bound.
 */
class MyAccountsHeaderViewHolder(
    binding: MyAccountsHeaderItemBinding,
    private val navHandler: NavActionHandler,
    private val onTaskClick: (AccountTaskModel) -> Unit,
    private val onChartExpanded: (Boolean) -> Unit,
    private val onTimeRangeChanged: (TimeRange) -> Unit,
) : CosmosViewHolder<MyAccountsItem, MyAccountsHeaderItemBinding>(binding) {

    /**
     * Fallback width for the primary chart when it has not been measured yet: the screen width
     * minus 20dp on each side. For example, a 1080px screen at density 3 gives 1080 - 60 * 2 =
     * 960.
     */
    private val chartWidth: Float = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f) * 2).toFloat()

    /**
     * Resolved lazily through Koin; its customerInfo is read on every chart bind to decide whether
     * charts are shown at all.
     */
    private val accountRepository: AccountRepository by inject(AccountRepository::class.java)

    /**
     * Created once per holder. bind removes this LiveData's observers for the owner before
     * observing again, so rebinding leaves a single observer per owner.
     */
    private val visibilityLiveData = AmountDisplayManager.visibility.asLiveData()

    /**
     * Assigned at the start of bind. The click handlers, updateLastPoint and updateHighlightInfo
     * all read it, so none of them may run before the first bind.
     */
    private lateinit var headerItem: MyAccountsHeaderItem

    /**
     * Pattern for the x-axis labels: an abbreviated month name followed by a two-digit day, in the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())

    /**
     * True from an ACTION_DOWN on the expanded primary chart until that gesture ends or nothing is
     * selected. While it is true, bind and the last-point update leave the equity and P/L views
     * alone so the touched record stays visible.
     */
    private var gestureActive = false
    /**
     * Runs the delayed highlight updates on the main thread; updateHighlightInfo clears all of its
     * pending callbacks when it resets.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The item's latest P/L text and range label, kept so updateHighlightInfo can put them back
     * after a gesture.
     */
    private var pnlText: String = ""
    private var pnlLabel: String = ""

    /**
     * The cast assumes that this holder is only ever bound with a MyAccountsHeaderItem; any other
     * item type throws ClassCastException.
     */
    override fun bind(item: MyAccountsItem, payloads: ChangePayload) {
        headerItem = item as MyAccountsHeaderItem

        val context = binding.root.context
        // When the binding has no lifecycle owner, nothing observes the setting, and the amount
        // views keep whatever transformation they already have.
        binding.lifecycleOwner?.let { owner ->
            visibilityLiveData.removeObservers(owner)
            visibilityLiveData.observe(owner) { isVisible ->
                if (isVisible) {
                    binding.statusView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.hintView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.subtitleView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.valueView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    FS.Resources_setImageResource(binding.badge, R.drawable.k8)
                } else {
                    binding.statusView.transformationMethod = FixedAsteriskTransformationMethod
                    binding.hintView.transformationMethod = FixedAsteriskTransformationMethod
                    binding.subtitleView.transformationMethod = FixedAsteriskTransformationMethod
                    binding.valueView.transformationMethod = FixedAsteriskTransformationMethod
                    FS.Resources_setImageResource(binding.badge, R.drawable.e8)
                }
                // After the transformation is swapped, hintView is recolored from the first number
                // in its text: 0.0 (or no number) gives Q1, a negative value gives C1, and
                // anything else gives J0. For example, "$-12.50" yields -12.5 and so C1.
                val value = parseAmount(binding.hintView.text?.toString())
                binding.hintView.setTextColor(getColor(context, when {
                    value == 0.0 -> R.color.Q1
                    value < 0 -> R.color.C1
                    else -> R.color.J0
                }))
            }
        }
        // This only flips the shared setting; the observer above is what applies the change to the
        // views.
        binding.badge.setOnClickListener {
            AmountDisplayManager.toggleVisibility()
        }

        // The equity text is skipped while a gesture shows a touched record; it is restored later
        // from headerItem.equityStr.
        if (payloads.isUnchanged("equity_key") && !gestureActive) {
            binding.statusView.text = item.equityStr
        }
        // pnlText and pnlLabel are stored even during a gesture, so the restore path in
        // updateHighlightInfo shows the newest values.
        if (payloads.isUnchanged("fpl_key")) {
            pnlText = item.plStr
            pnlLabel = localizationManager.getText(item.selectedTimeRange.stringRes)
            if (!gestureActive) {
                binding.hintView.text = pnlText
                // Here the color depends on whether the text contains a minus sign at all, so an
                // amount of zero gets J0. The visibility observer instead parses the number and
                // gives zero Q1.
                binding.hintView.setTextColor(getColor(context, if (pnlText.contains("-")) R.color.C1 else R.color.J0))
                binding.detailView.text = pnlLabel
            }
        }
        if (payloads.isUnchanged("balance_key")) {
            binding.subtitleView.text = item.balanceStr
        }
        if (payloads.isUnchanged("bonus_key")) {
            binding.valueView.text = item.bonusStr
        }
        binding.icon.setOnClickListener {
            navHandler.handle(OpenTermsOfBonusDialog)
        }
        binding.valueView.setOnClickListener {
            navHandler.handle(OpenBonusList())
        }

        // The task card and flag are shown only for a non-null, enabled task for which isPor() is
        // false; in every other case both are hidden.
        if (payloads.isUnchanged("task_key")) {
            val task = item.task
            if (task != null && task.enabled && !task.isPor()) {
                binding.flag.visibility = View.VISIBLE
                binding.menuItemTask.root.visibility = View.VISIBLE
                binding.menuItemTask.textView.text = task.message
                binding.menuItemTask.frameLayout.setOnClickListener {
                    onTaskClick(task)
                }
                // Activated tasks use their own buttonText, or the zJ string when that text is
                // empty. Tasks that are not activated always show TJ.
                binding.menuItemTask.radiusTextView.text =  if (task.activated) {
                    if (TextUtils.isEmpty(task.buttonText)) {
                        localizationManager.getText(R.string.zJ)
                    } else {
                        task.buttonText
                    }
                } else {
                    localizationManager.getText(R.string.TJ)
                }
                // The background is set through the view's delegate, and init() is called to apply
                // it.
                binding.menuItemTask.radiusTextView.delegate.setBackgroundColor(getColor(context, R.color.p)).init()
            } else {
                binding.flag.visibility = View.GONE
                binding.menuItemTask.root.visibility = View.GONE
            }
        }

        if (payloads.isUnchanged("chart_data_key")) {
            val header = headerItem

            // The snapshot cache is read straight from MyAccountsViewModel, keyed by the selected
            // range. A missing entry while the chart is expanded counts as loading, but a missing
            // entry while it is collapsed does not.
            val cachedResponse = MyAccountsViewModel.getEquitySnapshotCache()[header.selectedTimeRange]
            val isLoading = cachedResponse == null && header.isChartExpanded
            val customerInfo = accountRepository.customerInfo
            val records = cachedResponse?.records

            // The first three branches hide every chart view. They apply when the cached list
            // exists but is empty, when the customer lacks full registration or a first deposit,
            // or when isNoPOI is true. A null customerInfo skips the second and third checks.
            when {
                records?.isEmpty() == true -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.secondaryChart.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                    binding.arrow.visibility = View.GONE
                }
                customerInfo != null && (!customerInfo.fullRegistration || !customerInfo.firstDeposited) -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.secondaryChart.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                    binding.arrow.visibility = View.GONE
                }
                customerInfo != null && customerInfo.isNoPOI -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.secondaryChart.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                    binding.arrow.visibility = View.GONE
                }
                else -> {
                    // When expanded, the content layout with the primary chart is shown. When
                    // collapsed, the small secondary chart and the divider appear in its place.
                    // The arrow is shown in both states.
                    binding.contentLayout.visibility = if (header.isChartExpanded) View.VISIBLE else View.GONE
                    binding.secondaryChart.visibility = if (header.isChartExpanded) View.GONE else View.VISIBLE
                    binding.dividerView.visibility = if (header.isChartExpanded) View.GONE else View.VISIBLE
                    binding.arrow.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the primary chart's space while the
                    // progress bar shows.
                    if (isLoading) {
                        binding.primaryChart.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.primaryChart.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        // A missing cache entry reaches this point only when the chart is
                        // collapsed. Both charts are then bound to an empty list.
                        val chartRecords = cachedResponse?.records ?: emptyList()
                        // With fewer than two points the trend counts as rising
                        val isUp = chartRecords.size < 2 || (chartRecords.last().equity >= chartRecords.first().equity)
                        val lineColor = getColor(context, if (isUp) R.color.J0 else R.color.C1)
                        val gradientColor = getColor(context, if (isUp) R.color.c0 else R.color.D)

                        // The label is visible only for TimeRange.ALL. Tapping it opens an info
                        // popup with the k5 text and no title.
                        binding.labelView.visibility =
                            if (header.selectedTimeRange == TimeRange.ALL) View.VISIBLE else View.INVISIBLE
                        binding.labelView.setOnClickListener {
                            navHandler.handle(
                                OpenInfoPopup(
                                    view = binding.labelView,
                                    dto = InfoAlertDto(
                                        titleText = "",
                                        descriptionText = localizationManager.getText(R.string.k5),
                                        positiveButtonRes = R.string.HN
                                    )
                                )
                            )
                        }
                        FS.Resources_setImageResource(
                            binding.arrow,
                            if (header.isChartExpanded) R.drawable.O1 else R.drawable.J1,
                        )
                        // Tapping the P/L text, the arrow or the divider reports a request to flip
                        // the expanded state.
                        binding.hintView.setOnSingleClickListener {
                            onChartCardClick()
                        }
                        binding.arrow.setOnSingleClickListener {
                            onChartCardClick()
                        }
                        binding.dividerView.setOnSingleClickListener {
                            onChartCardClick()
                        }
                        // Each range button maps to one time range. Note that the button names do
                        // not follow the order of the ranges; for example, buttonTwo is ONE_WEEK.
                        val buttonsToRanges = mapOf(
                            binding.buttonTwo to TimeRange.ONE_WEEK,
                            binding.buttonOne to TimeRange.ONE_MONTH,
                            binding.buttonThree to TimeRange.THREE_MONTHS,
                            binding.buttonFour to TimeRange.ALL,
                        )

                        // The listeners are set again on every chart bind. Each one captures this
                        // map, so onTimeRangeClick can restyle all four buttons.
                        buttonsToRanges.forEach { (btn, range) ->
                            btn.setOnClickListener {
                                onTimeRangeClick(range,  buttonsToRanges)
                            }
                        }
                        updateTimeRangeSelection(buttonsToRanges, header.selectedTimeRange)

                        // Both charts share the same configuration, but only the primary chart
                        // accepts touches.
                        configureChart(binding.primaryChart, isPrimary = true)
                        configureChart(binding.secondaryChart, isPrimary = false)
                        binding.primaryChart.setOnChartGestureListener(object : SimpleOnChartGestureListener() {
                            // Only an ACTION_DOWN on the expanded chart starts a gesture. The
                            // highlight for the press point is posted 300ms later, so a quick tap
                            // ends first: gestureActive is false again by then, and the delayed
                            // call resets the texts instead.
                            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                                if (headerItem.isChartExpanded) {
                                    if (me.action == MotionEvent.ACTION_DOWN) {
                                        gestureActive = true
                                        val downX = me.x
                                        val downY = me.y
                                        mainHandler.postDelayed({
                                            updateHighlightInfo(downX, downY)
                                        }, 300L)
                                    }
                                }
                            }
                            // Every gesture end clears the flag, even when collapsed. The delayed
                            // call then runs the reset branch, which also cancels the other
                            // pending posts.
                            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                                gestureActive = false
                                val upX = me.x
                                val upY = me.y
                                mainHandler.postDelayed({
                                    updateHighlightInfo(upX, upY)
                                }, 300L)
                            }
                        })
                        binding.primaryChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                            // Selections take effect only while gestureActive is true, because
                            // updateHighlightInfo ignores the highlight otherwise.
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                if (e != null && h != null) {
                                    updateHighlightInfo(e.x, e.y, h)
                                }
                            }

                            // Clears the flag, then restores the texts at once through the reset
                            // branch.
                            override fun onNothingSelected() {
                                gestureActive = false
                                updateHighlightInfo(0f, 0f)
                            }
                        })
                        // Both charts receive the same records and colors, each through its own
                        // posted update.
                        bindChartData(binding.primaryChart, chartRecords, lineColor, gradientColor)
                        bindChartData(binding.secondaryChart, chartRecords, lineColor, gradientColor)
                        // During a press, the parent is told not to intercept touches, so the
                        // scrolling list does not take the drag; release and cancel allow it
                        // again. While gestureActive is true, every touch event moves the
                        // highlight. Returning false leaves the event to the chart's own handling.
                        binding.primaryChart.setOnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> v.parent?.requestDisallowInterceptTouchEvent(true)
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(false)
                            }
                            if (gestureActive) {
                                updateHighlightInfo(event.x, event.y)
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            }
        }

        // Skipped during a gesture so that the highlighted record's values are not disturbed.
        if (payloads.isUnchanged("chart_last_point_key") && !gestureActive) {
            updateLastPoint(binding.primaryChart)
            updateLastPoint(binding.secondaryChart)
        }
    }

    /**
     * Reports the opposite of the current expanded state; the row changes only when a new item is
     * bound.
     */
    private fun onChartCardClick() {
        onChartExpanded(!headerItem.isChartExpanded)
    }

    /**
     * Choosing the range that is already selected does nothing. Otherwise the buttons are restyled
     * at once and the new range is reported.
     */
    private fun onTimeRangeClick(range: TimeRange, ttrm: Map<RadiusTextView, TimeRange>) {
        if (headerItem.selectedTimeRange != range) {
            updateTimeRangeSelection(ttrm, range)
            onTimeRangeChanged(range)
        }
    }

    /**
     * Replaces the y value of the chart's final entry with the item's current equity. The entry's
     * x index and attached record stay the same, so the line end moves without rebuilding the data
     * set. The method returns early if the cache entry, the records, the chart data, the data set
     * or its values are missing or empty.
     */
    private fun updateLastPoint(chart: LineChart) {
        val item = headerItem
        val cached = MyAccountsViewModel.getEquitySnapshotCache()[item.selectedTimeRange]
        val records = cached?.records ?: return
        if (records.isEmpty()) return
        val data = chart.data ?: return
        if (data.dataSetCount == 0) return
        val lineDataSet = data.getDataSetByIndex(0) as? LineDataSet ?: return
        val values = lineDataSet.values
        if (values.isEmpty()) return
        val lastEntry = values.last()
        values[values.size - 1] = Entry(lastEntry.x, item.equity.toFloat(), lastEntry.data)
        lineDataSet.notifyDataSetChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * Strips the chart down to a bare line: no description, legend, grid, labels, axis lines or
     * zoom gestures. The top offset of 30 in both the extra and viewport offsets leaves empty
     * space above the line.
     */
    private fun configureChart(chart: LineChart, isPrimary: Boolean) {
        chart.setNoDataText("")
        chart.description.setEnabled(false)

        chart.setTouchEnabled(isPrimary)
        chart.setDrawGridBackground(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.legend.setEnabled(false)
        chart.setExtraOffsets(0f, 30f, 0f, 0f)
        chart.setViewPortOffsets(0f, 30f, 0f, 0f)
        val xAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false)
        xAxis.setDrawAxisLine(false)
        // Entries are indexed from 0, so the x axis starts at 0. A granularity of 1 keeps the axis
        // steps on whole indexes.
        xAxis.setAxisMinimum(0f)
        xAxis.setLabelCount(4)
        xAxis.setGranularity(1f)

        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)

        leftAxis.setDrawZeroLine(false)
        val rightAxis = chart.axisRight
        rightAxis.setEnabled(false)
    }

    /**
     * Each record becomes one entry: x is its list index, y is its equity as a Float, and data is
     * the record itself. That attached record is what updateHighlightInfo later reads back.
     */
    private fun bindChartData(chart: LineChart, records: List<EquityRecord>, lineColor: Int, gradientColor: Int) {
        val entries: MutableList<Entry> = ArrayList()
        records.forEachIndexed { index, equityRecord ->
            entries.add(Entry(index.toFloat(), equityRecord.equity.toFloat(), equityRecord))
        }

        // The axis value is truncated to a list index; for example, 2.7 becomes record 2. Indexes
        // outside the list give an empty label.
        chart.xAxis.setValueFormatter { value, axis ->
            val index = value.toInt()
            when (index >= 0 && index < records.size) {
                true -> dateFormat.format(Date(records[index].snapshotDate))
                else -> ""
            }
        }

        val dataSet = LineDataSet(entries, "")
        dataSet.setColor(lineColor)
        dataSet.setLineWidth(1f)
        dataSet.setDrawFilled(true)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setMode(LineDataSet.Mode.LINEAR)
        dataSet.setDrawHighlightIndicators(false)
        // Posting lets the chart be measured first. If it still has no size, fixed fallbacks are
        // used: a height of 120dp for the primary chart or 40dp for the secondary, and a width of
        // chartWidth or 90dp. The marker and the gradient are built from these numbers.
        chart.post {
            val height = when {
                chart.height.toFloat() > 0 -> chart.height.toFloat()
                chart == binding.primaryChart -> SizeUtils.dp2px(120f).toFloat()
                else -> SizeUtils.dp2px(40f).toFloat()
            }
            val width = when {
                chart.width.toFloat() > 0 -> chart.width.toFloat()
                chart == binding.primaryChart -> chartWidth
                else -> SizeUtils.dp2px(90f).toFloat()
            }
            chart.setMarker(
                ChartCrosshairMarker(
                    context = chart.context,
                    records = records,
                    chartHeight = height,
                    chartWidth = width,
                    lineColor = lineColor,
                )
            )
            // The fill is a vertical gradient from lineColor at the top to gradientColor at the
            // computed height. If building it throws, a flat fill of gradientColor is used
            // instead.
            try {
                val drawable = ShapeDrawable(RectShape())
                val paint = drawable.paint
                val gradient = LinearGradient(
                    0f, 0f, 0f, height,
                    lineColor,
                    gradientColor,
                    Shader.TileMode.CLAMP
                )
                paint.setShader(gradient)
                dataSet.setFillDrawable(drawable)
            } catch (e: Exception) {
                dataSet.setFillColor(gradientColor)
            }
            // The data is assigned only inside the posted block, so each chart shows the new
            // records a frame after bind returns.
            val lineData = LineData(dataSet)
            chart.data = lineData
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }

    /**
     * This method has two modes. While gestureActive is true, it highlights the given point and
     * shows that point's record in the header. Otherwise it cancels pending delayed calls and
     * restores the item's texts. A touch point with no highlight under it leaves everything
     * unchanged.
     */
    private fun updateHighlightInfo(x: Float, y: Float, h: Highlight? = null) {
        if (gestureActive) {
            var highlight = h
            if (highlight == null) {
                highlight = binding.primaryChart.getHighlightByTouchPoint(x, y)
                if (highlight == null) {
                    return
                }
            }
            binding.primaryChart.highlightValue(highlight, false)
            val lineData = binding.primaryChart.data ?: return
            // The data set index is checked against the count, and the method returns quietly when
            // no EquityRecord is attached to the entry at that x.
            if (highlight.dataSetIndex < lineData.dataSetCount) {
                val dataSet = lineData.getDataSetByIndex(highlight.dataSetIndex)
                val dataEntryForXValue = dataSet.getEntryForXValue(highlight.x, Float.NaN)
                val record = dataEntryForXValue?.data as? EquityRecord ?: return

                // The equity uses the item's own format pattern, and the P/L uses a fixed dollar
                // pattern. A P/L of exactly zero gets C1 here, because only values above zero get
                // J0. The range label is replaced by the gJ string.
                binding.statusView.text = formatCurrencySafely(record.equity, headerItem.formatPattern)
                binding.hintView.text = formatCurrencySafely(record.pl, "$%priceValue%", true)
                binding.hintView.setTextColor(getColor(binding.root.context, if (record.pl > 0) R.color.J0 else R.color.C1))
                binding.detailView.text = localizationManager.getText(R.string.gJ)
            }
        } else {
            // Clearing every pending callback stops a delayed highlight from reappearing after the
            // reset.
            mainHandler.removeCallbacksAndMessages(null)
            binding.primaryChart.highlightValues(null)
            binding.statusView.text = headerItem.equityStr
            binding.hintView.text = pnlText
            binding.hintView.setTextColor(getColor(context, if (pnlText.contains("-")) R.color.C1 else R.color.J0))
            binding.detailView.text = pnlLabel
        }
    }

    // First number found in the text, or 0.0 when there is none
    fun parseAmount(input: String?): Double {
        // Null or empty input gives 0.0. Otherwise the first signed decimal is taken: "+3.5 USD"
        // gives 3.5, and "1,250.00" gives 1.0 because the comma ends the match. Any exception also
        // gives 0.0.
        return try {
            if (input == null || TextUtils.isEmpty(input)) {
                0.0
            } else {
                val regex = "[-+]?[0-9]*\\.?[0-9]+".toRegex()
                val matchResult = regex.find(input)
                matchResult?.value?.toDoubleOrNull() ?: 0.0
            }
        } catch (_: Exception) {
            0.0
        }
    }

    /**
     * Exactly the button whose range equals selectedTimeRange is marked selected and bold; all the
     * others are cleared to the default typeface.
     */
    fun updateTimeRangeSelection(views: Map<RadiusTextView, TimeRange>, selectedTimeRange: TimeRange) {
        views.forEach { (view, timeRange) ->
            view.isSelected = selectedTimeRange == timeRange
            view.typeface = if (selectedTimeRange == timeRange) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
